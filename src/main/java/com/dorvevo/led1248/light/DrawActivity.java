/*
 * Runs the editor for one pixel drawing on an mColumn × mRow grid of on/off cells, which it saves
 * into a cached list of drawings. A caller uses one of the static start methods to set the cache
 * key and grid size in static fields, and can pass existing cells and their list position as
 * Intent extras. onCreate reads those extras, builds the grid and colour pickers in initView, and
 * then loads the saved list. Taps, drags and eraser strokes on DrawView come back through its
 * listener and change the adapter's cells. Three mode checkboxes act as an exclusive switch.
 * Saving replaces or prepends the drawing, writes the list on a background executor and closes the
 * screen.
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
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;
import com.dorvevo.library.widget.international.AppCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for the mode and choose-all checkboxes and for the colour bar. The device
 * type and colour type read from DeviceManager decide the branch at every step.
 */
public class DrawActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ColorBarView.OnColorChangeListener {
    private final static String TAG = DrawActivity.class.getSimpleName();
    /**
     * Cache key for both reading and writing the drawing list. It is static and is set only by
     * start, so start must run before this activity is created.
     */
    private static String DRAW_DATA_KEY;
    /**
     * Grid column and row counts. Like the key, they are set by start and read in initView.
     */
    static int mColumn;
    static int mRow;
    /**
     * Preference key under which the palette click handler stores the chosen palette position.
     */
    private final static String LAST_COLOR_SELECTED_INDEX="DrawActivity_LAST_COLOR_SELECTED_INDEX";

