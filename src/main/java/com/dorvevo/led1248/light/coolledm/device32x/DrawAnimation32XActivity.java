/*
 * Full-screen pixel editor for one animation frame, on a grid whose column and row counts come
 * from start. Cells are DrawView.DrawItem objects held in a DrawAdapter. The DrawView reports
 * taps, drags, erases and zoom changes by cell index, and the callbacks here change the matching
 * item's data flag ("true" or "false") and its color list, taken from the current brush. Three
 * checkboxes act as a radio group for draw, drag and eraser mode, and choose-all fills or clears
 * every cell. The Data32XManager singleton carries the frame in and out: onCreate reads its edit
 * items, and saveData writes the items back with the edit index.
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
import com.dorvevo.led1248.databinding.DrawAnimation32XActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DrawAnimation32XActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        ColorBarView.OnColorChangeListener,
        View.OnClickListener {
    private static final String TAG = DrawAnimation32XActivity.class.getSimpleName();
    /**
     * Preference key for the palette position, so the swatch chosen last is selected again the
     * next time the editor opens.
     */
    private static final String LAST_COLOR_SELECTED_INDEX = TAG + "_LAST_COLOR_SELECTED_INDEX";
    /**
     * Intent extra keys, each prefixed with the class's simple name.
     */
    private static final String INDEX = TAG + "_INDEX";
    private static final String COLUMN = TAG + "_COLUMN";
    private static final String ROW = TAG + "_ROW";

    DrawAnimation32XActivityBinding mBinding;
    DrawAdapter mAdapter;
    /**
     * Edit index handed back through saveData; it stays -1 when the launching intent has no INDEX
     * extra.
     */
    int mIndex = -1;
    int mColumn;
    int mRow;
    /**
     * Frame content supplied by Data32XManager; when it is null or empty, initView builds a blank
     * grid instead.
     */
    List<DrawView.DrawItem> mDrawItems;
    /**
     * Current brush color as a list of strings. onColorChange builds it as red, green and blue
     * decimal values. Painted cells receive this list object itself, not a copy.
     */
    private List<String> mCurrentListColors;
    DrawColorAdapter mDrawColorAdapter;
    int mColorIndex = 0;

    /**
     * Column and Row give the grid size; index identifies the frame being edited and is passed
     * back through Data32XManager.setAnimationEditIndex on save.
     */
    public static void start(Activity context, int index, int Column, int Row) {
        Intent intent = new Intent(context, DrawAnimation32XActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, Column);
        intent.putExtra(ROW, Row);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DrawAnimation32XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Column and row are read only when present, so without those extras both stay 0 and the
        // blank grid built in initView has no cells.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }
        // Must be read before initView, which uses this list to choose between loading existing
        // cells and creating blank ones.
        mDrawItems = Data32XManager.getInstance().getEditDrawItems();
        initView();
    }

    private void initView() {
        // Restores the palette position saved by the swatch click listener below; 0, the first
        // entry, on first use.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDrawColorAdapter = new DrawColorAdapter();
        // Seven fixed palette entries. Their order defines the positions stored under
        // LAST_COLOR_SELECTED_INDEX, so reordering them changes which color a saved position
        // restores.
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorChooseRv.setAdapter(mDrawColorAdapter);
        mDrawColorAdapter.notifyDataSetChanged();
        // Selecting a swatch saves its position, highlights it and converts its color into the
        // string list used for painting.
        mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
            @Override
            public void onItemClick(int position, DrawColorAdapter.ColorItem data, View view) {
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                mDrawColorAdapter.setClickIndex(position);
                mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(data.color);
            }
        });
        mDrawColorAdapter.setClickIndex(mColorIndex);
        // Sets the brush from the restored palette position, so painting works before any swatch
        // is tapped.
        mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
        // The view gets the grid size first; the blank-grid cell count below comes from the same
        // two values.
        mBinding.drawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            // Start with an empty (all unlit) grid
            for (int i = 0, max = mColumn * mRow; i < max; i++) {
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            }
            mBinding.drawView.setData(mAdapter.getDataSet());
        }
        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            // A tap toggles the cell. It always takes the current brush colors, then its flag is
            // flipped: "false" becomes "true" and "true" becomes "false". Boolean.valueOf treats
            // null or any text other than "true" as false, so such a cell becomes lit.
            @Override
            public void onItemClick(int index) {
                CLog.i(TAG, "onItemClick>>>" + index);
                DrawView.DrawItem drawItem = mAdapter.getItem(index);
                drawItem.colors = mCurrentListColors;
                drawItem.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                Boolean data = Boolean.valueOf(drawItem.data);
                drawItem.data = String.valueOf(!data);
            }

            // Dragging across cells always lights them and never toggles them, so passing over the
            // same cell twice keeps it lit.
            @Override
            public void onItemMove(int index) {
                CLog.i(TAG, "onItemMove>>>" + index);
                DrawView.DrawItem drawItem = mAdapter.getItem(index);
                drawItem.colors = mCurrentListColors;
                drawItem.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                drawItem.data = String.valueOf(true);
            }

            // The eraser marks the cell unlit and drops its color list, but leaves its color field
            // unchanged.
            @Override
            public void onItemClear(int index) {
                CLog.i(TAG, "onItemClear>>>" + index);
                DrawView.DrawItem drawItem = mAdapter.getItem(index);
                drawItem.colors = null;
                drawItem.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scaleX) {
                // Shows the scale as a truncated percentage: 1.25 becomes 125%, and 0.999 becomes
                // 99%.
                mBinding.zoomTv.setText(((int) (scaleX * 100)) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        // Splits the picked color into its channels and drops alpha; for example, 0xFFFF8000 gives
        // ["255","128","0"]. A new list is built on each call, so cells already painted keep the
        // list they were given.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        List<String> listColor = new ArrayList<>();
        listColor.add(String.valueOf(red));
        listColor.add(String.valueOf(green));
        listColor.add(String.valueOf(blue));
        mCurrentListColors = listColor;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Checking draw clears both DrawView mode flags. It unchecks drag and eraser with
            // their listeners detached, so the change made in code does not call this method
            // again. It also makes draw unclickable, so the user cannot uncheck the only active
            // mode.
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
                    mBinding.drawCb.setClickable(true);
                }
                break;

            // Drag mode sets only the move flag, with the same mutual unchecking and clickability
            // rules as draw.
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
                    mBinding.dragCb.setClickable(true);
                }
                break;

            // Eraser mode sets the clear flag and turns off the move flag.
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

            // Choose-all paints every cell with the current brush, or clears the whole grid when
            // it is unchecked.
            case R.id.choose_all_cb:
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
        // The confirm listener only finishes the activity; it does not call saveData, so edits are
        // not written to Data32XManager on this path.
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
                // Same confirmation as the back button: finishing here also leaves Data32XManager
                // untouched.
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
                // Deletion asks for confirmation only when at least one cell is lit. Afterwards
                // choose-all is unchecked with its listener detached, because otherwise its
                // unchecked branch would run clearData a second time.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.drawView.setMoveFlag(false);
                            clearData();
                            mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                            mBinding.chooseAllCb.setChecked(false);
                            mBinding.chooseAllCb.setOnCheckedChangeListener(DrawAnimation32XActivity.this);
                        }
                    });
                }
                break;

            // Zooming out steps the DrawView scale by -0.1 and also switches back to draw mode,
            // turning off drag and eraser.
            case R.id.zoom_decrease_img:
                mBinding.drawView.setMoveFlag(false);
                mBinding.drawView.setClearFlag(false);
                mBinding.drawCb.setOnCheckedChangeListener(null);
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

            // Same as zoom out, but the scale step is +0.1.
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

            default:
                break;
        }
    }

    // True if at least one cell is lit
    private boolean checkClick() {
        // Starts from cell 0 and ORs in every other cell, so a single "true" makes the result
        // true. Cell 0 is read without a size check, so the grid must hold at least one cell.
        boolean hasSelected = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int index = 1; index < mAdapter.getCount(); index++) {
            hasSelected |= Boolean.valueOf(mAdapter.getItem(index).data);
        }
        return hasSelected;
    }

    private void saveData() {
        // Stores the frame index and the adapter's cell list in the shared Data32XManager, then
        // closes the editor.
        Data32XManager.getInstance().setAnimationEditIndex(mIndex);
        Data32XManager.getInstance().setEditDrawItems(mAdapter.getDataSet());
        finish();
    }

    private void clearData() {
        // Marks every cell unlit and drops its colors, then passes the list to DrawView again so
        // the view works from the updated items.
        for (DrawView.DrawItem drawItem : mAdapter.getDataSet()) {
            drawItem.data = String.valueOf(false);
            drawItem.colors = null;
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    private void setAllItemsWithColor(List<String> listColor) {
        // Every cell receives the same listColor object, the color derived from it, and the lit
        // flag; the view is then given the data again.
        for (DrawView.DrawItem drawItem : mAdapter.getDataSet()) {
            drawItem.colors = listColor;
            drawItem.color = TextEmojiManager1696.getColorWithColorData(listColor);
            drawItem.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }
}
