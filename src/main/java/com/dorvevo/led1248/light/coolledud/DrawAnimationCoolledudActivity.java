/*
 * Hosts a pixel editor for one animation frame on a grid of columns by rows. start packs the frame
 * index and grid size into the intent, and onCreate reads them. onCreate also takes any cells
 * already held by DataCoolledudManager and hands them to initView, which builds the colour
 * palette, the colour bar and the grid. Each cell keeps its on/off state as the string "true" or
 * "false" in data, along with a colour. The grid callbacks, the select-all box and the delete
 * dialog change those cells through mAdapter, while the drag, draw and eraser boxes act as one
 * exclusive mode switch. saveData hands the index and the adapter's cells back to
 * DataCoolledudManager and closes the screen; back and exit close it only after a dialog confirm,
 * without saving.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.DrawAnimationCoolledudActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.List;

public class DrawAnimationCoolledudActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {

    private static final String TAG = DrawAnimationCoolledudActivity.class.getSimpleName();
    /**
     * Intent extra keys written by start and read in onCreate; the two LAST_ keys are preference
     * keys that keep the colour choice from one opening to the next.
     */
    private static final String INDEX = "DrawAnimationCoolledudActivity_INDEX";
    private static final String COLUMN = "DrawAnimationCoolledudActivity_COLUMN";
    private static final String ROW = "DrawAnimationCoolledudActivity_ROW";
    private static final String LAST_COLOR_SELECTED_INDEX = "DrawAnimationCoolledudActivity_LAST_COLOR_SELECTED_INDEX";
    private static final String LAST_CUSTOM_COLOR_SELECTED = "DrawAnimationCoolledudActivity_LAST_CUSTOM_COLOR_SELECTED";
    DrawAnimationCoolledudActivityBinding mBinding;
    DrawAdapter mAdapter;
    DrawColorAdapter mDrawColorAdapter;
    /**
     * Stays -1 when no frame index was passed, and is still handed to setAnimationEditIndex on
     * save.
     */
    int mIndex = -1;
    /**
     * Colour written into every cell painted by a tap, a move or select-all; it comes from the
     * palette, the colour bar or the saved preference.
     */
    int mColor = 0;
    int mColorIndex = 0;
    /**
     * Cells from an earlier edit held by DataCoolledudManager; when this is null or empty, a blank
     * grid is built instead.
     */
    List<DrawView.DrawItem> mDrawItems;
    int mColumn;
    int mRow;

    /**
     * The frame index and grid size passed here are the only values onCreate reads from the
     * intent.
     */
    public static void start(Activity activity, int index, int col, int row) {
        Intent intent = new Intent(activity, DrawAnimationCoolledudActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, col);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DrawAnimationCoolledudActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The 96 default is used only when the extra exists but is not an int; without the extra,
        // mColumn and mRow stay 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }

        // Read before initView, which uses this list to decide whether to reuse cells or build a
        // blank grid.
        mDrawItems = DataCoolledudManager.getInstance().getEditDrawItems();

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
        // Palette index from the last session; it must fall within 0..6, the seven colours added
        // below, because getData is called with it further down.
        mColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED_INDEX, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The saved palette index refers to positions in this order, so reordering or removing
        // entries changes what an old saved index selects.
        mDrawColorAdapter = new DrawColorAdapter();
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
            public void onItemClick(int position, DrawColorAdapter.ColorItem data, View view) {
                // The index is stored, and the custom colour key is set to the same colour.
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED, data.color);
                mDrawColorAdapter.setClickIndex(position);
                mColor = data.color;
            }
        });

        // Highlights the saved palette entry before the custom-colour lookup below can override
        // mColor, so the highlighted swatch and the active colour can differ.
        mDrawColorAdapter.setClickIndex(mColorIndex);
        mColor = mDrawColorAdapter.getData(mColorIndex).color;
        // A saved custom colour always replaces the palette colour picked just above. A palette
        // tap writes its own colour to that key, so every later open starts with the last colour
        // chosen.
        mColor = CoolLED.getInstance().readInt(LAST_CUSTOM_COLOR_SELECTED, mColor);
        mBinding.colorBarView.setCurrentColor(mColor);
        mBinding.colorBarView.setOnColorChangerListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            // For a 12 by 48 grid this makes 576 off cells; with both sizes at 0, no cells are
            // made.
            int size = mColumn * mRow;
            for (int i = 0; i < size; i++) {
                // A blank cell has the state "false" and a null second argument.
                DrawView.DrawItem item = new DrawView.DrawItem(String.valueOf(false), null);
                mAdapter.addData(item);
            }
            mBinding.drawView.setData(mAdapter.getDataSet());
        }

        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                CLog.i(TAG, "onItemClick>>>" + index);
                // A tap flips the cell: Boolean.valueOf yields true only for "true" in any case,
                // so "false" or null becomes "true" and "true" becomes "false". The current colour
                // is written either way.
                DrawView.DrawItem drawItem = mAdapter.getItem(index);
                drawItem.color = mColor;
                drawItem.data = String.valueOf(!Boolean.valueOf(drawItem.data));
            }

            @Override
            public void onItemMove(int i) {
                CLog.i(TAG, "onItemMove>>>" + i);
                // Unlike a tap, a move always turns the cell on, so passing over a lit cell never
                // switches it off.
                DrawView.DrawItem drawItem = mAdapter.getItem(i);
                drawItem.color = mColor;
                drawItem.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int index) {
                CLog.i(TAG, "onItemClear>>>" + index);
                // An erased cell goes back to off and black, the same state clearData gives every
                // cell.
                DrawView.DrawItem drawItem = mAdapter.getItem(index);
                drawItem.color = CoolLED.getInstance().color(android.R.color.black);
                drawItem.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                // The scale is a factor shown as a truncated whole percentage; for example, 1.25
                // shows 125%.
                mBinding.zoomTv.setText(((int) (scale * 100)) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        // A colour-bar pick is saved as the custom colour, which initView prefers on the next
        // open; the palette highlight is left as it was.
        CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED, color);
        mColor = color;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each mode box unchecks the other two with their listeners detached, so setChecked does
        // not re-enter this method and run their branches. The checked box is made unclickable, so
        // a mode can only be left by picking another.
        switch (buttonView.getId()) {
            // Checking select-all lights every cell in the current colour; unchecking it turns
            // every cell off, including cells drawn by hand.
            case R.id.choose_all_cb:
                if (isChecked) {
                    setAllItemsWithColor(mColor);
                } else {
                    clearData();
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
                } else {
                    // Unchecking drag re-checks it, which calls this method again with isChecked
                    // true and runs the branch above, so drag cannot be switched off here.
                    mBinding.dragCb.setChecked(true);
                }
                break;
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
                } else {
                    // Draw only becomes clickable again here; the other mode branches uncheck it
                    // with its listener detached, so they never reach this line.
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
                } else {
                    mBinding.eraserCb.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so leaving always goes through the dialog, and confirming
        // finishes without calling saveData.
        showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_cb:
                // The delete dialog is offered only when checkClick finds at least one lit cell.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.drawView.setMoveFlag(false);
                            // clearData runs first; select-all is then unchecked with its listener
                            // detached, so clearData is not run a second time through
                            // onCheckedChanged.
                            clearData();
                            mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                            mBinding.chooseAllCb.setChecked(false);
                            mBinding.chooseAllCb.setOnCheckedChangeListener(DrawAnimationCoolledudActivity.this);
                        }
                    });
                }
                break;

            case R.id.exit_btn:
                // Same confirm-and-finish path as onBackPressed, again without saving.
                showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;

            case R.id.hide_all_color_iv:
                // INVISIBLE keeps the colour bar's space in the layout while it is hidden; of the
                // two toggle icons, only one is visible at a time.
                mBinding.colorBarView.setVisibility(View.INVISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.GONE);
                mBinding.showAllColorIv.setVisibility(View.VISIBLE);
                break;

            case R.id.save_iv:
                saveData();
                break;

            case R.id.show_all_color_iv:
                mBinding.colorBarView.setVisibility(View.VISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.VISIBLE);
                mBinding.showAllColorIv.setVisibility(View.GONE);
                break;

            // Zooming leaves drag mode and forces draw mode without going through
            // onCheckedChanged, so the clear flag and the clickable flags are reset here. Each
            // tap changes the scale by 0.1.
            case R.id.zoom_decrease_img:
                mBinding.drawView.setMoveFlag(false);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                mBinding.drawView.setClearFlag(false);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                mBinding.drawView.setScale(-0.1f);
                break;
            case R.id.zoom_increase_img:
                mBinding.drawView.setMoveFlag(false);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                mBinding.drawView.setClearFlag(false);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                mBinding.drawView.setScale(0.1f);
                break;
        }
    }

    private boolean checkClick() {
        // ORs the parsed state of every cell, starting from item 0, so at least one cell must
        // exist. For example, if only cell 5 holds "true" the result is true; if every cell holds
        // "false" or null it is false.
        boolean haveDraw = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            haveDraw |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return haveDraw;
    }

    private void saveData() {
        // The frame index and the adapter's cells are written together before finishing; the index
        // is -1 if start supplied none.
        DataCoolledudManager.getInstance().setAnimationEditIndex(mIndex);
        DataCoolledudManager.getInstance().setEditDrawItems(mAdapter.getDataSet());
        finish();
    }

    private void clearData() {
        // Turns every cell off and black, then passes the updated list back to the view.
        List<DrawView.DrawItem> dataSet = mAdapter.getDataSet();
        for (DrawView.DrawItem item : dataSet) {
            item.data = String.valueOf(false);
            item.color = CoolLED.getInstance().color(android.R.color.black);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    private void setAllItemsWithColor(int color) {
        // Gives every cell the given colour and the on state; the only caller passes mColor.
        List<DrawView.DrawItem> dataSet = mAdapter.getDataSet();
        for (DrawView.DrawItem item : dataSet) {
            item.color = color;
            item.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

}