    @BindView(R.id.zoom_decrease_img)
    ImageView zoomDecreaseImg;
    @BindView(R.id.zoom_tv)
    TextView mZoomTv;
    @BindView(R.id.zoom_increase_img)
    ImageView zoomIncreaseImg;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.draw_view)
    DrawView mDrawView;
    @BindView(R.id.color_bar_view)
    ColorBarView mColorBarView;
    @BindView(R.id.drag_layout)
    RelativeLayout mDragLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.delete_cb)
    ImageView mDeleteCb;
    @BindView(R.id.save_iv)
    ImageView mSaveIv;

    @BindView(R.id.draw_cb)
    CheckBox mDrawCb;
    @BindView(R.id.drag_cb)
    CheckBox mDragCb;
    @BindView(R.id.eraser_cb)
    CheckBox mEraserCb;
    @BindView(R.id.choose_all_cb)
    AppCheckBox mChooseAllCb;
    @BindView(R.id.exit_btn)
    ImageButton mExitBtn;

    @BindView(R.id.color_choose_rv)
    RecyclerView mColorChooseRv;
    /**
     * Created only for palette devices with the seven-colour type. It stays null on every other
     * path.
     */
    DrawColorAdapter mDrawColorAdapter;

    DrawAdapter mAdapter;
    /**
     * Saved drawings read from the cache in onCreate. saveData changes this list and writes it
     * back.
     */
    DrawView.DrawListDatas mDrawListDatas;

    /**
     * Cells passed in by the editing variant of start. Null for a new drawing.
     */
    List<DrawView.DrawItem> mDrawItems;
    /**
     * Position of the edited drawing in mDrawListDatas.data. The value -1 marks a new drawing,
     * which saveData puts at the front of the list.
     */
    int mIndex = -1;
    int mColorIndex=0;

    /**
     * Colour data given to newly lit cells. It stays null until the palette or the colour bar sets
     * it. For COOLED_A it holds three decimal strings in red, green, blue order.
     */
    List<String> mCurrentListColors;




    /**
     * Starts the screen for a new drawing. The static fields are written before startActivity so
     * onCreate can see them. No extras are sent, so mIndex stays -1.
     */
    public static void start(Activity activity, String dataKey, int column, int row) {
        DRAW_DATA_KEY = dataKey;
        mColumn = column;
        mRow = row;
        activity.startActivity(new Intent(activity, DrawActivity.class));
    }

    /**
     * Starts the screen to edit an existing drawing. The cast means the list must really be an
     * ArrayList of Parcelable items, otherwise it throws ClassCastException. The index tells
     * saveData which entry to replace.
     */
    public static void start(Activity activity, List<DrawView.DrawItem> list, int index, String dataKey, int column, int row) {
        DRAW_DATA_KEY = dataKey;
        mColumn = column;
        mRow = row;
        Intent intent = new Intent(activity, DrawActivity.class);
        intent.putParcelableArrayListExtra("DRAW_VIEW_DATA", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("DRAW_VIEW_DATA_index", index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draw_activity);
        ButterKnife.bind(this);
        // Extras are read before initView because initView chooses between the given cells and a
        // blank grid based on mDrawItems.
        if (getIntent() != null && getIntent().hasExtra("DRAW_VIEW_DATA")) {
            mDrawItems = getIntent().getParcelableArrayListExtra("DRAW_VIEW_DATA");
            mIndex = getIntent().getIntExtra("DRAW_VIEW_DATA_index",-1);
        }
        initView();
        // Loaded after the grid is built. The list is only used when saving.
        mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
        // Nothing is cached yet under this key, so the screen starts from an empty container.
        if (mDrawListDatas == null)
            mDrawListDatas = new DrawView.DrawListDatas();
    }

    private void initView() {

        // The palette position is read before the palette is built, because the seven-colour
        // branch restores both the highlight and the colours from it.
        mColorIndex=CoolLED.getInstance().readInt(LAST_COLOR_SELECTED_INDEX,0);
        // The box is checked before any listener is attached, so onCheckedChanged does not run for
        // this initial state.
        mDrawCb.setChecked(true);
        mDrawCb.setOnCheckedChangeListener(this);
        mDragCb.setOnCheckedChangeListener(this);
        mEraserCb.setOnCheckedChangeListener(this);
        mChooseAllCb.setOnCheckedChangeListener(this);

        // device types 3, 12, 7, 11, 9 and 10 take their colours from the palette list
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
            // A single-colour panel gets neither the palette nor the colour bar.
            if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SINGLE) {
                mColorChooseRv.setVisibility(View.GONE);
                mColorBarView.setVisibility(View.GONE);
            } else if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                mColorChooseRv.setVisibility(View.VISIBLE);
                mColorBarView.setVisibility(View.GONE);

                // A horizontal layout manager shows the palette as one scrolling row.
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
                mColorChooseRv.setLayoutManager(linearLayoutManager);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mDrawColorAdapter=new DrawColorAdapter();
                // Seven entries are added, so positions 0 to 6 are the only values the click
                // handler can store under LAST_COLOR_SELECTED_INDEX.
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
                mDrawColorAdapter.addData(new DrawColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
                mColorChooseRv.setAdapter(mDrawColorAdapter);
                mDrawColorAdapter.notifyDataSetChanged();
                mDrawColorAdapter.setOnItemClickListener(new OnItemClickListener<DrawColorAdapter.ColorItem>() {
                    @Override
                    public void onItemClick(int position, DrawColorAdapter.ColorItem item, View view) {
                        // The position is stored before the colours are recomputed, so the same
                        // choice is restored the next time the screen opens.
                        CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED_INDEX,position);
                        mDrawColorAdapter.setClickIndex(position);
                        // The X and password variants of each panel size share one emoji manager,
                        // so each pair turns the chosen colour into colour data the same way.
                        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632)
                            mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(item.color);
                        else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD)
                            mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(item.color);
                        else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664)
                            mCurrentListColors=TextEmojiManager1664.getColorDataWithColor(item.color);
                        else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD)
                            mCurrentListColors = TextEmojiManager1664.getColorDataWithColor(item.color);
                        else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696)
                            mCurrentListColors = TextEmojiManager1696.getColorDataWithColor(item.color);
                        else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD)
                            mCurrentListColors=TextEmojiManager1696.getColorDataWithColor(item.color);
                    }
                });
                // Uses the stored position to restore the highlight and fill mCurrentListColors
                // before any cell is drawn. getData needs that position to lie within the seven
                // entries.
                mDrawColorAdapter.setClickIndex(mColorIndex);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632)
                    mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD)
                    mCurrentListColors = TextEmojiManager1632.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664)
                    mCurrentListColors=TextEmojiManager1664.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD)
                    mCurrentListColors = TextEmojiManager1664.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696)
                    mCurrentListColors=TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
                else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD)
                    mCurrentListColors=TextEmojiManager1696.getColorDataWithColor(mDrawColorAdapter.getData(mColorIndex).color);
            }
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
            mColorChooseRv.setVisibility(View.GONE);
            mColorBarView.setVisibility(View.VISIBLE);
            // The listener must be registered before setCurrentColor so that the starting colour
            // reaches onColorChange.
            mColorBarView.setOnColorChangerListener(this);
            // The bar tells onColorChange the starting colour, which fills mCurrentListColors.
            mColorBarView.setCurrentColor(Color.parseColor("#00FFD2"));
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
            // These two types have no colour picker. Their cells are always given
            // TextEmojiManager1632.WHITE.
            mColorChooseRv.setVisibility(View.GONE);
            mColorBarView.setVisibility(View.GONE);
        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
            mColorChooseRv.setVisibility(View.GONE);
            mColorBarView.setVisibility(View.GONE);
        }

        // Grid size is given to the view before any data.
        mDrawView.setColumnRow(mColumn, mRow);
        mAdapter = new DrawAdapter(DrawActivity.this);
        // Given cells are used as they are, and both the adapter and the view get that same list.
        if (mDrawItems != null && mDrawItems.size() > 0) {
            mAdapter.addData(mDrawItems);
            mDrawView.setData(mDrawItems);
        } else {
            // A new drawing gets one cell per grid position. For example, 4 columns × 3 rows gives
            // 12 cells, all stored as "false". For a palette device whose colour type is not
            // seven-colour, the loop adds nothing.
            int length = mColumn * mRow;
            for (int i = 0; i < length; ++i) {
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
                ) {

                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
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
            mDrawView.setData(mAdapter.getDataSet());

        }
        // The view reports the position of the touched cell. Each handler looks that cell up in
        // the adapter and changes it in place.
        mDrawView.setOnItemClickListener(new DrawView.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CLog.i(TAG, "onItemClick>>>" + position);
                DrawView.DrawItem item = mAdapter.getItem(position);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
                ) {

                    // On palette devices, colours are assigned only when the tap turns a cell on.
                    // The other device types assign colours before the toggle whatever the cell's
                    // state is.
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        // A cell the tap turns on takes the current colours.
                        if (!Boolean.valueOf(item.data)) {
                            if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                                item.colors = mCurrentListColors;
                                item.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                            }
                            else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                                item.colors = mCurrentListColors;
                                item.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                            }
                            else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                                item.colors = mCurrentListColors;
                                item.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                            }
                            else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                                item.colors = mCurrentListColors;
                                item.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                                item.colors = mCurrentListColors;
                                item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                                item.colors = mCurrentListColors;
                                item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                            }
                        }
                    }

                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    item.colors = mCurrentListColors;
                    item.color = TextEmojiManagerA.getColorWithColorData(mCurrentListColors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    // 536 and 1248 panels always draw with the fixed WHITE data, whatever the
                    // current colour is.
                    item.colors = TextEmojiManager1632.WHITE;
                    item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    item.colors = TextEmojiManager1632.WHITE;
                    item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                }
                // Toggles the cell. Any stored text other than "true" parses as false, so such a
                // cell turns on. A cell turned off loses its colours, as under the eraser.
                item.data = String.valueOf(!Boolean.valueOf(item.data));
                if (!Boolean.valueOf(item.data)) item.colors = null;

            }

            // A drag always lights the cell and gives it the current colours again, even if it was
            // already on. So dragging over lit cells repaints them, while tapping them turns them
            // off.
            @Override
            public void onItemMove(int position) {
                CLog.i(TAG, "onItemMove>>>" + position);
                DrawView.DrawItem item = mAdapter.getItem(position);
                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
                ) {

                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {

                        if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                            item.colors = mCurrentListColors;
                            item.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                        }
                        else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD){
                            item.colors = mCurrentListColors;
                            item.color = TextEmojiManager1632.getColorWithColorData(mCurrentListColors);
                        }
                        else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664){
                            item.colors = mCurrentListColors;
                            item.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                        }
                        else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                            item.colors = mCurrentListColors;
                            item.color = TextEmojiManager1664.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                            item.colors = mCurrentListColors;
                            item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                        } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                            item.colors = mCurrentListColors;
                            item.color = TextEmojiManager1696.getColorWithColorData(mCurrentListColors);
                        }
                    }

                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    item.colors = mCurrentListColors;
                    item.color = TextEmojiManagerA.getColorWithColorData(mCurrentListColors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    item.colors = TextEmojiManager1632.WHITE;
                    item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    item.colors = TextEmojiManager1632.WHITE;
                    item.color = TextEmojiManager1632.getColorWithColorData(item.colors);
                }
                // A single-colour palette device reaches this line with no colour set, so its cell
                // is lit with whatever colours it already had.
                item.data = String.valueOf(true);
            }

            // Eraser strokes turn the cell off. Only colors is cleared and item.color keeps its
            // last value.
            @Override
            public void onItemClear(int position) {
                CLog.i(TAG, "onItemClear>>>" + position);
                DrawView.DrawItem item = mAdapter.getItem(position);

                if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                        || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
                ) {

                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        item.colors = null;
                    }

                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                    item.colors = null;
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                    item.colors = null;
                } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                    item.colors = null;
                }
                item.data = String.valueOf(false);
            }

            @Override
            public void onScale(float scaleValue) {
                // The scale factor is shown as a whole percentage, truncated by the int cast. For
                // example, 1.25 shows "125%" and 0.999 shows "99%".
                mZoomTv.setText((int) (scaleValue * 100) + "%");
            }
        });
    }

    @Override
    public void onColorChange(int color) {
        // Splits the colour into channels of 0 to 255. For example, #00FFD2 becomes "0", "255",
        // "210".
        int red = Color.red(color);
        int green = Color.green(color);//获取g
        int blue = Color.blue(color);//获取b
        List<String> currentPicColor = new ArrayList<>();
        currentPicColor.add(String.valueOf(red));
        currentPicColor.add(String.valueOf(green));
        currentPicColor.add(String.valueOf(blue));
        // A new list is built on each change, so cells that already took the old list keep their
        // colours.
        mCurrentListColors = currentPicColor;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The three mode boxes behave like radio buttons. Checking one unchecks the other two with
        // their listeners detached, so their handlers do not run in a loop. The checked box is
        // made unclickable so the user cannot leave the screen with no mode selected.
        switch (buttonView.getId()) {
            case R.id.draw_cb:
                if (isChecked) {
                    // Draw mode turns off both dragging and erasing in the view, so touches reach
                    // onItemClick.
                    mDrawView.setMoveFlag(false);
                    mDrawView.setClearFlag(false);
                    mDragCb.setOnCheckedChangeListener(null);
                    mDragCb.setChecked(false);
                    mDragCb.setOnCheckedChangeListener(this);
                    mEraserCb.setOnCheckedChangeListener(null);
                    mEraserCb.setChecked(false);
                    mEraserCb.setOnCheckedChangeListener(this);
                    mDrawCb.setClickable(false);
                    mEraserCb.setClickable(true);
                    mDragCb.setClickable(true);
                } else {
                    mDrawCb.setClickable(true);
                }
                break;
            case R.id.drag_cb:
                if (isChecked) {
                    // Drag mode sets the move flag in the view, which fires onItemMove.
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
                    // Eraser mode sets the clear flag in the view, which fires onItemClear.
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
            case R.id.choose_all_cb:
                // Checking lights every cell with the current colours. Unchecking clears the whole
                // grid.
                if (isChecked) setAllItemsWithColor(mCurrentListColors);
                else clearData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. The dialog's confirm button closes the screen without saving.
        showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @OnClick({R.id.zoom_increase_img, R.id.zoom_decrease_img
            , R.id.delete_cb, R.id.save_iv, R.id.exit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_cb:
                // The delete dialog opens only when at least one cell is on.
                if (checkClick()) {
                    showTipsDialog(getResources().getString(R.string.delete_draw), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDrawView.setMoveFlag(false);
                            clearData();
                            // The choose-all box is unchecked with its listener detached so its
                            // handler does not run again after the grid has just been cleared.
                            mChooseAllCb.setOnCheckedChangeListener(null);
                            mChooseAllCb.setChecked(false);
                            mChooseAllCb.setOnCheckedChangeListener(DrawActivity.this);
                        }
                    });
                }
                break;
            case R.id.save_iv:
                saveData();
                break;
            case R.id.exit_btn:
                showTipsDialog(getResources().getString(R.string.ask_to_save), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.zoom_increase_img:
                //放大
                mDrawView.setMoveFlag(false);
                // Listeners are detached so zooming forces draw mode without running the mode
                // handlers. The move and clear flags and the clickable states are reset directly
                // instead.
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
                // Zooming changes the view's scale by steps of 0.1. The new value comes back
                // through onScale to update the label.
                mDrawView.setScale(0.1f);
                break;
            case R.id.zoom_decrease_img:
                //缩小
                mDrawView.setMoveFlag(false);
                // Zooming out forces draw mode in the same way as zooming in.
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
                mDrawView.setScale(-0.1f);
                break;
        }
    }

    private boolean checkClick() {
        // The result is true if any cell is on; an empty grid gives false.
        boolean isChecked = false;
        for (int i = 0; i < mAdapter.getCount(); ++i) {
            // Boolean.valueOf on a String is true only for "true", in any letter case. Null or any
            // other text counts as off.
            isChecked |= Boolean.valueOf(mAdapter.getItem(i).data);
        }
        return isChecked;
    }

    private void saveData() {
        // An edited drawing replaces its entry in place. The index must be below the size of the
        // loaded list, or set throws IndexOutOfBoundsException.
        if (mIndex >= 0) {
            mDrawListDatas.data.set(mIndex, new DrawView.DrawListData(mAdapter.getDataSet()));
        } else {
            // A new drawing goes first. For example, saved [A, B] becomes [new, A, B].
            List<DrawView.DrawListData> data = new ArrayList<>();
            data.add(new DrawView.DrawListData(mAdapter.getDataSet()));
            data.addAll(mDrawListDatas.data);
            mDrawListDatas.data = data;
        }
        // The cache write runs on the shared executor, and finish follows at once without waiting
        // for it. The write reads mDrawListDatas after the screen has closed.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(mDrawListDatas, DRAW_DATA_KEY);
            }
        });
        finish();
    }

    /**
     * Turns every cell off and drops its colours under the same device conditions as onItemClear.
     * It then passes the data to the view again so the grid redraws.
     */
    private void clearData() {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            item.data = String.valueOf(false);
            if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
            ) {
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    item.colors = null;
                }
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                item.colors = null;
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                item.colors = null;
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                item.colors = null;
            }
        }
        mDrawView.setData(mAdapter.getDataSet());
    }

    /**
     * Lights every cell with the same colour rules as onItemMove. Every cell that takes
     * currentPicColor shares that one list object. The data is then passed to the view again so
     * the grid redraws.
     */
    private void setAllItemsWithColor(List<String> currentPicColor) {
        for (DrawView.DrawItem item : mAdapter.getDataSet()) {
            if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696
                    || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD
            ) {

                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {

                    if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                        item.colors = currentPicColor;
                        item.color=TextEmojiManager1632.getColorWithColorData(currentPicColor);
                    }
                    else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                        item.colors = currentPicColor;
                        item.color=TextEmojiManager1632.getColorWithColorData(currentPicColor);
                    }
                    else if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664){
                        item.colors = currentPicColor;
                        item.color=TextEmojiManager1664.getColorWithColorData(currentPicColor);
                    }
                    else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD){
                        item.colors = currentPicColor;
                        item.color=TextEmojiManager1664.getColorWithColorData(currentPicColor);
                    }
                    else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696){
                        item.colors = currentPicColor;
                        item.color=TextEmojiManager1696.getColorWithColorData(currentPicColor);
                    }
                    else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                        item.colors = currentPicColor;
                        item.color=TextEmojiManager1696.getColorWithColorData(currentPicColor);
                    }
                }
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                item.colors = currentPicColor;
                item.color=TextEmojiManagerA.getColorWithColorData(currentPicColor);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_536) {
                item.colors = TextEmojiManager1632.WHITE;
                item.color=TextEmojiManager1632.getColorWithColorData(item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                item.colors = TextEmojiManager1632.WHITE;
                item.color=TextEmojiManager1632.getColorWithColorData(item.colors);
            }
            item.data = String.valueOf(true);
        }

        mDrawView.setData(mAdapter.getDataSet());

    }
}
