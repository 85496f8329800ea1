/*
 * Provides the editor screen for a grid of LED cells, whose size comes from the launching intent.
 * On entry it loads earlier draw items from DataCoolleduManager, or builds an empty column × row
 * grid, and hands them to both DrawAdapter and DrawView. DrawView touch callbacks then change
 * items fetched from the adapter, setting each cell's colour and its on/off state. That state is
 * stored as the string "true" or "false" in data. The drag, draw and eraser check boxes behave as
 * one radio group that sets DrawView's move and clear flags. Saving writes the adapter's list back
 * to DataCoolleduManager and finishes; the exit button and back key only offer a dialog.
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
import com.dorvevo.led1248.databinding.DrawCoolleduActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.List;

public class DrawCoolleduActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {
    private static final String TAG = DrawCoolleduActivity.class.getSimpleName();

    /**
     * Intent extra keys, prefixed with the class's simple name so they are unlikely to clash with
     * extras used by other screens.
     */
    private static final String INDEX = DrawCoolleduActivity.class.getSimpleName() + "_INDEX";
    private static final String COLUMN = DrawCoolleduActivity.class.getSimpleName() + "_COLUMN";
    private static final String ROW = DrawCoolleduActivity.class.getSimpleName() + "_ROW";

    /**
     * Preference keys: the first holds the position of the last preset colour clicked, the second
     * the last colour picked on the colour bar.
     */
    private static final String LAST_COLOR_SELECTED_INDEX = DrawCoolleduActivity.class.getSimpleName() + "_LAST_COLOR_SELECTED_INDEX";
    private static final String LAST_CUSTOM_COLOR_SELECTED = DrawCoolleduActivity.class.getSimpleName() + "_LAST_CUSTOM_COLOR_SELECTED";

    DrawCoolleduActivityBinding mBinding;

    int mColumn;
    int mRow;
    /**
     * Stays -1 when the intent carries no INDEX extra.
     */
    int mIndex = -1;

    DrawAdapter mAdapter;
    DrawColorAdapter mDrawColorAdapter;

    /**
     * Current brush colour, applied to every cell that is lit by a tap, a drag or choose-all.
     */
    int mColor = 0;
    /**
     * Position of the preset highlighted when the screen opens.
     */
    int mColorIndex = 0;


    /**
     * Packs the three values as int extras under the keys above; onCreate reads them back.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent intent = new Intent(activity, DrawCoolleduActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    List<DrawView.DrawItem> mDrawItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DrawCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Each read is guarded by hasExtra, so a missing extra leaves the field's default (0 for
        // column and row, -1 for index) instead of the fallback value.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }

        // May return null or an empty list; initView then builds a fresh grid.
        mDrawItems = DataCoolleduManager.getInstance().getDrawItems();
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

        // The colour presets are laid out as a single horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Seven presets are added in a fixed order; the clicked position saved under
        // LAST_COLOR_SELECTED_INDEX refers to this order.
        mDrawColorAdapter = new DrawColorAdapter();
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(R.color.color_ff0000)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(R.color.color_ff00ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(R.color.color_ffff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(R.color.color_00ff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(R.color.color_00ffff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(R.color.color_0000ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(com.dorvevo.led1248.CoolLED.getInstance().color(android.R.color.white)));

        mBinding.colorChooseRv.setAdapter(mDrawColorAdapter);
        mDrawColorAdapter.notifyDataSetChanged();

        mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
            @Override
            public void onItemClick(int position, DrawColorAdapter.ColorItem data, View view) {
                // Besides storing the position, moves the highlight and makes that preset the
                // brush colour.
                com.dorvevo.led1248.CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                mDrawColorAdapter.setClickIndex(position);
                mColor = data.color;
            }
        });

        mDrawColorAdapter.setClickIndex(mColorIndex);
        mColor = mDrawColorAdapter.getData(mColorIndex).color;    //默认画笔颜色

        mColor = com.dorvevo.led1248.CoolLED.getInstance().readInt(LAST_CUSTOM_COLOR_SELECTED, mColor);    //如果之前自定义过颜色
        // The colour bar starts at whichever brush colour won above, so bar and brush agree.
        mBinding.colorBarView.setCurrentColor(mColor);
        mBinding.colorBarView.setOnColorChangerListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        mAdapter = new DrawAdapter(this);

        // The restored list goes to both the adapter and the board, so reopening the editor shows
        // the saved picture.
        if (mDrawItems != null && mDrawItems.size() > 0) { //将之前的编辑的图层显示在画板
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            //初始化图层
            int itemCount = mColumn * mRow;
            // Example: 12 columns × 48 rows gives 576 cells, each with data "false" and no colour.
            for (int i = 0; i < itemCount; ++i) {
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            }
            mBinding.drawView.setData(mAdapter.getDataSet());
        }

        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                CLog.i(TAG, "onItemClick>>>" + position);
                DrawView.DrawItem checked = mAdapter.getItem(position);
                checked.color = mColor;
                checked.data = String.valueOf(!Boolean.valueOf(checked.data));
            }

            @Override
            public void onItemMove(int position) {
                CLog.i(TAG, "onItemMove>>>" + position);

                DrawView.DrawItem checked = mAdapter.getItem(position);
                checked.color = mColor;
                checked.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int position) {
                CLog.i(TAG, "onItemClear>>>" + position);

                DrawView.DrawItem checked = mAdapter.getItem(position);
                checked.color = CoolLED.getInstance().color(android.R.color.black);
                checked.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                mBinding.zoomTv.setText((int) (scale * 100) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        com.dorvevo.led1248.CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED, color);
        mColor = color;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.drag_cb:
                if (b) {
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
                    // Every other path that unchecks dragCb detaches its listener first, so this
                    // branch re-checks it. That call re-enters here with b true and runs the drag
                    // branch again.
                    mBinding.dragCb.setChecked(true);
                }
                break;
            case R.id.draw_cb:
                if (b) {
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
                    mBinding.drawCb.setClickable(true);
                }
                break;
            case R.id.eraser_cb:
                if (b) {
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
            // Checked lights every cell in the brush colour; unchecked switches every cell off.
            case R.id.choose_all_cb:
                if (b) {
                    setAllItemsWithColor(mColor);
                } else {
                    clearData();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DrawCoolleduActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                // Same behaviour as the back key: leaving this way does not store the board.
                showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DrawCoolleduActivity.this.finish();
                    }
                });
                break;
            case R.id.save_iv:
                // Stores the board and closes the screen.
                saveData();
                break;
            case R.id.delete_cb:
                if (checkClick()) {     //确保画板上有点亮的灯
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After confirmation, move mode is turned off and the board is
                            // cleared. choose_all is unchecked silently so its listener does not
                            // call clearData a second time.
                            mBinding.drawView.setMoveFlag(false);
                            clearData();
                            mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                            mBinding.chooseAllCb.setChecked(false);
                            mBinding.chooseAllCb.setOnCheckedChangeListener(DrawCoolleduActivity.this);
                        }
                    });
                }
                break;
            case R.id.zoom_increase_img:
                // Zooming drops back to draw mode. The boxes are set silently, so the move and clear
                // flags and the clickable states are reset here directly.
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
            case R.id.zoom_decrease_img:
                // Same reset to draw mode as the zoom-in case, followed by a scale step in the
                // other direction.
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

                mBinding.drawView.setScale(-0.1f);
                break;
            case R.id.hide_all_color_iv:
                // INVISIBLE keeps the colour bar's space in the layout, so the rest of the screen
                // does not shift. The two icons swap, so only the one matching the bar's state is
                // visible.
                mBinding.colorBarView.setVisibility(View.INVISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.GONE);
                mBinding.showAllColorIv.setVisibility(View.VISIBLE);
                break;
            case R.id.show_all_color_iv:
                mBinding.colorBarView.setVisibility(View.VISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.VISIBLE);
                mBinding.showAllColorIv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ORs the on/off state of all cells and returns true if any cell is lit. Example: data
     * "false", "true", "false" gives true. It reads item 0 before the loop, so the board must hold
     * at least one cell.
     */
    private boolean checkClick() {
        boolean flag = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); ++i) {
            flag |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return flag;
    }

    /**
     * DataCoolleduManager keeps the list, and the next onCreate reads it back to restore the
     * board.
     */
    private void saveData() {
        DataCoolleduManager.getInstance().setDrawItems(mAdapter.getDataSet());
        finish();
    }

    /**
     * Switches every cell off with a black colour, then passes the list to DrawView again so it
     * redraws.
     */
    private void clearData() {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.data = String.valueOf(false);
            item.color = CoolLED.getInstance().color(android.R.color.black);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    /**
     * Lights every cell in the given colour, then passes the list to DrawView again so it redraws.
     */
    private void setAllItemsWithColor(int color) {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.color = color;
            item.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }
}
