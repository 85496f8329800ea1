/*
 * An Android screen for painting a grid of mColumn by mRow cells, each a DrawView.DrawItem whose
 * data string is "true" or "false" (lit or dark) plus a color. On open it reuses the items held by
 * DataCoolledudManager if there are any, otherwise it builds a blank grid. DrawView touch
 * callbacks then change those items in place, and saveData hands the adapter's list back to the
 * manager. Draw, drag and eraser check boxes act as one exclusive mode switch that sets DrawView's
 * move and clear flags. A swatch list and a color bar both set mColor, the color applied to
 * touched cells.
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
import com.dorvevo.led1248.databinding.DrawCoolledudActivityBinding;
import com.dorvevo.led1248.light.DrawAdapter;
import com.dorvevo.led1248.light.DrawColorAdapter;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;

import java.util.List;

/**
 * One activity handles every click, check change and color-bar change, and dispatches on the view
 * id.
 */
public class DrawCoolledudActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener, View.OnClickListener {

    private static final String TAG = DrawCoolledudActivity.class.getSimpleName();

    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String INDEX = "DrawCoolledudActivity_INDEX";
    /**
     * Preference keys: the tapped swatch position and the last color picked on the color bar.
     */
    private static final String LAST_COLOR_SELECTED_INDEX = "DrawCoolledudActivity_LAST_COLOR_SELECTED_INDEX";
    private static final String LAST_CUSTOM_COLOR_SELECTED = "DrawCoolledudActivity_LAST_CUSTOM_COLOR_SELECTED";
    private static final String ROW = "DrawCoolledudActivity_ROW";
    private static final String COLUMN = "DrawCoolledudActivity_COLUMN";

    /**
     * Puts all three extras, so onCreate's hasExtra checks pass when the screen is opened this
     * way.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent starter = new Intent(activity, DrawCoolledudActivity.class);
        starter.putExtra(INDEX, index);
        starter.putExtra(COLUMN, column);
        starter.putExtra(ROW, row);
        activity.startActivity(starter);
    }

    DrawCoolledudActivityBinding mBinding;
    DrawAdapter mAdapter;
    DrawColorAdapter mDrawColorAdapter;

    int mColumn;
    int mRow;
    /**
     * Stays -1 when the intent carries no index extra.
     */
    int mIndex = -1;
    List<DrawView.DrawItem> mDrawItems;
    /**
     * Paint color applied to cells by tap, move and choose-all; set from swatches, the color bar
     * or the saved preference.
     */
    int mColor = 0;
    /**
     * Swatch highlighted on open; 0 selects the first swatch added in initView.
     */
    int mColorIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DrawCoolledudActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Without the extra, mColumn and mRow keep their field default of 0.
        if (getIntent().hasExtra(COLUMN))
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        if (getIntent().hasExtra(ROW))
            mRow = getIntent().getIntExtra(ROW, 96);
        if (getIntent().hasExtra(INDEX))
            mIndex = getIntent().getIntExtra(INDEX, -1);
        // Must be read before initView, which chooses between these saved items and a blank grid.
        mDrawItems = DataCoolledudManager.getInstance().getDrawItems();
        initView();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.deleteCb.setOnClickListener(this);

        mBinding.drawCb.setOnCheckedChangeListener(this);
        mBinding.dragCb.setOnCheckedChangeListener(this);
        mBinding.eraserCb.setOnCheckedChangeListener(this);

        mBinding.zoomDecreaseImg.setOnClickListener(this);
        mBinding.zoomIncreaseImg.setOnClickListener(this);
        mBinding.hideAllColorIv.setOnClickListener(this);
        mBinding.showAllColorIv.setOnClickListener(this);

        mBinding.chooseAllCb.setOnCheckedChangeListener(this);

