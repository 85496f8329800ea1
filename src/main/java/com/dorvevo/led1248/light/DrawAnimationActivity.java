/*
 * Edits one frame of an LED animation as a grid of on/off cells and hands the edited grid back to
 * the activity that started it. onCreate reads the grid size, frame index and any existing cells
 * from the intent, then initView picks the colour picker for the current device type, fills the
 * adapter (received cells, or column × row blank ones) and passes the same items to DrawView.
 * DrawView reports taps, drags and erasures by cell position; the activity looks up that cell in
 * mAdapter and changes it in place, copying in mCurrentListColors, the colour chosen last in the
 * palette or colour bar. Three checkboxes act as one tool switch that sets DrawView's move and
 * clear flags, and saving returns the adapter's data set with the original index as RESULT_OK.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;
import com.dorvevo.library.widget.international.AppCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the checkbox listener for the tool switch and "choose all", and the colour-bar
 * listener that feeds mCurrentListColors on COOLED_A devices.
 */
public class DrawAnimationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener {
    /**
     * Intent key for the frame's DrawView.AnimationData, read in onCreate and written again by
     * saveData under the same key.
     */
    public static final String DRAW_DATA_KEY = "AnimationDrawActivity_KEY";
    /**
     * The frame index is only passed through: it is read on entry and returned unchanged so the
     * caller can tell which frame came back.
     */
    public static final String DRAW_DATA_KEY_INDEX = "AnimationDrawActivity_INDEX";
    /**
     * Grid width and height extras; when missing they default to 0, so a blank grid gets 0 × 0 = 0
     * cells.
     */
    public static final String DRAW_DATA_COLUMN = "DRAW_DATA_COLUMN";
    public static final String DRAW_DATA_ROW = "DRAW_DATA_ROW";

