/*
 * Provides a screen for editing a grid of LED cells, each cell either lit or off and carrying its
 * own color. start() passes the grid width, height and an index in intent extras. onCreate reads
 * them, loads any cells already held by DataCoolleduManager, and initView wires up the palette,
 * the color bar and the DrawView. DrawView touch callbacks change the DrawItem objects held by
 * mAdapter, using mColor, which the palette and the color bar both update and save as preferences.
 * Saving hands the index and the cells back to DataCoolleduManager and closes the screen.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.DrawAnimationCoolleduActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.List;

public class DrawAnimationCoolleduActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {

    private static final String TAG = DrawAnimationCoolleduActivity.class.getSimpleName();
    /**
     * Extra keys and preference keys are prefixed with the class name, so they cannot collide with
     * keys used by other screens.
     */
    private static final String INDEX = TAG + "_INDEX";
    private static final String COLUMN = TAG + "_COLUMN";
    private static final String ROW = TAG + "_ROW";
    private static final String LAST_COLOR_SELECTED_INDEX = TAG + "_LAST_COLOR_SELECTED_INDEX";
    private static final String LAST_CUSTOM_COLOR_SELECTED = TAG + "_LAST_CUSTOM_COLOR_SELECTED";
    DrawAnimationCoolleduActivityBinding mBinding;
    DrawAdapter mAdapter;
    int mColumn, mRow;
    /**
     * Stays -1 when the caller supplied no index extra; saveData passes it on unchanged.
     */
    int mIndex = -1;
    /**
     * Current paint color used by draw, move and choose-all; it is replaced by palette taps and by
     * color bar changes.
     */
    int mColor = 0;
    int mColorIndex = 0;
    List<DrawView.DrawItem> mDrawItems;
    DrawColorAdapter mDrawColorAdapter;

    /**
     * This is the only way the extras are filled, so every launch through it supplies all three
     * values.
     */
    public static void start(Activity activity, int index,int column,int row) {
        Intent intent = new Intent(activity, DrawAnimationCoolleduActivity.class);
        intent.putExtra(INDEX,index);
        intent.putExtra(COLUMN,column);
        intent.putExtra(ROW,row);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DrawAnimationCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The 96 default applies only if the extra exists but is not an int; with no extra at all,
        // mColumn stays 0, and so does mRow below.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }
        // When this returns null or an empty list, initView builds a blank grid instead of using
        // it.
        mDrawItems = DataCoolleduManager.getInstance().getEditDrawItems();
        initView();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.deleteCb.setOnClickListener(this);
        mBinding.dragCb.setOnCheckedChangeListener(this);
        mBinding.drawCb.setOnCheckedChangeListener(this);
        mBinding.eraserCb.setOnCheckedChangeListener(this);
        mBinding.zoomDecreaseImg.setOnClickListener(this);
        mBinding.zoomIncreaseImg.setOnClickListener(this);
        mBinding.hideAllColorIv.setOnClickListener(this);
        mBinding.showAllColorIv.setOnClickListener(this);
        mBinding.chooseAllCb.setOnCheckedChangeListener(this);
        mBinding.colorChooseRv.setVisibility(View.VISIBLE);
        // The saved palette position is read before the adapter is filled, and its highlight is
        // applied after all seven presets are added.
        mColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED_INDEX, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDrawColorAdapter = new DrawColorAdapter();
        // The seven presets take positions 0 to 6 in this order, and LAST_COLOR_SELECTED_INDEX
        // refers to these positions.
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorChooseRv.setAdapter(mDrawColorAdapter);
        mDrawColorAdapter.notifyDataSetChanged();
        mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
            @Override
            public void onItemClick(int position, DrawColorAdapter.ColorItem model, View itemView) {
                // Both the position and the color are stored, so a palette tap also replaces any
                // earlier color bar choice as the color restored on the next launch.
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX,position);
                CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED,model.color);
                mDrawColorAdapter.setClickIndex(position);
                mColor = model.color;
            }
        });
        mDrawColorAdapter.setClickIndex(mColorIndex);
        // This preset color is only the fallback for the readInt below; it is used when no color
        // has ever been saved.
        mColor = mDrawColorAdapter.getData(mColorIndex).color;
        // A custom color picked on the color bar, or the last palette tap, overrides the preset color
        mColor = CoolLED.getInstance().readInt(LAST_CUSTOM_COLOR_SELECTED,mColor);
        mBinding.colorBarView.setCurrentColor(mColor);
        mBinding.colorBarView.setOnColorChangerListener(this);
        // The grid size is set on the view before any cell data is handed to it.
        mBinding.drawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        // A blank grid has one off cell per position, for example 32 columns by 16 rows gives 512
        // items, each with data "false" and a null color until painted.
        if (mDrawItems == null || mDrawItems.size() <= 0) {
            int num = mColumn * mRow;
            for (int i = 0; i < num; i++) {
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            }
            mBinding.drawView.setData(mAdapter.getDataSet());
        }else {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        }
        // Cell state is kept as the strings "true" and "false"; Boolean.valueOf reads any other
        // text, null included, as false.
        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CLog.i(TAG,"onItemClick>>>"+position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                // A tap toggles the cell, so tapping a lit cell turns it off, but it still takes
                // on the current color.
                drawItem.color = mColor;
                drawItem.data = String.valueOf(!Boolean.valueOf(drawItem.data));
            }

            @Override
            public void onItemMove(int position) {
                CLog.i(TAG,"onItemMove>>>"+position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                drawItem.color = mColor;
                // Dragging across cells always lights them and never toggles them, so a stroke
                // over lit cells keeps them lit.
                drawItem.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int position) {
                CLog.i(TAG,"onItemClear>>>"+position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                // Erased cells are reset to black as well as marked off, matching what clearData
                // does to every cell.
                drawItem.color = CoolLED.getInstance().color(android.R.color.black);
                drawItem.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                // The scale is shown as a whole percentage, for example 1.25 becomes "125%" after
                // the int cast drops any fraction.
                mBinding.zoomTv.setText(((int)(scale * 100)) +"%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        // Saving here makes the custom color win on the next launch even though the palette index
        // stays unchanged.
        CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED,color);
        mColor = color;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Draw, eraser and drag act like radio buttons. The chosen one sets the DrawView flags and
        // unchecks the other two with their listeners detached, so this method is not re-entered.
        // The chosen box is also made unclickable, so it cannot be tapped off.
        switch (buttonView.getId()) {
            case R.id.draw_cb:
                if (isChecked) {
                    mBinding.drawView.setMoveFlag(false);
                    mBinding.drawView.setClearFlag(false);
                    mBinding.dragCb.setOnCheckedChangeListener(null);
                    mBinding.dragCb.setChecked(false);
                    mBinding.dragCb.setOnCheckedChangeListener(this);
                    mBinding.eraserCb.setOnCheckedChangeListener(null);
                    mBinding.eraserCb.setChecked(false);
                    mBinding.eraserCb.setOnCheckedChangeListener(this);
                    mBinding.drawCb.setClickable(false);
                    mBinding.eraserCb.setClickable(true);
                    mBinding.dragCb.setClickable(true);
                }else {
                    // Unchecking draw only happens when another mode or a zoom button has switched
                    // it off, so it just becomes tappable again.
                    mBinding.drawCb.setClickable(true);
                }
                break;
            case R.id.eraser_cb:
                if (isChecked) {
                    mBinding.drawView.setMoveFlag(false);
                    mBinding.drawView.setClearFlag(true);
                    mBinding.drawCb.setOnCheckedChangeListener(null);
                    mBinding.drawCb.setChecked(false);
                    mBinding.drawCb.setOnCheckedChangeListener(this);
                    mBinding.dragCb.setOnCheckedChangeListener(null);
                    mBinding.dragCb.setChecked(false);
                    mBinding.dragCb.setOnCheckedChangeListener(this);
                    mBinding.drawCb.setClickable(true);
                    mBinding.eraserCb.setClickable(false);
                    mBinding.dragCb.setClickable(true);
                }else {
                    mBinding.eraserCb.setClickable(true);
                }
                break;
            case R.id.drag_cb:
                if (isChecked) {
                    mBinding.drawView.setMoveFlag(true);
                    mBinding.drawView.setClearFlag(false);
                    mBinding.drawCb.setOnCheckedChangeListener(null);
                    mBinding.drawCb.setChecked(false);
                    mBinding.drawCb.setOnCheckedChangeListener(this);
                    mBinding.eraserCb.setOnCheckedChangeListener(null);
                    mBinding.eraserCb.setChecked(false);
                    mBinding.eraserCb.setOnCheckedChangeListener(this);
                    mBinding.drawCb.setClickable(true);
                    mBinding.eraserCb.setClickable(true);
                    mBinding.dragCb.setClickable(false);
                }else {
                    // Drag cannot be left unchecked this way; re-checking it reruns the drag
                    // branch through this listener.
                    mBinding.dragCb.setChecked(true);
                }
                break;
            // Checking choose-all lights every cell in the current color; unchecking it turns
            // every cell off, not back to its earlier state.
            case R.id.choose_all_cb:
                if (isChecked) {
                    setAllItemsWithColor(mColor);
                }else {
                    clearData();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming the dialog only finishes the activity; the cells are not written to
        // DataCoolleduManager, so the edits are dropped.
        showTipsDialog(getResources().getString(R.string.ask_to_save),null,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {finish();}
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                showTipsDialog(getResources().getString(R.string.ask_to_save),null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                break;
            case R.id.save_iv:
                // Only this button keeps the edits, and saveData also closes the screen.
                saveData();
                break;
            case R.id.zoom_decrease_img:
                // Zooming forces draw mode. The boxes are switched with listeners detached, so
                // none of the mode branches in onCheckedChanged runs; the flags and the clickable
                // states are reset here directly.
                mBinding.drawView.setMoveFlag(false);
                mBinding.drawView.setClearFlag(false);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                // Both zoom buttons pass a signed step of 0.1 to setScale and differ only in the
                // sign.
                mBinding.drawView.setScale(-0.1f);
                break;
            case R.id.zoom_increase_img:
                // Same forced switch to draw mode as the zoom-out case above.
                mBinding.drawView.setMoveFlag(false);
                mBinding.drawView.setClearFlag(false);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                mBinding.drawView.setScale(0.1f);
                break;
            case R.id.show_all_color_iv:
                // The color bar and its two toggle icons switch together, so exactly one of show
                // and hide is visible at a time.
                mBinding.colorBarView.setVisibility(View.VISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.VISIBLE);
                mBinding.showAllColorIv.setVisibility(View.GONE);
                break;
            case R.id.hide_all_color_iv:
                // INVISIBLE rather than GONE keeps the color bar's layout space while it is
                // hidden.
                mBinding.colorBarView.setVisibility(View.INVISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.GONE);
                mBinding.showAllColorIv.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_cb:
                // The delete prompt only appears when at least one cell is lit, so a grid that is
                // already empty needs no confirmation.
                if (checkClick()) showTipsDialog(getResources().getString(R.string.delete_draw),null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mBinding.drawView.setMoveFlag(false);
                        clearData();
                        // Choose-all is unchecked with its listener detached; otherwise the
                        // unchecked branch in onCheckedChanged would call clearData a second time.
                        mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                        mBinding.chooseAllCb.setChecked(false);
                        mBinding.chooseAllCb.setOnCheckedChangeListener(DrawAnimationCoolleduActivity.this);
                    }
                });
                break;
        }
    }

    // Returns true if at least one item is lit
    private boolean checkClick() {
        // The loop stops at the first lit cell, for example with cells off, off, on, off it breaks
        // at index 2 and returns true.
        boolean has = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            boolean b = Boolean.valueOf(mAdapter.getItem(i).data);
            has = has || b;
            if(has) break;
        }
        return has;
    }

    private void saveData() {
        // The edit index is stored before the cells, and finish runs only after both are handed to
        // DataCoolleduManager.
        DataCoolleduManager.getInstance().setAnimationEditIndex(mIndex);
        DataCoolleduManager.getInstance().setEditDrawItems(mAdapter.getDataSet());
        finish();
    }

    /**
     * Every cell is set off and black, and the whole list is handed to DrawView again so the
     * cleared grid is redrawn.
     */
    private void clearData() {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.data = String.valueOf(false);
            item.color = CoolLED.getInstance().color(android.R.color.black);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    /**
     * Every cell is lit with the given color, replacing any colors the cells had before, and the
     * list is pushed back to DrawView so it redraws.
     */
    private void setAllItemsWithColor(int color) {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.color = color;
            item.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }
}
