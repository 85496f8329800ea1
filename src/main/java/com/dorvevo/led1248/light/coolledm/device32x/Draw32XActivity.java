/*
 * Lets the user paint an LED pixel grid one cell at a time and keep the result for the device
 * screens. Grid size comes from the launching intent, and earlier cells come from the
 * Data32XManager singleton; saving writes the adapter's list back there. The adapter and the
 * DrawView share one list of DrawItem cells, so gesture callbacks change cells in place and bulk
 * edits hand the list to the view again. The draw, eraser and drag checkboxes act as one radio
 * group that sets the view's move and clear flags. The chosen palette colour is kept as a
 * preference so the next session starts with it.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Draw32XActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Draw32XActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {


    /**
     * Keys are prefixed with the simple class name, so the same keys serve as intent extras and as
     * a preference key without clashing with other screens.
     */
    private static final String TAG = Draw32XActivity.class.getSimpleName();
    private static final String INDEX = TAG + "_INDEX";
    private static final String COLUMN = TAG + "_COLUMN";
    private static final String ROW = TAG + "_ROW";
    private static final String LAST_COLOR_SELECTED_INDEX = TAG + "_LAST_COLOR_SELECTED_INDEX";
    DrawAdapter mAdapter;
    List<DrawView.DrawItem> mDrawItems;
    DrawColorAdapter mDrawColorAdapter;
    /**
     * Stays -1 when the launching intent carries no index.
     */
    int mIndex = -1;
    /**
     * Column and row stay 0 if the intent lacks them, which gives an empty new grid.
     */
    int mColumn;
    int mRow;
    /**
     * Colour data given to each cell that is turned on next; set from the palette or from
     * onColorChange.
     */
    List<String> mCurrentListColors;
    /**
     * Palette position read from preferences and used to pick the starting colour.
     */
    int mColorIndex = 0;
    Draw32XActivityBinding mBinding;

    /**
     * Intent extras are read before initView because the grid size and the saved cells must be
     * known before the view is built.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding = Draw32XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (getIntent().hasExtra(COLUMN)) {
            // The 96 fallback only applies when the extra exists with another type; a missing
            // extra leaves the field at 0.
            this.mColumn = this.getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            this.mRow = this.getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            this.mIndex = this.getIntent().getIntExtra(INDEX, -1);
        }
        // Cells from an earlier save, if any; initView chooses between these and a fresh blank
        // grid.
        mDrawItems = Data32XManager.getInstance().getDrawItems();
        initView();
    }

    /**
     * Entry point for other screens; the three values travel as extras under the class-prefixed
     * keys.
     */
    public static void start(Activity context, int index, int column, int row) {
        Intent starter = new Intent(context, Draw32XActivity.class);
        starter.putExtra(INDEX, index);
        starter.putExtra(COLUMN, column);
        starter.putExtra(ROW, row);
        context.startActivity(starter);
    }

    private void initView() {

        // Falls back to the first palette entry (red) when nothing has been stored.
        mColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED_INDEX, 0);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.deleteCb.setOnClickListener(this);
        mBinding.drawCb.setOnCheckedChangeListener(this);
        mBinding.dragCb.setOnCheckedChangeListener(this);
        mBinding.eraserCb.setOnCheckedChangeListener(this);
        mBinding.zoomDecreaseImg.setOnClickListener(this);
        mBinding.zoomIncreaseImg.setOnClickListener(this);
        mBinding.chooseAllCb.setOnCheckedChangeListener(this);
        mBinding.colorChooseRv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(layoutManager);
        // Horizontal layout lays the seven swatches out in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDrawColorAdapter = new DrawColorAdapter();
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        // White is the last swatch, at position 6; the stored index is used directly as a position
        // in this list.
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorChooseRv.setAdapter(mDrawColorAdapter);
        mDrawColorAdapter.notifyDataSetChanged();
        mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
            @Override public void onItemClick(int position, DrawColorAdapter.ColorItem item, View view) {
                // The position is saved on every tap, so the next launch selects the same swatch.
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                mDrawColorAdapter.setClickIndex(position);
                // Later taps and drags use the new colour; cells already painted keep their
                // colour.
                mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(item.color);
            }
        });
        mDrawColorAdapter.setClickIndex(mColorIndex);
        // The current colour is set from the stored index at startup, so painting works before any
        // swatch is tapped.
        mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
        mBinding.drawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        // A saved grid is reused as the adapter's data and the view's data, so both see the same
        // objects.
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            // A fresh grid has one cell per LED; for example 32 columns by 16 rows gives 512
            // cells, all stored as the string "false" with no colour.
            int count = mColumn * mRow;
            for (int i = 0; i < count; i++) {
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            }
            mBinding.drawView.setData(mAdapter.getDataSet());
        }

        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                CLog.i(TAG, "onItemClick>>>" + index);
                // The view reports a flat cell index, which is also the position in the adapter's
                // list.
                DrawView.DrawItem item = mAdapter.getItem(index);
                // A cell the tap turns on takes the current colour (the panel reads the on state
                // and the colour).
                if (!Boolean.valueOf(item.data)) {
                    item.colors = mCurrentListColors;
                    item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                }
                // The on state is stored as the text "true" or "false" and parsed with
                // Boolean.valueOf, so anything other than "true" counts as off.
                item.data = String.valueOf(!Boolean.valueOf(item.data));

            }

            @Override
            public void onItemMove(int index) {
                CLog.i(TAG, "onItemMove>>>" + index);
                DrawView.DrawItem item = mAdapter.getItem(index);
                item.colors = mCurrentListColors;
                item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                item.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int index) {
                CLog.i(TAG, "onItemClear>>>" + index);
                DrawView.DrawItem item = mAdapter.getItem(index);
                item.colors = null;
                item.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                // The cast truncates; a scale of 1.25 shows "125%".
                mBinding.zoomTv.setText((int) (scale * 100) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        List<String> colors = new ArrayList<>();
        colors.add(String.valueOf(red));
        colors.add(String.valueOf(green));
        colors.add(String.valueOf(blue));
        mCurrentListColors = colors;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // When one tool is checked, the other two are unchecked with their listeners detached
            // so their own callbacks don't fire. The checked box is made non-clickable so a second
            // tap can't leave no tool selected.
            case R.id.draw_cb:
                if (isChecked) {
                    // Draw mode: taps toggle cells and drags paint them.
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
                    // This runs when code elsewhere unchecks the box, and it lets the user select
                    // it again.
                    mBinding.drawCb.setClickable(true);
                }
                break;
            case R.id.eraser_cb:
                if (isChecked) {
                    mBinding.drawView.setMoveFlag(false);
                    // Eraser mode: the clear flag turns on while the move flag stays off.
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
            case R.id.drag_cb:
                if (isChecked) {
                    // Drag mode: the move flag turns on, presumably for panning the zoomed grid.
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
                    mBinding.dragCb.setClickable(true);
                }
                break;
            case R.id.choose_all_cb:
                // Checking fills every cell with the current colour; unchecking blanks the whole
                // grid.
                if (isChecked) {
                    setAllItemsWithColor(mCurrentListColors);
                } else {
                    clearData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog's button listener only finishes, so leaving this way never calls saveData and
        // unsaved edits are lost.
        showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            // Saving stores the grid and closes the screen in one step.
            case R.id.save_iv:
                saveData();
                break;
            case R.id.delete_cb:
                // The confirmation dialog only appears if at least one cell is on.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.drawView.setMoveFlag(false);
                            clearData();
                            // Unchecking select-all with its listener detached keeps
                            // onCheckedChanged from running clearData a second time.
                            mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                            mBinding.chooseAllCb.setChecked(false);
                            mBinding.chooseAllCb.setOnCheckedChangeListener(Draw32XActivity.this);
                        }
                    });
                }
                break;
            case R.id.zoom_increase_img:
                // Zooming switches back to draw mode, checking draw and unchecking the other tools
                // silently, just as onCheckedChanged would.
                mBinding.drawView.setMoveFlag(false);
                mBinding.drawView.setClearFlag(false);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                // The decrease button passes the same value negated; the view handles the scale
                // change and reports it back through onScale.
                mBinding.drawView.setScale(0.1f);
                break;
            case R.id.zoom_decrease_img:
                mBinding.drawView.setMoveFlag(false);
                mBinding.drawView.setClearFlag(false);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                // Mirrors the increase branch apart from the sign of the scale value.
                mBinding.drawView.setScale(-0.1f);
                break;
            default:
                break;
        }

    }

    /**
     * Returns true if any cell is on, by OR-ing the parsed on state of every cell; the loop starts
     * from cell 0's value, so cell 0 must exist.
     */
    private boolean checkClick() {
        boolean hasChanged = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            hasChanged |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return hasChanged;
    }

    /**
     * Hands the adapter's live list to the manager, where onCreate picks it up on the next launch.
     */
    private void saveData() {
        Data32XManager.getInstance().setDrawItems(mAdapter.getDataSet());
        finish();
    }

    /**
     * Turns every cell off and drops its colour data, then gives the list to the view again so the
     * whole grid redraws.
     */
    private void clearData() {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.data = String.valueOf(false);
            item.colors = null;
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    /**
     * Every cell gets the same colors list object and is marked on; a 32 by 16 grid sets 512 cells
     * before one redraw.
     */
    private void setAllItemsWithColor(List<String> colors) {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.colors = colors;
            item.color = TextEmojiManager1696.getColorWithColorData(colors);
            item.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }
}
