/*
 * Pixel editor for a grid of column by row LED cells. start() passes the index, column and row as
 * intent extras, and onCreate reads them together with any draw items held in Data1696PlusManager.
 * initView fills a DrawAdapter either with those items or with a blank grid, then gives the cells
 * to DrawView. DrawView's touch callbacks change adapter items in place by setting the
 * "true"/"false" data string, the colour list and the packed colour, using mCurrentListColors,
 * which comes from a fixed palette or from ColorBarView. The draw, eraser and drag checkboxes act
 * as exclusive modes that set DrawView's move and clear flags. Save writes the adapter's list back
 * to Data1696PlusManager; exit and back ask first, then finish without saving.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.Draw1696PlusActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Draw1696PlusActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {

    private static final String TAG = Draw1696PlusActivity.class.getSimpleName();
    /**
     * Preference key that keeps the palette position across launches; initView reads it and every
     * palette tap writes it.
     */
    private static final String LAST_COLOR_SELECTED_INDEX = "Draw1696PlusActivity_LAST_COLOR_SELECTED_INDEX";

    /**
     * Intent extra keys written by start() and read in onCreate.
     */
    private static final String INDEX = "Draw1696PlusActivity_INDEX";
    private static final String COLUMN = "Draw1696PlusActivity_COLUMN";
    private static final String ROW = "Draw1696PlusActivity_ROW";

    Draw1696PlusActivityBinding mBinding;
    int mIndex = -1;
    int mRow;
    int mColumn;
    DrawAdapter mAdapter;
    DrawColorAdapter mDrawColorAdapter;
    /**
     * The colour applied to newly drawn cells, as a list of strings: from the palette through
     * getColorDataWithColor, or from onColorChange as decimal r, g, b values.
     */
    List<String> mCurrentListColors;
    /**
     * Cells loaded from Data1696PlusManager; null or empty makes initView build a blank grid
     * instead.
     */
    List<DrawView.DrawItem> mDrawItems;
    /**
     * Palette position, defaulting to 0, the first entry added in initView.
     */
    int mColorIndex = 0;

    public static void start(Activity activity, int index, int column, int row) {
        Intent starter = new Intent(activity, Draw1696PlusActivity.class);
        starter.putExtra(INDEX, index);
        starter.putExtra(COLUMN, column);
        starter.putExtra(ROW, row);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Draw1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The hasExtra guards mean the 96 defaults apply only when the key exists; with no COLUMN
        // or ROW extra the field stays 0, so a blank grid would have 0 cells.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }
        // Read before initView, because initView chooses between the loaded cells and a blank grid
        // based on this value.
        mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
        initView();
    }

    private void initView() {
        // Restores the last palette pick so drawing resumes in the same colour; 0 when nothing was
        // saved.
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
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDrawColorAdapter = new DrawColorAdapter();
        // Seven palette entries in a fixed order; the stored LAST_COLOR_SELECTED_INDEX is a
        // position in this list, so reordering the entries changes what a saved index selects.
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
            public void onItemClick(int position, DrawColorAdapter.ColorItem item, View view) {
                // A palette tap saves the position, moves the highlight and converts the colour
                // into list form; only cells drawn afterwards use it, and cells already lit keep
                // their colours.
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                mDrawColorAdapter.setClickIndex(position);
                mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(item.color);
            }
        });
        // The highlight and current colour are restored from the saved index before any cell can
        // be drawn, so mCurrentListColors is set by the time a touch callback runs.
        mDrawColorAdapter.setClickIndex(mColorIndex);
        mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
        // The grid size is set before the data, and a blank grid gets exactly column times row
        // cells; for example, 96 columns by 16 rows gives 1536 cells.
        mBinding.drawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            // Each blank cell starts off, with data "false" and a null colour list.
            int len = mColumn * mRow;
            for (int i = 0; i < len; i++) {
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            }
            mBinding.drawView.setData(mAdapter.getDataSet());
        }
        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CLog.i(TAG, "onItemClick>>>" + position);
                DrawView.DrawItem item = mAdapter.getItem(position);
                // A tap flips the on/off state; a cell it turns on takes the current colour (the
                // panel reads the on state and the colour).
                // Boolean.valueOf treats anything other than "true" (in any case) as false.
                if (!Boolean.valueOf(item.data)) {
                    item.colors = mCurrentListColors;
                    item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                }
                // Turning a cell off here keeps its colour fields; only onItemClear and clearData
                // set the colour list to null.
                item.data = String.valueOf(!Boolean.valueOf(item.data));
            }

            @Override
            public void onItemMove(int position) {
                CLog.i(TAG, "onItemMove>>>" + position);
                DrawView.DrawItem item = mAdapter.getItem(position);
                item.colors = mCurrentListColors;
                item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                item.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int position) {
                CLog.i(TAG, "onItemClear>>>" + position);
                DrawView.DrawItem item = mAdapter.getItem(position);
                item.colors = null;
                item.data = String.valueOf(false);
            }

            @Override
            public void onScale(float value) {
                // The scale is a fraction shown as a truncated percentage: 1.0 gives "100%", 1.25
                // gives "125%", and 0.999 gives "99%".
                mBinding.zoomTv.setText(((int) (value * 100)) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        List<String> colors = new ArrayList<>();
        colors.add(String.valueOf(r));
        colors.add(String.valueOf(g));
        colors.add(String.valueOf(b));
        mCurrentListColors = colors;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Checking choose-all lights every cell in the current colour; unchecking it turns
            // every cell off.
            case R.id.choose_all_cb:
                if (isChecked) {
                    setAllItemsWithColor(mCurrentListColors);
                } else {
                    clearData();
                }
                break;
            case R.id.draw_cb:
                // Entering a mode clears the flags of the others and unchecks the other two boxes
                // with their listeners detached, so their handlers do not undo this change. The
                // active box is made unclickable so a tap cannot leave the editor with no mode.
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
                    // Re-checking from inside the handler runs it again with isChecked true, which
                    // reapplies the drag branch; drag is left only by choosing draw or eraser.
                    mBinding.dragCb.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog's action only finishes the activity; nothing is written to
        // Data1696PlusManager on this path.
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
            case R.id.exit_btn:
                showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.save_iv:
                saveData();
                break;

            case R.id.delete_cb:
                // The confirmation appears only when at least one cell is on; on an all-off grid,
                // delete does nothing.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After clearing, choose-all is unchecked with its listener detached
                            // so that clearData does not run a second time.
                            mBinding.drawView.setMoveFlag(false);
                            clearData();
                            mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                            mBinding.chooseAllCb.setChecked(false);
                            mBinding.chooseAllCb.setOnCheckedChangeListener(Draw1696PlusActivity.this);
                        }
                    });
                }
                break;

            case R.id.zoom_decrease_img:
                mBinding.drawView.setMoveFlag(false);
                mBinding.drawView.setClearFlag(false);
                mBinding.dragCb.setOnCheckedChangeListener(null);
                mBinding.dragCb.setChecked(false);
                mBinding.dragCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setOnCheckedChangeListener(null);
                // The checkboxes are set with listeners detached, so their handlers do not run.
                // The move and clear flags are reset directly above instead.
                mBinding.drawCb.setChecked(true);
                mBinding.drawCb.setOnCheckedChangeListener(this);
                mBinding.eraserCb.setOnCheckedChangeListener(null);
                mBinding.eraserCb.setChecked(false);
                mBinding.eraserCb.setOnCheckedChangeListener(this);
                mBinding.drawCb.setClickable(false);
                mBinding.eraserCb.setClickable(true);
                mBinding.dragCb.setClickable(true);
                // Both zoom buttons first force draw mode, the same state the draw checkbox sets,
                // and then pass a signed step of 0.1 to DrawView.
                mBinding.drawView.setScale(-0.1f);
                break;

            case R.id.zoom_increase_img:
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
        }
    }

    /**
     * ORs the on state of every cell and returns true if any cell's data reads "true"; cell 0 is
     * handled before the loop, so the loop starts at 1.
     */
    private boolean checkClick() {
        boolean isClick = false;
        isClick |= Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            isClick |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return isClick;
    }

    private void saveData() {
        // The adapter's own list is stored in Data1696PlusManager and the activity closes; saving
        // is the only path in this class that writes the grid back.
        Data1696PlusManager.getInstance().setDrawItems(mAdapter.getDataSet());
        finish();
    }

    private void clearData() {
        // Every cell is reset to off with a null colour list, then the list is passed to DrawView
        // again so it redraws.
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.data = String.valueOf(false);
            item.colors = null;
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    private void setAllItemsWithColor(List<String> colorList) {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            // Every cell receives the same list reference and a packed colour derived from it,
            // then DrawView is given the list again to redraw.
            item.colors = colorList;
            item.color = TextEmojiManager1696.getColorWithColorData(colorList);
            item.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }
}
