/*
 * Shows a bottom-anchored dialog where the user either colours the characters of a text/emoji item
 * list or picks a preset multicolour pattern with a speed. Two radio buttons switch
 * `isCustomColor`, which decides both which panel is visible and which `ColorChooseListener`
 * callback the confirm button fires. In custom mode, the preset colour row, the colour bar and the
 * auto-colour row all write colours into the `TextEmoji32Item` objects held by
 * `mTextEmojiAdapter`. Picking a preset clears the auto-colour highlight, and picking an auto
 * pattern clears the preset highlight, so at most one of the two rows stays highlighted. The
 * chosen preset index and the last colour-bar colour are saved to preferences, so they come back
 * the next time the dialog opens.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.CoolleduColorChooseDialogBinding;
import com.dorvevo.led1248.databinding.CoolleduColorfulItemBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.TextEmoji32Adapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the mode radio group and for the select-all checkbox, so the two
 * `onCheckedChanged` overloads below are told apart only by their parameter types.
 */
public class CoolleduColorChooseDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Preference key for the index of the last tapped preset colour, written only when a preset is
     * tapped and read back in `initView`.
     */
    private static final String LAST_COLOR_SELECTED = "CoolleduColorChooseDialog_LAST_COLOR_SELECTED";
    /**
     * Preference key for the last colour-bar colour, written on every colour-bar change.
     */
    private static final String LAST_CUSTOM_COLOR_SELECTED = "CoolleduColorChooseDialog_LAST_CUSTOM_COLOR_SELECTED";
    ColorChooseListener mListener;
    CoolleduColorChooseDialogBinding mBinding;
    TextColorAdapter mTextColorAdapter;
    TextEmoji32Adapter mTextEmojiAdapter;
    // 用户上一次选中的颜色索引，没有是-1，有则是>=0
    int mLastColorIndex = 0;
    // 用户当前选中的颜色
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);
    /**
     * Holds the 1-based `ColorfulItem.index` of the chosen pattern, not a list position; 0 means
     * no pattern is chosen, so no cell is highlighted.
     */
    int mColorfulIndex = 0;
    /**
     * Holds seek-bar progress, which is one less than the speed shown and reported; 229 survives
     * only when the constructor without colourful arguments is used.
     */
    int mColorfulSpeed = 229;
    AutoColorAdapter mAutoColorAdapter;
    ColorfulAdapter mColorfulAdapter;
    /**
     * Holds the auto-colour pattern type, used as the starting offset into the preset colours, or
     * -1 after a preset or colour-bar pick; it is sent back with the confirmed items.
     */
    int mCustomAutoSetColorType;
    /**
     * Selects which panel is shown at start and which callback the confirm button uses; the radio
     * group updates it while the dialog is open.
     */
    boolean isCustomColor = true;

    /**
     * This constructor stores currentColorfulSpeed as seek-bar progress, minus one, as the
     * TextEmoji32Items constructor does.
     */
    public CoolleduColorChooseDialog(Context context, boolean isCustomColor, int currentColorfulIndex, int currentColorfulSpeed, ColorChooseListener listener) {
        super(context);
        this.isCustomColor = isCustomColor;
        this.mColorfulIndex = currentColorfulIndex;
        this.mColorfulSpeed = currentColorfulSpeed - 1;
        this.mListener = listener;
    }

    /**
     * Builds the dialog without a text item list and shows it at once; the colourful index and
     * speed are passed straight to the constructor.
     */
    public static CoolleduColorChooseDialog showDialog(Activity activity, boolean isCustomColor, int currentColorfulIndex, int currentColorfulSpeed, ColorChooseListener listener) {
        CoolleduColorChooseDialog chooseDialog = new CoolleduColorChooseDialog(activity, isCustomColor, currentColorfulIndex, currentColorfulSpeed, listener);
        chooseDialog.show();
        return chooseDialog;
    }

    public static CoolleduColorChooseDialog showDialog(Activity activity, boolean isCustomColor, TextEmojiManager.TextEmoji32Items textEmoji32Items, ColorChooseListener listener) {
        CoolleduColorChooseDialog chooseDialog = new CoolleduColorChooseDialog(activity, isCustomColor, textEmoji32Items, listener);
        chooseDialog.show();
        return chooseDialog;
    }

    public static CoolleduColorChooseDialog showDialog(Activity activity, boolean isCustomColor, TextEmojiManager.TextEmoji32Items textEmoji32Items, int currentColorfulIndex, int currentColorfulSpeed, ColorChooseListener listener) {
        CoolleduColorChooseDialog chooseDialog = new CoolleduColorChooseDialog(activity, isCustomColor, textEmoji32Items, currentColorfulIndex, currentColorfulSpeed, listener);
        chooseDialog.show();
        return chooseDialog;
    }

    /**
     * Holds the items passed in by the caller; its list seeds the emoji adapter, and its mode,
     * bold and rotate values are copied into the result on confirm.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;

    /**
     * Takes both the text items and the colourful state, and converts speed to progress in the
     * same way as the first constructor.
     */
    public CoolleduColorChooseDialog(Context context, boolean isCustomColor, TextEmojiManager.TextEmoji32Items textEmoji32Items, int currentColorfulIndex, int currentColorfulSpeed, ColorChooseListener listener) {
        super(context);
        this.mTextEmoji32Items = textEmoji32Items;
        this.isCustomColor = isCustomColor;
        this.mColorfulIndex = currentColorfulIndex;
        this.mColorfulSpeed = currentColorfulSpeed - 1;
        this.mListener = listener;
    }

    /**
     * Leaves `mColorfulIndex` at 0 and `mColorfulSpeed` at 229, so the colourful panel opens with
     * no pattern highlighted and a displayed speed of 230.
     */
    public CoolleduColorChooseDialog(Context context, boolean isCustomColor, TextEmojiManager.TextEmoji32Items textEmoji32Items, ColorChooseListener listener) {
        super(context);
        this.isCustomColor = isCustomColor;
        this.mTextEmoji32Items = textEmoji32Items;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for no title bar before the content view is set, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolleduColorChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(mBinding.getRoot());
        // Builds all lists and listeners first, then `initWindowParams` places the window at the
        // bottom.
        initView();
        initWindowParams();
    }

    private void initView() {

        mBinding.cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 是否是定制的颜色
        if (isCustomColor) {
            mBinding.customColorBtn.setChecked(true);
            mBinding.colorfulBtn.setChecked(false);
            mBinding.customColorLayout.setVisibility(View.VISIBLE);
            mBinding.colorfulSetLayout.setVisibility(View.GONE);
        } else {
            mBinding.customColorBtn.setChecked(false);
            mBinding.colorfulBtn.setChecked(true);
            mBinding.customColorLayout.setVisibility(View.GONE);
            mBinding.colorfulSetLayout.setVisibility(View.VISIBLE);
        }
        // Attached after the initial checked state is set in code, so that setup does not run
        // `onCheckedChanged`.
        mBinding.menuGroup.setOnCheckedChangeListener(this);

        // 初始化颜色选择
        // 上一次选择的颜色索引
        mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, mLastColorIndex);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.colorRv.setLayoutManager(layoutManager);
        mBinding.colorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        // Sets a horizontal scroll on the manager that the preset colour list already uses.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mTextColorAdapter = new TextColorAdapter();
        // Builds seven preset colours in a fixed order; `autoSetColor` cycles through this same
        // list by position, so reordering it changes the auto patterns too.
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorRv.setAdapter(mTextColorAdapter);
        mTextColorAdapter.notifyDataSetChanged();

        mTextColorAdapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextColorAdapter.ColorItem item) {
                // A preset is applied only while at least one text item is selected; otherwise a
                // toast asks the user to select text first, and nothing is saved.
                if (!isAllunselcected()) {
                    mLastColorIndex = position;
                    // Only a tapped, non-negative position is saved; returning to an auto pattern
                    // clears the highlight but does not overwrite this preference.
                    CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);
                    mTextColorAdapter.setClickIndex(position);
                    mColorSelected = item.color;
                    setChosenTextEmojiItemWithSelectedColor(mColorSelected);
                    // 不使用自动颜色设置，须置为默认值
                    mCustomAutoSetColorType = -1;
                    // `mAutoColorAdapter` is assigned further down in `initView`, so this listener
                    // depends on taps only arriving after `initView` has finished.
                    mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_select_text_first));
                }
            }
        });
        // Restores the saved highlight and, for a valid index, makes that preset's colour the
        // current one; index 3, for example, yields the green entry.
        mTextColorAdapter.setClickIndex(mLastColorIndex);
        if (mLastColorIndex >= 0) {
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }

        // 上次自定义颜色
        int lastCustomColor = CoolLED.getInstance().readInt(LAST_CUSTOM_COLOR_SELECTED, mColorSelected);
        mBinding.colorBarView.setCurrentColor(lastCustomColor);
        mBinding.colorBarView.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // Saved on every change, so the bar reopens at the last colour even if the dialog
                // is closed with cancel.
                CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED, color);
                // Unlike the preset row, this applies with no selection check; when nothing is
                // selected, no item changes colour.
                setChosenTextEmojiItemWithSelectedColor(color);
                // 不使用自动颜色设置，须置为默认值
                mCustomAutoSetColorType = -1;
                mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);
            }
        });

        // Checking the box selects every item and unchecking clears them all;
        // `updateChooseAllTvState` detaches this listener briefly so it can uncheck without
        // clearing the selection.
        mBinding.chooseCb.setOnCheckedChangeListener(this);
        mTextEmojiAdapter = new TextEmoji32Adapter(getContext());
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mTextEmojiAdapter.setOnItemClickListener(new TextEmoji32Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap hands the position to the adapter; whether that toggles or sets a single
                // item is left to `TextEmoji32Adapter`.
                mTextEmojiAdapter.setSelectedIndex(position);
            }
        });

        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            // Checking here may run `selectAllText` while the adapter is still empty, so it is
            // called again once the data has been added.
            mBinding.chooseCb.setChecked(true);
            // Adds the caller's item objects, so colour and selection changes made in this dialog
            // land on those same objects.
            mTextEmojiAdapter.addData(mTextEmoji32Items.textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            selectAllText();
        }

        // 初始化自动颜色选择
        LinearLayoutManager autoColorLayoutManager = new LinearLayoutManager(getContext());
        mBinding.autoColorRv.setLayoutManager(autoColorLayoutManager);
        mBinding.autoColorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        autoColorLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mAutoColorAdapter = new AutoColorAdapter();
        // Seven auto-colour types, 0 to 6, one for each starting offset into the seven preset
        // colours.
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(0));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(1));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(2));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(3));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(4));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(5));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(6));
        mBinding.autoColorRv.setAdapter(mAutoColorAdapter);
        mAutoColorAdapter.notifyDataSetChanged();
        mAutoColorAdapter.setOnItemClickListener(new AutoColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AutoColorAdapter.AutoColorItem item) {
                // Records the pattern and recolours all items, whether or not they are selected,
                // then clears the preset highlight in memory only.
                mCustomAutoSetColorType = item.type;
                mAutoColorAdapter.setClickIndex(position);
                autoSetColor();
                mLastColorIndex = -1;
                mTextColorAdapter.setClickIndex(mLastColorIndex);
            }
        });
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            // The incoming items' saved auto type is used only when there are items; otherwise the
            // field keeps its default of 0.
            mCustomAutoSetColorType = mTextEmoji32Items.autoColorType;
        }
        mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);

        // 彩色模式
        GridLayoutManager colorfulLayoutManager = new GridLayoutManager(getOwnerActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.colorfulRv.setLayoutManager(colorfulLayoutManager);
        mBinding.colorfulRv.addItemDecoration(new GridSpaceItemDecoration(4, CoolLED.getInstance().dimen(R.dimen.dp_x15), CoolLED.getInstance().dimen(R.dimen.dp_x15)));
        mColorfulAdapter = new ColorfulAdapter();
        // Each cell's `index` runs from 1 to 14 and doubles as the value reported to the listener;
        // its adapter position is always `index - 1`.
        mColorfulAdapter.addData(new ColorfulItem(1, R.drawable.ic_auto_color1));
        mColorfulAdapter.addData(new ColorfulItem(2, R.drawable.ic_auto_color2));
        mColorfulAdapter.addData(new ColorfulItem(3, R.drawable.ic_auto_color3));
        mColorfulAdapter.addData(new ColorfulItem(4, R.drawable.ic_auto_color4));
        mColorfulAdapter.addData(new ColorfulItem(5, R.drawable.ic_auto_color5));
        mColorfulAdapter.addData(new ColorfulItem(6, R.drawable.ic_auto_color6));
        mColorfulAdapter.addData(new ColorfulItem(7, R.drawable.ic_auto_color7));
        mColorfulAdapter.addData(new ColorfulItem(8, R.drawable.ic_auto_color8));
        mColorfulAdapter.addData(new ColorfulItem(9, R.drawable.ic_auto_color9));
        mColorfulAdapter.addData(new ColorfulItem(10, R.drawable.ic_auto_color10));
        mColorfulAdapter.addData(new ColorfulItem(11, R.drawable.ic_auto_color11));
        mColorfulAdapter.addData(new ColorfulItem(12, R.drawable.ic_auto_color12));
        mColorfulAdapter.addData(new ColorfulItem(13, R.drawable.ic_auto_color13));
        mColorfulAdapter.addData(new ColorfulItem(14, R.drawable.ic_auto_color14));
        mBinding.colorfulRv.setAdapter(mColorfulAdapter);
        mColorfulAdapter.notifyDataSetChanged();

        mColorfulAdapter.setOnItemClickListener(new ColorfulAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int arrayIndex) {
                // Converts the 1-based index back to a position for highlighting; tapping the
                // third cell gives index 3 and highlights position 2.
                mColorfulAdapter.setSelectedIndex(arrayIndex - 1);
                mColorfulIndex = arrayIndex;
            }
        });
        // With the default index 0, this sets -1, which matches no position, so no cell is
        // highlighted.
        mColorfulAdapter.setSelectedIndex(mColorfulIndex - 1);

        // The label shows progress plus one, so progress 0 reads as speed 1.
        mBinding.speedTv.setText(": " + (mColorfulSpeed + 1));
        mBinding.speedSeekBar.setProgress(mColorfulSpeed);
        mBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the field and label change here; the speed is reported on confirm.
                mColorfulSpeed = progress;
                mBinding.speedTv.setText(": " + (mColorfulSpeed + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the mode current at the moment of the tap, which the radio group may
                // have changed since the dialog opened.
                if (isCustomColor) {
                    // With an empty list, custom mode reports nothing but still closes the dialog.
                    if (!mTextEmojiAdapter.isEmpty()) {
                        // Wraps the adapter's current items with the caller's mode, bold and
                        // rotate settings and the current auto type, which is -1 if a preset or
                        // bar colour was applied last.
                        TextEmojiManager.TextEmoji32Items temp = new TextEmojiManager.TextEmoji32Items(mTextEmojiAdapter.getDataSet(), mTextEmoji32Items.mode, mTextEmoji32Items.isBold, mTextEmoji32Items.rotate, mCustomAutoSetColorType);
                        if (mListener != null) {
                            mListener.onCustomChoose(true, temp);
                        }
                    }
                } else {
                    //彩色模式
                    if (mListener != null) {
                        // Converts progress back to the 1-based speed that the constructors take,
                        // so a caller who passes 230 gets 230 back if the bar is not moved.
                        mListener.onAutoColorChoose(false, mColorfulIndex, mColorfulSpeed + 1);
                    }
                }
                // Runs in both modes, so confirm always closes the dialog.
                dismiss();
            }
        });

    }

    private void initWindowParams() {
        // Together with the next line, this stops back-press and outside taps from closing the
        // dialog, leaving cancel and confirm as the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Bottom gravity, full width and wrap-content height make the dialog sit like a bottom
            // sheet over a transparent background.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the mode and panels unchanged.
        if (checkedId == R.id.custom_color_btn) {
            // 定制
            isCustomColor = true;
            mBinding.customColorLayout.setVisibility(View.VISIBLE);
            mBinding.colorfulSetLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.colorful_btn) {
            // 彩色模式
            isCustomColor = false;
            mBinding.customColorLayout.setVisibility(View.GONE);
            mBinding.colorfulSetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached from the select-all checkbox; the adapter is redrawn by the helper that is
        // called.
        if (isChecked) {
            selectAllText();
        } else {
            unSelectAllText();
        }
    }

    /**
     * Applies pattern `mCustomAutoSetColorType` to every item by walking the preset colours in a
     * cycle from that offset.
     */
    private void autoSetColor() {
        List<TextEmojiManager.TextEmoji32Item> items = new ArrayList<>();
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            items.add(item);
        }
        for (int i = 0; i < items.size(); i++) {
            TextEmojiManager.TextEmoji32Item item = items.get(i);
            // The colour index is `(type + i) % 7`; for type 2 and items 0 to 5, that gives
            // indexes 2, 3, 4, 5, 6, 0, so the sixth item wraps round to red.
            item.color = mTextColorAdapter.getItem((mCustomAutoSetColorType + i) % mTextColorAdapter.getCount()).color;
        }
        // The loop changed the item objects the adapter holds, so a redraw is enough to show the
        // new colours.
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 彩色模的数据类
     */
    public static class ColorfulItem {
        /**
         * Holds the 1-based pattern number that is reported on a tap.
         */
        int index;
        int imageId;
        /**
         * Set only by the three-argument constructor and never read in this class.
         */
        int arrayId;

        public ColorfulItem(int arrayId, int index, int imageId) {
            this.arrayId = arrayId;
            this.index = index;
            this.imageId = imageId;
        }

        public ColorfulItem(int index, int imageId) {
            this.index = index;
            this.imageId = imageId;
        }
    }

    /**
     * Renders the pattern grid and keeps one highlighted position; taps report the item's `index`,
     * not its position, leaving the caller to convert.
     */
    static class ColorfulAdapter extends BaseRecyclerAdapter<ColorfulItem> {

        private OnItemClickListener mOnItemClickListener;
        /**
         * Highlights nothing until set; any value outside 0..count-1 also leaves every cell plain.
         */
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Redraws every cell so the old highlight is cleared as well as the new one drawn.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CoolleduColorfulItemBinding binding = CoolleduColorfulItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ColorFulItemHolder(binding);
        }

        /* 设置缓存的图片*/
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorfulAdapter.ColorFulItemHolder itemHolder = (ColorfulAdapter.ColorFulItemHolder) holder;
            final ColorfulItem finalItem = getItem(position);
            // Loads through the application-level instance returned by `CoolLED.getInstance()`, so
            // the load is not tied to the dialog's lifecycle.
            Glide.with(CoolLED.getInstance())
                    .load(finalItem.imageId)
                    .apply(options)
                    .into(itemHolder.iv);
            // Both branches set a background, which recycled holders need so they do not keep a
            // stale highlight.
            if (position == selectedIndex) {
                itemHolder.content.setBackgroundResource(R.drawable.frame_item_selected);
            } else {
                itemHolder.content.setBackgroundResource(R.drawable.frame_item_default);
            }
            // A new listener is attached on each bind, capturing the item at this position so a
            // recycled view reports its current item.
            itemHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(finalItem.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getCount();
        }

        /**
         * Caches the two views from the item binding so binds do not look them up each time.
         */
        static class ColorFulItemHolder extends RecyclerView.ViewHolder {
            RelativeLayout content;
            ImageView iv;

            ColorFulItemHolder(CoolleduColorfulItemBinding binding) {
                super(binding.getRoot());
                content = binding.content;
                iv = binding.iv;
            }
        }

        /**
         * Receives the 1-based `ColorfulItem.index` of the tapped cell.
         */
        public interface OnItemClickListener {
            void onItemClick(int index);
        }
    }

    /**
     * 更新选中文字的颜色
     */
    private void setChosenTextEmojiItemWithSelectedColor(int selectedColor) {
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                item.color = selectedColor;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
        // Called after recolouring, so a partial selection clears the select-all box without
        // changing which items are selected.
        updateChooseAllTvState();
    }

    /**
     * 全选文字
     */
    private void selectAllText() {
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            item.isSelected = true;
        }
        // Redraw is needed because only the item flags changed.
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    private void unSelectAllText() {
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            item.isSelected = false;
        }
        // Redraw is needed because only the item flags changed.
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否都未选中
     *
     * @return true:都未选中
     */
    private boolean isAllunselcected() {
        boolean empty = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                empty = false;
            }
        }
        return empty;
    }

    /**
     * Clears the select-all box when any item is unselected, without touching the item selection.
     */
    private void updateChooseAllTvState() {
        // Stops at the first unselected item; an empty list counts as all selected, so the box is
        // left as it is.
        boolean all = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (!item.isSelected) {
                all = false;
                break;
            }
        }
        // Only unchecks; it never checks the box, even when every item ends up selected.
        if (!all) {
            // 避免Checker状态变化执行自动全选功能
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Implemented by the caller to receive the result; exactly one method runs per confirm, chosen
     * by the mode, and none runs on cancel.
     */
    public interface ColorChooseListener {
        /**
         * @param arrayIndex 彩色列表索引
         */
        void onAutoColorChoose(boolean isCustomColor, int arrayIndex, int speed);

        /**
         * Called with true and a new items wrapper that holds the recoloured item objects.
         */
        void onCustomChoose(boolean isCustomColor, TextEmojiManager.TextEmoji32Items items);
    }
}