        // The palette scrolls horizontally; its positions follow the order of the addData calls
        // below.
        mBinding.colorChooseRv.setVisibility(View.VISIBLE);
        LinearLayoutManager ltm = new LinearLayoutManager(this);
        mBinding.colorChooseRv.setLayoutManager(ltm);
        ltm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDrawColorAdapter = new DrawColorAdapter();
        // Seven swatches are added in order, so positions 0 to 6 map to red, magenta, yellow,
        // green, cyan, blue and white.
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
            public void onItemClick(int position, DrawColorAdapter.ColorItem drawColorItem, View view) {
                // A tapped swatch is stored by position, highlighted and made the paint color.
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                mDrawColorAdapter.setClickIndex(position);
                mColor = drawColorItem.color;
            }
        });
        // Color on open: first the highlighted swatch's color, then replaced by any color saved
        // from the color bar, so a saved bar color wins even though swatch 0 stays highlighted.
        mDrawColorAdapter.setClickIndex(mColorIndex);
        mColor = mDrawColorAdapter.getData(mColorIndex).color;
        mColor = CoolLED.getInstance().readInt(LAST_CUSTOM_COLOR_SELECTED, mColor);
        mBinding.colorBarView.setCurrentColor(mColor);
        mBinding.colorBarView.setOnColorChangerListener(this);

        // Dimensions are given to the view before its cell list.
        mBinding.drawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        // A blank grid has one "false" cell with no color per position, for example 10 columns by
        // 5 rows gives 50 cells.
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mBinding.drawView.setData(mDrawItems);
        } else {
            int count = mColumn * mRow;
            for (int i = 0; i < count; i++)
                mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
            mBinding.drawView.setData(mAdapter.getDataSet());
        }
        // Every DrawView callback edits the adapter item at the reported position, and the view
        // draws from the same list.
        mBinding.drawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CLog.i(TAG, "onItemClick>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                drawItem.color = mColor;
                // Flips the cell: "true" becomes "false" and anything else becomes "true", because
                // Boolean.valueOf returns false for any text other than "true", null included.
                drawItem.data = String.valueOf(!Boolean.valueOf(drawItem.data));
            }

            @Override
            public void onItemMove(int position) {
                CLog.i(TAG, "onItemMove>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                drawItem.color = mColor;
                // Dragging across cells only lights them and never toggles them off.
                drawItem.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int position) {
                CLog.i(TAG, "onItemClear>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                // The eraser turns a cell off and resets its color to black.
                drawItem.color = CoolLED.getInstance().color(android.R.color.black);
                drawItem.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                // Scale is shown as a truncated percentage, for example 1.257 gives "125%".
                mBinding.zoomTv.setText((int) (scale * 100) + "%");
            }
        });
    }

    /**
     * The stored color is read back by initView the next time the screen opens.
     */
    @Override
    public void onColorChange(int color) {
        CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED, color);
        mColor = color;
    }

    /**
     * The three mode boxes behave like radio buttons. The checked box is made non-clickable, and
     * each sibling has its listener detached while it is unchecked so this method is not
     * re-entered. Without that, unchecking drag here would run its else branch and check it again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Drag mode moves the view instead of painting; the clear flag is turned off.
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
                } else
                    mBinding.dragCb.setChecked(true);
                break;
            // Draw mode clears both flags, so touches paint with mColor.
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
                } else
                    mBinding.drawCb.setClickable(true);
                break;
            // Eraser mode sets the clear flag, so touches go to onItemClear.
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
                } else
                    mBinding.eraserCb.setClickable(true);
                break;
            // Choose-all lights every cell in the current paint color, and unchecking it turns
            // every cell off.
            case R.id.choose_all_cb:
                if (isChecked) {
                    setAllItemsWithColor(mColor);
                } else {
                    clearData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation and finishes only from the dialog callback, without saving; the grid
     * is stored only through save_iv.
     */
    @Override
    public void onBackPressed() {
        String title = getResources().getString(R.string.ask_to_save);
        showTipsDialog(title, null, new DialogInterface.OnClickListener() {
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
                // The exit button goes through the same confirmation as Back.
                onBackPressed();
                break;
            case R.id.save_iv:
                saveData();
                break;
            case R.id.delete_cb:
                // The delete dialog is shown only when at least one cell is lit.
                if (checkClick()) {
                    String title = getResources().getString(R.string.delete_draw);
                    showTipsDialog(title, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After clearing, choose-all is unchecked with its listener detached
                            // so clearData does not run a second time.
                            mBinding.drawView.setMoveFlag(false);
                            clearData();
                            mBinding.chooseAllCb.setOnCheckedChangeListener(null);
                            mBinding.chooseAllCb.setChecked(false);
                            mBinding.chooseAllCb.setOnCheckedChangeListener(DrawCoolledudActivity.this);
                        }
                    });
                }
                break;
            case R.id.zoom_decrease_img:
                // Zooming always switches the controls back to draw mode. The boxes are changed
                // without firing their listeners, so the clear flag and the clickable flags are
                // reset here directly.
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

                // Passes -0.1f to setScale; the increase button runs the same mode reset but
                // passes 0.1f.
                mBinding.drawView.setScale(-0.1f);
                break;
            // Resets to draw mode exactly as the decrease case does before changing the scale.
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
            case R.id.hide_all_color_iv:
                // The color bar becomes INVISIBLE and keeps its layout space, while the two icons
                // swap through GONE.
                mBinding.colorBarView.setVisibility(View.INVISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.GONE);
                mBinding.showAllColorIv.setVisibility(View.VISIBLE);
                break;
            case R.id.show_all_color_iv:
                mBinding.colorBarView.setVisibility(View.VISIBLE);
                mBinding.hideAllColorIv.setVisibility(View.VISIBLE);
                mBinding.showAllColorIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * ORs the lit state of every cell and returns true if any cell is "true". It reads item 0
     * first, so the grid must have at least one cell.
     */
    private boolean checkClick() {
        boolean hasData = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            hasData |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return hasData;
    }

    private void saveData() {
        // The manager keeps the list that the next onCreate loads through getDrawItems.
        DataCoolledudManager.getInstance().setDrawItems(mAdapter.getDataSet());
        finish();
    }

    /**
     * Turns every cell off and black in place, then passes the list to the view again so it
     * redraws.
     */
    private void clearData() {
        List<DrawView.DrawItem> drawItems = mAdapter.getDataSet();
        for (DrawView.DrawItem item : drawItems) {
            item.data = String.valueOf(false);
            item.color = CoolLED.getInstance().color(android.R.color.black);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }

    /**
     * The parameter hides the field of the same name; callers pass the current paint color.
     */
    private void setAllItemsWithColor(int mColor) {
        List<DrawView.DrawItem> drawItems = mAdapter.getDataSet();
        for (DrawView.DrawItem item : drawItems) {
            item.color = mColor;
            item.data = String.valueOf(true);
        }
        mBinding.drawView.setData(mAdapter.getDataSet());
    }
}