    @BindView(R.id.exit_btn)
    ImageButton mExitBtn;
    @BindView(R.id.save_iv)
    ImageView mSaveIv;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    @BindView(R.id.drag_cb)
    CheckBox mDragCb;
    @BindView(R.id.draw_cb)
    CheckBox mDrawCb;
    @BindView(R.id.eraser_cb)
    CheckBox mEraserCb;
    @BindView(R.id.choose_all_cb)
    AppCheckBox mChooseAllCb;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.zoom_increase_img)
    ImageView zoomIncreaseImg;
    @BindView(R.id.zoom_decrease_img)
    ImageView zoomDecreaseImg;
    @BindView(R.id.zoom_tv)
    TextView mZoomTv;
    @BindView(R.id.draw_view)
    DrawView mDrawView;
    @BindView(R.id.color_choose_rv)
    RecyclerView mColorChooseRv;
    @BindView(R.id.color_bar_view)
    ColorBarView mColorBarView;
    @BindView(R.id.delete_cb)
    ImageView mDeleteCb;
    @BindView(R.id.drag_layout)
    RelativeLayout mDragLayout;

    DrawAdapter mAdapter;
    /**
     * Stays -1 when the caller sends no index, and that -1 is what saveData returns.
     */
    int mIndex = -1;
    /**
     * Created only for seven-colour devices of the 1632/1664/1696 family; for every other device
     * it stays null.
     */
    DrawColorAdapter mDrawColorAdapter;//颜色盘适配器

    /**
     * Null when the intent has no DRAW_DATA_KEY extra, which makes initView build blank cells
     * instead.
     */
    List<DrawView.DrawItem> mDrawItems;//所有的draw item集合
    /**
     * Colour data that each newly painted cell gets by reference. The palette sets it from the
     * device family's TextEmojiManager, and onColorChange sets it to decimal R, G, B strings. For
     * device types that set neither, it stays null.
     */
    private List<String> mCurrentListColors;//当前超照上的颜色
    private static final String TAG = DrawAnimationActivity.class.getSimpleName();
    //已经选择的颜色的Index
    private static final String LAST_COLOR_SELECTED_INDEX = "DrawAnimationActivity_LAST_COLOR_SELECTED_INDEX";
    /**
     * Static, so all instances share it; onCreate overwrites it from the intent each time before
     * initView reads it.
     */
    static int mColumn;
    static int mRow;
    /**
     * Palette position restored from preferences. Positions are saved only from palette clicks, so
     * they fall within the seven swatches added in initView.
     */
    int mColorIndex = 0;//颜色偏移量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draw_activity);
        ButterKnife.bind(this);
        // The data is read only when the extra exists; otherwise mDrawItems stays null and
        // initView creates blank cells.
        if (getIntent() != null && getIntent().hasExtra(DRAW_DATA_KEY)) {
            DrawView.AnimationData data = getIntent().getParcelableExtra(DRAW_DATA_KEY);
            mDrawItems = data.getDrawItems();
        }
        // Grid size and index must be read before initView, because setColumnRow and the
        // blank-cell count depend on them.
        mColumn = getIntent().getIntExtra(DRAW_DATA_COLUMN, 0);
        mRow = getIntent().getIntExtra(DRAW_DATA_ROW, 0);
        mIndex = getIntent().getIntExtra(DRAW_DATA_KEY_INDEX, -1);
        initView();
    }

    private void initView() {
        mColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED_INDEX, 0);
        // Draw is checked before any listener is attached, so onCheckedChanged does not run for
        // this first state and draw starts as the default tool.
        mDrawCb.setChecked(true);
        mDrawCb.setOnCheckedChangeListener(this);
        mDragCb.setOnCheckedChangeListener(this);
        mEraserCb.setOnCheckedChangeListener(this);
        mChooseAllCb.setOnCheckedChangeListener(this);

        // The 1632, 1664 and 1696 types, plain and password variants, share one rule:
        // single-colour hides both pickers and seven-colour shows the palette strip. Any other
        // colour type leaves the visibility as the layout sets it.
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
            if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SINGLE) {
                mColorChooseRv.setVisibility(View.GONE);
                mColorBarView.setVisibility(View.GONE);
            } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                mColorChooseRv.setVisibility(View.VISIBLE);
                mColorBarView.setVisibility(View.GONE);
                // A horizontal LinearLayoutManager lays the swatches out as one row.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mColorChooseRv.setLayoutManager(manager);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                mDrawColorAdapter = new DrawColorAdapter();
                // Swatch positions are 0 red, 1 magenta, 2 yellow, 3 green, 4 cyan, 5 blue, 6
                // white, and these positions are what LAST_COLOR_SELECTED_INDEX stores.
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
                mColorChooseRv.setAdapter(mDrawColorAdapter);
                mDrawColorAdapter.notifyDataSetChanged();
                // A swatch click saves its position for next time, moves the highlight and turns
                // the swatch colour into the device family's colour data. Plain and password
                // variants of a size use the same manager.
                mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
                    @Override
                    public void onItemClick(int position, DrawColorAdapter.ColorItem data, View v) {
                        //记住上一次选择的颜色IndEx
                        CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX, position);
                        mDrawColorAdapter.setClickIndex(position);
                        /*
                         * 控制颜色变化
                         * */
                        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {//1632
                            mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(data.color);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                            mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(data.color);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                            mCurrentListColors = TextEmojiManager1664.getColorDataWithColor(data.color);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                            mCurrentListColors = TextEmojiManager1664.getColorDataWithColor(data.color);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                            mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(data.color);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                            mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(data.color);
                        }
                    }
                });
                // This restores the highlight and mCurrentListColors from the saved position
                // without a click, so a cell painted before any swatch is touched already gets
                // that colour.
                mDrawColorAdapter.setClickIndex(mColorIndex);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                    mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                    mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                    mCurrentListColors = TextEmojiManager1664.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                    mCurrentListColors = TextEmojiManager1664.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                    mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                    mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                }
            }
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
            mColorChooseRv.setVisibility(View.GONE);
            mColorBarView.setVisibility(View.VISIBLE);
            // For type 5, mCurrentListColors is filled by onColorChange, first with the starting
            // colour the bar is given.
            mColorBarView.setOnColorChangerListener(this);
            mColorBarView.setCurrentColor(0xFF00FFD2);
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
            mColorChooseRv.setVisibility(View.GONE);
            mColorBarView.setVisibility(View.GONE);
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
            mColorChooseRv.setVisibility(View.GONE);
            mColorBarView.setVisibility(View.GONE);
        }

        // Grid dimensions are set on the view before its data, matching the order used for both
        // the received and the blank grid.
        mDrawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(this);
        // A received, non-empty list is loaded into both the adapter and the view; an empty list
        // counts as missing and gets blank cells.
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mDrawView.setData(mDrawItems);
        } else {
            // Blank grid: column × row cells, each off ("false") with no colours. For example 4
            // columns × 3 rows gives 12 cells. A device type, or family colour type, not named in
            // the chain below adds nothing, so the grid stays empty.
            int count = mColumn * mRow;
            for (int i = 0; i < count; i++) {
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SINGLE) {
                        mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
                    } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
                    } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {
                        mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
                    }
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    mAdapter.addData(new DrawView.DrawItem(String.valueOf(false), null));
                }
            }
            // The view gets the adapter's own data set, so positions in DrawView callbacks index
            // the same cells that mAdapter.getItem returns.
            mDrawView.setData(mAdapter.getDataSet());
        }
        // Each callback changes the cell object in place and does not call setData again.
        mDrawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CLog.i(TAG, "onItemClick>>>" + position);
                // For a tap, the colour is assigned first and the on/off flag toggled after, so a
                // cell tapped off still ends up with this colour's int.
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                    // In the family, only seven-colour devices assign colours on a tap;
                    // single-colour and colourful cells just toggle their flag and keep whatever
                    // colours they had.
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                        }
                    }
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    drawItem.colors = mCurrentListColors;
                    drawItem.color = TextEmojiManagerA.getColorWithColorData(mCurrentListColors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    // 1248 and 536 cells always get the 1632 manager's WHITE list, and their
                    // display colour is derived from that list.
                    drawItem.colors = TextEmojiManager1632.WHITE;
                    drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    drawItem.colors = TextEmojiManager1632.WHITE;
                    drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                }
                // A tap toggles the on/off flag, which is stored as the string "true" or "false".
                // Any other text, including null, reads as off. A cell turned off loses its colour
                // list, as under the eraser.
                drawItem.data = String.valueOf(!Boolean.valueOf(drawItem.data));
                if (!Boolean.valueOf(drawItem.data)) drawItem.colors = null;
            }

            @Override
            public void onItemMove(int position) {
                CLog.i(TAG, "onItemMove>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                            drawItem.colors = mCurrentListColors;
                            drawItem.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                        }
                    }
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    drawItem.colors = mCurrentListColors;
                    drawItem.color = TextEmojiManagerA.getColorWithColorData(mCurrentListColors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    drawItem.colors = TextEmojiManager1632.WHITE;
                    drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    drawItem.colors = TextEmojiManager1632.WHITE;
                    drawItem.color = TextEmojiManager1632.getColorWithColorData(drawItem.colors);
                }
                // Unconditional on, unlike onItemClick, so several move events on the same cell
                // leave it lit.
                drawItem.data = String.valueOf(true);
            }

            @Override
            public void onItemClear(int position) {
                CLog.i(TAG, "onItemClear>>>" + position);
                DrawView.DrawItem drawItem = mAdapter.getItem(position);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        drawItem.colors = null;
                    }
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    drawItem.colors = null;
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    drawItem.colors = null;
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    drawItem.colors = null;
                }
                drawItem.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scale) {
                // The scale is shown as a truncated percentage: 1.25 becomes "125%" and 0.999
                // becomes "99%".
                mZoomTv.setText(((int) (scale * 100)) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        // Inside this method the local R hides the resource class R, so any resource reference
        // here would need its full name.
        int R = Color.red(color);
        int B = Color.blue(color);
        int G = Color.green(color);
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(R));
        list.add(String.valueOf(G));
        list.add(String.valueOf(B));
        mCurrentListColors = list;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.draw_cb:
                if (isChecked) {
                    mDrawView.setMoveFlag(false);
                    mDrawView.setClearFlag(false);
                    // The listener is detached while the other box is unchecked, so its own
                    // unchecked branch does not run and reset clickability in the middle of this
                    // switch.
                    mDragCb.setOnCheckedChangeListener(null);
                    mDragCb.setChecked(false);
                    mDragCb.setOnCheckedChangeListener(this);
                    mEraserCb.setOnCheckedChangeListener(null);
                    mEraserCb.setChecked(false);
                    mEraserCb.setOnCheckedChangeListener(this);
                    // The active tool becomes unclickable and the other two clickable, so the user
                    // can change tools only by picking another one.
                    mDrawCb.setClickable(false);
                    mEraserCb.setClickable(true);
                    mDragCb.setClickable(true);
                } else {
                    mDrawCb.setClickable(true);
                }
                break;
            case R.id.drag_cb:
                if (isChecked) {
                    mDrawView.setMoveFlag(true);
                    mDrawView.setClearFlag(false);
                    mDrawCb.setOnCheckedChangeListener(null);
                    mDrawCb.setChecked(false);
                    mDrawCb.setOnCheckedChangeListener(this);
                    mEraserCb.setOnCheckedChangeListener(null);
                    mEraserCb.setChecked(false);
                    mEraserCb.setOnCheckedChangeListener(this);
                    mDrawCb.setClickable(true);
                    mEraserCb.setClickable(true);
                    mDragCb.setClickable(false);
                } else {
                    mDragCb.setClickable(true);
                }
                break;
            case R.id.eraser_cb:
                if (isChecked) {
                    mDrawView.setMoveFlag(false);
                    mDrawView.setClearFlag(true);
                    mDrawCb.setOnCheckedChangeListener(null);
                    mDrawCb.setChecked(false);
                    mDrawCb.setOnCheckedChangeListener(this);
                    mDragCb.setOnCheckedChangeListener(null);
                    mDragCb.setChecked(false);
                    mDragCb.setOnCheckedChangeListener(this);
                    mDrawCb.setClickable(true);
                    mEraserCb.setClickable(false);
                    mDragCb.setClickable(true);
                } else {
                    mEraserCb.setClickable(true);
                }

                break;
            // Checking "choose all" lights every cell with the current colour; unchecking it turns
            // every cell off through clearData.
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
        showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DrawAnimationActivity.this.finish();
            }
        });
    }

    /**
     * ButterKnife routes clicks on these five views to this method after ButterKnife.bind in
     * onCreate.
     */
    @OnClick({R.id.exit_btn, R.id.save_iv, R.id.zoom_increase_img, R.id.zoom_decrease_img, R.id.delete_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DrawAnimationActivity.this.finish();
                    }
                });
                break;
            case R.id.save_iv:
                saveData();
                break;
            case R.id.zoom_increase_img:
                // Zooming switches back to the draw tool by hand, setting the same flags,
                // checkboxes and clickability as checking draw_cb, with listeners detached so
                // onCheckedChanged does not run. It then passes a signed step of 0.1 to setScale.
                mDrawView.setMoveFlag(false);
                mDragCb.setOnCheckedChangeListener(null);
                mDragCb.setChecked(false);
                mDragCb.setOnCheckedChangeListener(this);
                mDrawCb.setOnCheckedChangeListener(null);
                mDrawCb.setChecked(true);
                mDrawCb.setOnCheckedChangeListener(this);
                mEraserCb.setOnCheckedChangeListener(null);
                mEraserCb.setChecked(false);
                mEraserCb.setOnCheckedChangeListener(this);
                mDrawView.setClearFlag(false);
                mDrawCb.setClickable(false);
                mEraserCb.setClickable(true);
                mDragCb.setClickable(true);
                mDrawView.setScale(0.1f);
                break;
            case R.id.zoom_decrease_img:
                mDrawView.setMoveFlag(false);
                mDragCb.setOnCheckedChangeListener(null);
                mDragCb.setChecked(false);
                mDragCb.setOnCheckedChangeListener(this);
                mDrawCb.setOnCheckedChangeListener(null);
                mDrawCb.setChecked(true);
                mDrawCb.setOnCheckedChangeListener(this);
                mEraserCb.setOnCheckedChangeListener(null);
                mEraserCb.setChecked(false);
                mEraserCb.setOnCheckedChangeListener(this);
                mDrawView.setClearFlag(false);
                mDrawCb.setClickable(false);
                mEraserCb.setClickable(true);
                mDragCb.setClickable(true);
                // The negative step is the only difference from the zoom-increase case above.
                mDrawView.setScale(-0.1f);
                break;
            case R.id.delete_cb:
                // The delete prompt appears only when at least one cell is lit. Confirming it
                // clears the grid and unchecks "choose all" with its listener detached, so
                // clearData is not run a second time.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDrawView.setMoveFlag(false);
                            clearData();
                            mChooseAllCb.setOnCheckedChangeListener(null);
                            mChooseAllCb.setChecked(false);
                            mChooseAllCb.setOnCheckedChangeListener(DrawAnimationActivity.this);
                        }
                    });
                }
                break;
        }
    }

    /*
     * 是否有灯点亮
     * */
    private boolean checkClick() {
        // Starts from cell 0 and ORs in every other cell's flag, so the result is true when any
        // cell's data reads "true". The loop runs to the end even after a lit cell is found.
        boolean contain = Boolean.valueOf(mAdapter.getItem(0).data);
        for (int i = 1; i < mAdapter.getCount(); i++) {
            DrawView.DrawItem dataBeans = mAdapter.getItem(i);
            contain = contain | Boolean.valueOf(dataBeans.data);
        }
        return contain;
    }

    private void saveData() {
        // Wraps the adapter's current data set, with all in-place edits, in a new AnimationData.
        // It returns that with the unchanged index as RESULT_OK and closes the activity.
        Intent intent = new Intent();
        DrawView.AnimationData data = new DrawView.AnimationData(mAdapter.getDataSet());
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
        // onCreate.
        intent.putExtra(DRAW_DATA_KEY, (Parcelable) data);
        intent.putExtra(DRAW_DATA_KEY_INDEX, mIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void clearData() {
        // Every cell is turned off. Colour lists are dropped under the same rules as the eraser,
        // so family devices that are not seven-colour keep their colours.
        for (DrawView.DrawItem dataBeans : mAdapter.getDataSet()) {
            dataBeans.data = String.valueOf(false);
            if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    dataBeans.colors = null;
                }
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                dataBeans.colors = null;
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                dataBeans.colors = null;
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                dataBeans.colors = null;
            }
        }
        // setData is called again here because this bulk change is not reported by DrawView the
        // way single-cell edits are.
        mDrawView.setData(mAdapter.getDataSet());
    }

    /*
     *  全亮
     * */
    private void setAllItemsWithColor(List<String> listColors) {
        // Every cell gets the same list object, not a copy. 1248 and 536 use WHITE whatever
        // listColors holds, and family devices that are not seven-colour keep their old colours.
        for (DrawView.DrawItem dataBeans : mAdapter.getDataSet()) {
            if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                        dataBeans.colors = listColors;
                        dataBeans.color = TextEmojiManager1632.getColorWithColorData(listColors);
                    } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                        dataBeans.colors = listColors;
                        dataBeans.color = TextEmojiManager1632.getColorWithColorData(listColors);
                    } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                        dataBeans.colors = listColors;
                        dataBeans.color = TextEmojiManager1664.getColorWithColorData(listColors);
                    } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                        dataBeans.colors = listColors;
                        dataBeans.color = TextEmojiManager1664.getColorWithColorData(listColors);
                    } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                        dataBeans.colors = listColors;
                        dataBeans.color = TextEmojiManager1696.getColorWithColorData(listColors);
                    } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                        dataBeans.colors = listColors;
                        dataBeans.color = TextEmojiManager1696.getColorWithColorData(listColors);
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                dataBeans.colors = listColors;
                dataBeans.color = TextEmojiManagerA.getColorWithColorData(listColors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                dataBeans.colors = TextEmojiManager1632.WHITE;
                dataBeans.color = TextEmojiManager1632.getColorWithColorData(dataBeans.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                dataBeans.colors = TextEmojiManager1632.WHITE;
                dataBeans.color = TextEmojiManager1632.getColorWithColorData(dataBeans.colors);
            }
            // Every cell is lit whichever colour branch ran, including cells whose colours were
            // left unchanged.
            dataBeans.data = String.valueOf(true);
        }
        // The updated list is passed to the view again, as in clearData, so DrawView gets the bulk
        // change.
        mDrawView.setData(mAdapter.getDataSet());
    }
}
