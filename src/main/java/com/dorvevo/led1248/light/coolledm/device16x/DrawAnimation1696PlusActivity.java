/*
 * An Android screen for drawing on a grid of column × row cells, each a DrawView.DrawItem whose
 * data holds the string "true" or "false" and whose colors holds colour strings. onCreate reads
 * the index and size from the intent, then initView loads the cells kept by Data1696PlusManager,
 * or builds a blank grid, and hands the same list to the DrawAdapter and the DrawView. Taps, drags
 * and erasing reported by the view edit the adapter items in place, painting with
 * mCurrentListColors, which the palette keeps current. The drag, draw and eraser boxes act as one
 * exclusive mode switch; saving writes the index and cells back to the manager and closes.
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
import com.dorvevo.led1248.databinding.DrawAnimation1696PlusActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DrawAnimation1696PlusActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {

    private static final String TAG = "DrawAnimation1696PlusActivity";

    /**
     * Keys of the three intent extras written by start and read in onCreate; the last key is a
     * preference key, not an extra.
     */
    private static final String INDEX = "DrawAnimation1696PlusActivity_INDEX";
    private static final String COLUMN = "DrawAnimation1696PlusActivity_COLUMN";
    private static final String ROW = "DrawAnimation1696PlusActivity_ROW";
    private static final String LAST_COLOR_SELECTED_INDEX = "DrawAnimation1696PlusActivity_LAST_COLOR_SELECTED_INDEX";

    /**
     * The index is passed back unchanged to Data1696PlusManager on save, so the caller can tell
     * which entry was edited.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent intent = new Intent(activity, DrawAnimation1696PlusActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    DrawAnimation1696PlusActivityBinding mBinding;

    /**
     * Stays -1 when the intent has no index extra, and -1 is then what saveData stores.
     */
    int mIndex = -1;

    /**
     * Both stay 0 when their extras are absent, which gives a blank grid of 0 × 0 = 0 cells.
     */
    int mColumn;
    int mRow;

    DrawAdapter mAdapter;

    /**
     * Cells from Data1696PlusManager; when non-empty this list itself is given to both the adapter
     * and the view.
     */
    List<DrawView.DrawItem> mDrawItems;

    DrawColorAdapter mDrawColorAdapter;

    /**
     * Colour strings given to every cell painted next; onColorChange swaps in a new list rather
     * than editing the old one, so cells already holding the old list keep their colour.
     */
    private List<String> mCurrentListColors;
    /**
     * Position in the seven-entry palette; it is used with getData at startup, so a stored value
     * must lie in 0..6.
     */
    int mColorIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DrawAnimation1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }

        // Read before initView, which chooses between these cells and a blank grid.
        mDrawItems = Data1696PlusManager.getInstance().getEditDrawItems();
        initView();
    }

    private void initView() {

        // Restores the palette position saved by the last palette click, defaulting to the first
        // entry, red.
        mColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED_INDEX, 0);

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        // Delete uses a plain click listener, so its checked state never reaches onCheckedChanged.
        mBinding.deleteCb.setOnClickListener(this);
        mBinding.dragCb.setOnCheckedChangeListener(this);
        mBinding.drawCb.setOnCheckedChangeListener(this);
        mBinding.eraserCb.setOnCheckedChangeListener(this);
        mBinding.zoomDecreaseImg.setOnClickListener(this);
        mBinding.zoomIncreaseImg.setOnClickListener(this);
        mBinding.chooseAllCb.setOnCheckedChangeListener(this);

        // The palette is a horizontal list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDrawColorAdapter = new DrawColorAdapter();
        // The stored palette position refers to this order, so reordering these entries changes
        // which colour a saved position restores.
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorChooseRv.setAdapter(mDrawColorAdapter);
        mDrawColorAdapter.notifyDataSetChanged();
        // A palette click stores the position for the next visit, moves the highlight and converts
        // the colour into the string list used for painting.
        mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
            @Override
            public void onItemClick(int position, DrawColorAdapter.ColorItem item, View view) {
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                mDrawColorAdapter.setClickIndex(position);
                mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(item.color);
            }
        });
        // Done before any cell can be painted, so mCurrentListColors is set from the start.
        mDrawColorAdapter.setClickIndex(mColorIndex);
        mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);

        // Grid size goes to the view before setData hands it the cells.
        mBinding.drawView.setColumnRow(mColumn, mRow);

        mAdapter = new DrawAdapter(this);
        // With no stored cells a blank grid is built: a 16 × 96 grid gives 1536 cells, each with
        // data "false" and no colours.
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            int count = mColumn * mRow;
            for (int i = 0; i < count; i++) {
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            }
            // The view and the adapter share one list, so the edits made in the callbacks below
            // reach both.
            mBinding.drawView.setData(mAdapter.getDataSet());
        }

        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CLog.i(TAG, "onItemClick>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                drawItem.colors = mCurrentListColors;
                drawItem.color = TextEmojiManager1696.getColorWithColorData(drawItem.colors);
                drawItem.data = String.valueOf(!Boolean.valueOf(drawItem.data));
            }

            @Override
            public void onItemMove(int position) {
                CLog.i(TAG, "onItemMove>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                drawItem.colors = mCurrentListColors;
                drawItem.color = TextEmojiManager1696.getColorWithColorData(drawItem.colors);
                drawItem.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int position) {
                CLog.i(TAG, "onItemClear>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                drawItem.colors = null;
                drawItem.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                // The cast truncates: a scale of 1.25 shows "125%", 0.999 shows "99%".
                mBinding.zoomTv.setText(((int) (scale * 100F)) + "%");
            }
        });

    }

    ///////////////////////////////////////////////////////////////////////////
    // color changed callback
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onColorChange(int color) {
        // Alpha is dropped and each channel becomes a decimal string, so 0xFFFF8000 gives ["255",
        // "128", "0"].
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
        // Checking one mode box unchecks the other two with their listeners detached, so no nested
        // callback runs, and makes the checked box unclickable so a tap cannot leave no mode
        // selected.
        switch (buttonView.getId()) {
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
                    // Unchecking drag checks it again at once, which re-enters this method with
                    // isChecked true and applies drag mode again.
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
                    // Draw and eraser are only unchecked by the code above, so this branch just
                    // makes the box clickable again.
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
            // Choose-all fills every cell with the current colour when checked and clears every
            // cell when unchecked.
            case R.id.choose_all_cb:
                if (isChecked) {
                    setAllItemsWithColor(mCurrentListColors);
                } else {
                    clearData();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only the confirming button is given an action, and it closes the screen without calling
        // saveData, so unsaved edits are lost.
        showTipsDialog(getResources().getString(R.string.ask_to_save),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DrawAnimation1696PlusActivity.this.finish();
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_cb:
                // The confirmation is shown only when at least one cell is on; with an empty
                // drawing the click does nothing.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw),
                            null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // After clearing, choose-all is unchecked with its listener
                                    // detached, so onCheckedChanged does not run clearData a
                                    // second time.
                                    mBinding.drawView.setMoveFlag(false);
                                    clearData();
                                    mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                                    mBinding.chooseAllCb.setChecked(false);
                                    mBinding.chooseAllCb.setOnCheckedChangeListener(DrawAnimation1696PlusActivity.this);
                                }
                            }
                    );
                }
                break;
            case R.id.exit_btn:
                showTipsDialog(getResources().getString(R.string.ask_to_save),
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DrawAnimation1696PlusActivity.this.finish();
                            }
                        }
                );
                break;
            case R.id.save_iv:
                // Saving stores the index and cells, then closes the screen without a confirmation
                // dialog.
                saveData();
                break;
            case R.id.zoom_decrease_img:
                // Zooming switches to draw mode. The boxes are changed with listeners detached, so
                // the draw-mode callback does not run and the flags and clickability are set here.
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

                // Passes a step of -0.1 to the view after draw mode is set.
                mBinding.drawView.setScale(-0.1F);
                break;
            // Same mode switch as zoom out, followed by a step of +0.1.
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

                mBinding.drawView.setScale(0.1F);
                break;
        }
    }

    /**
     * Returns true if any cell's data parses as true; with 1536 cells all "false" except cell 40
     * the result is true. Cell 0 is read before the loop, so at least one cell is expected.
     */
    private boolean checkClick() {
        boolean click = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            click |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return click;
    }

    /**
     * The index is stored before the cells; the list passed is the adapter's own list, the same
     * one the view draws.
     */
    private void saveData() {
        Data1696PlusManager.getInstance().setAnimationEditIndex(mIndex);
        Data1696PlusManager.getInstance().setEditDrawItems(mAdapter.getDataSet());
        finish();
    }

    /**
     * Resets every cell to off with no colours, keeping each color value, then gives the list to
     * the view again so it redraws.
     */
    private void clearData() {
        for (DrawView.DrawItem drawItem : mAdapter.getDataSet()) {
            drawItem.data = String.valueOf(false);
            drawItem.colors = null;
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    /**
     * Every cell gets the same list object, so they all share one colour list until each is
     * repainted or cleared.
     */
    private void setAllItemsWithColor(List<String> drawItemColor) {
        for (DrawView.DrawItem drawItem : mAdapter.getDataSet()) {
            drawItem.colors = drawItemColor;
            drawItem.color = TextEmojiManager1696.getColorWithColorData(drawItem.colors);
            drawItem.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

}
