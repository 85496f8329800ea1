/*
 * A bottom-anchored dialog in which the user colors a list of text/emoji items, either by painting
 * the selected items with a solid color or a preset cycling pattern, or by picking one of fourteen
 * rainbow effects with a speed. initView wires every list and control to shared fields
 * (mColorSelected, mCustomAutoSetColorType, mLastColorIndex, mColorfulIndex, mColorfulSpeed), and
 * the item click handlers keep these consistent with each other. The radio group flips
 * isCustomColor, and the confirm button reads it to report either the recolored items or the
 * rainbow choice through ColorChooseListener before dismissing. Last palette index and last custom
 * color persist across openings through CoolLED preferences.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import com.dorvevo.led1248.databinding.CoolledudColorChooseDialogBinding;
import com.dorvevo.led1248.databinding.CoolledudColorfulItemBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.TextEmoji32Adapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CoolledudColorChooseDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Preference key holding the palette position last tapped; read at startup to restore the
     * highlighted solid color.
     */
    private static final String LAST_COLOR_SELECTED = "CoolledudColorChooseDialog_LAST_COLOR_SELECTED";
    /**
     * Preference key holding the last ColorBarView color, written on every color change.
     */
    private static final String LAST_CUSTOM_COLOR_SELECTED = "CoolledudColorChooseDialog_LAST_CUSTOM_COLOR_SELECTED";
    CoolledudColorChooseDialogBinding mBinding;

    int mLastColorIndex = 0;
    /**
     * Starts as the color_ff0000 resource and is replaced by the restored palette entry when the
     * saved index is 0 or more.
     */
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);

    TextColorAdapter mTextColorAdapter;
    TextEmoji32Adapter mTextEmojiAdapter;
    AutoColorAdapter mAutoColorAdapter;
    ColorfulAdapter mColorfulAdapter;

    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;

    int mColorfulIndex = 0;
    /**
     * Zero-based seek bar progress; the displayed and reported speed is this plus one, so the
     * default shows as 230.
     */
    int mColorfulSpeed = 229;

    /**
     * Chooses which panel is visible and which listener method the confirm button calls.
     */
    boolean isCustomColor = true;
    /**
     * Index of the preset cycling pattern applied to all items, or -1 once a solid or custom color
     * has been chosen afterwards.
     */
    int mCustomAutoSetColorType;

    ColorChooseListener mListener;

    public CoolledudColorChooseDialog(Context context, boolean isCustomColor, int colorfulIndex, int colorfulSpeed, ColorChooseListener listener) {
        super(context);
        this.isCustomColor = isCustomColor;
        mColorfulIndex = colorfulIndex;
        // Converts the one-based speed to seek bar progress, e.g. speed 5 becomes progress 4,
        // shown as ": 5" and reported back as 5.
        mColorfulSpeed = colorfulSpeed - 1;
        mListener = listener;
    }

    public CoolledudColorChooseDialog(Context context, boolean isCustomColor, TextEmojiManager.TextEmoji32Items items, int colorfulIndex, int colorfulSpeed, ColorChooseListener listener) {
        super(context);

        mTextEmoji32Items = items;
        this.isCustomColor = isCustomColor;
        mColorfulIndex = colorfulIndex;
        mColorfulSpeed = colorfulSpeed - 1;
        mListener = listener;
    }

    /**
     * Leaves mColorfulIndex at 0 and mColorfulSpeed at 229, so the rainbow grid starts with
     * nothing highlighted (0 - 1 = -1) and the speed reads 230.
     */
    public CoolledudColorChooseDialog(Context context, boolean isCustomColor, TextEmojiManager.TextEmoji32Items items, ColorChooseListener listener) {
        super(context);
        this.isCustomColor = isCustomColor;
        mTextEmoji32Items = items;
        mListener = listener;
    }

    /**
     * 显示对话框
     *
     * @param ownerActivity 所在的activity
     */
    public static CoolledudColorChooseDialog showDialog(Activity ownerActivity, boolean isCustomColor, int colorfulIndex, int colorfulSpeed, ColorChooseListener listener) {
        CoolledudColorChooseDialog dialog = new CoolledudColorChooseDialog(ownerActivity, isCustomColor, colorfulIndex, colorfulSpeed, listener);
        dialog.show();
        return dialog;
    }

    public static CoolledudColorChooseDialog showDialog(Activity ownerActivity, boolean isCustomColor, TextEmojiManager.TextEmoji32Items items, ColorChooseListener listener) {
        CoolledudColorChooseDialog dialog = new CoolledudColorChooseDialog(ownerActivity, isCustomColor, items, listener);
        dialog.show();
        return dialog;
    }

    public static CoolledudColorChooseDialog showDialog(Activity ownerActivity, boolean isCustomColor, TextEmojiManager.TextEmoji32Items items, int colorfulIndex, int colorfulSpeed, ColorChooseListener listener) {
        CoolledudColorChooseDialog dialog = new CoolledudColorChooseDialog(ownerActivity, isCustomColor, items, colorfulIndex, colorfulSpeed, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolledudColorChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        // Runs after the content view exists so the window size applies to the inflated layout.
        initWindowParams();
    }

    private void initView() {
        mBinding.cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Sets the radio buttons and panels to the requested mode before the group listener is
        // attached, so this initial state does not go through onCheckedChanged.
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

        mBinding.menuGroup.setOnCheckedChangeListener(this);

        /*
         *初始化颜色集合
         */
        mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, mLastColorIndex);
        LinearLayoutManager colorLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.colorRv.setLayoutManager(colorLinearLayoutManager);
        // Decoration shared with the auto-color row below; both use the same 8/0/16 spacing.
        GridSpaceItemDecoration colorItemDecoration = new GridSpaceItemDecoration(8, 0, 16);
        mBinding.colorRv.addItemDecoration(colorItemDecoration);
        colorLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTextColorAdapter = new TextColorAdapter();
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
            public void onItemClick(int index, TextColorAdapter.ColorItem item) {
                // With no item selected (also true when the list is empty) the tap only shows a
                // toast: the index is not saved and no color changes.
                if (isAllunselcected()) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_select_text_first));
                } else {
                    mLastColorIndex = index;
                    CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);
                    mTextColorAdapter.setClickIndex(index);
                    mColorSelected = item.color;
                    setChosenTextEmojiItemWithSelectedColor(mColorSelected);
                    // Picking a solid color cancels any cycling pattern, so the confirm button
                    // sends -1 as the auto color type.
                    mCustomAutoSetColorType = -1;
                    mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);
                }
            }
        });
        // A saved index of -1 leaves mColorSelected at its initial value, because the lookup below
        // is skipped.
        mTextColorAdapter.setClickIndex(mLastColorIndex);
        if (mLastColorIndex >= 0) {
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }

        // Defaults to the palette color just restored when no custom color has been saved yet.
        final int lastCustomColor = CoolLED.getInstance().readInt(LAST_CUSTOM_COLOR_SELECTED, mColorSelected);
        mBinding.colorBarView.setCurrentColor(lastCustomColor);
        mBinding.colorBarView.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                CoolLED.getInstance().savePreference(LAST_CUSTOM_COLOR_SELECTED, color);
                setChosenTextEmojiItemWithSelectedColor(color);
                // As with palette taps, a custom color cancels the cycling pattern; unlike palette
                // taps it applies even when no item is selected.
                mCustomAutoSetColorType = -1;
                mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);
            }
        });

        // Attached before the items are loaded, so checking the box below can already call
        // selectAllText.
        mBinding.chooseCb.setOnCheckedChangeListener(this);

        /**
         *初始化文字集合
         */
        mTextEmojiAdapter = new TextEmoji32Adapter(getContext());
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mBinding.emojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTextEmojiAdapter.setSelectedIndex(position);
            }
        });

        // If the box was unchecked, setChecked fires onCheckedChanged while the adapter is still
        // empty, so that pass marks nothing; the explicit selectAllText after addData is what
        // selects the new items.
        if (null != mTextEmoji32Items && null != mTextEmoji32Items.textEmojiItems && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mBinding.chooseCb.setChecked(true);
            mTextEmojiAdapter.addData(mTextEmoji32Items.textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            selectAllText();
        }

        /*
         * 初始化自动颜色集合
         */
        LinearLayoutManager autoColorLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.autoColorRv.setLayoutManager(autoColorLinearLayoutManager);
        GridSpaceItemDecoration autoColorItemDecoration = new GridSpaceItemDecoration(8, 0, 16);
        mBinding.autoColorRv.addItemDecoration(autoColorItemDecoration);
        autoColorLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAutoColorAdapter = new AutoColorAdapter();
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
            public void onItemClick(int index, AutoColorAdapter.AutoColorItem item) {
                // The item's type, not its list position, becomes the pattern offset used by
                // autoSetColor.
                mCustomAutoSetColorType = item.type;
                mAutoColorAdapter.setClickIndex(index);
                autoSetColor();
                // Clears the palette highlight in memory only; the stored preference keeps the
                // last tapped palette index.
                mLastColorIndex = -1;
                mTextColorAdapter.setClickIndex(mLastColorIndex);
            }
        });
        if (null != mTextEmoji32Items && null != mTextEmoji32Items.textEmojiItems && mTextEmoji32Items.textEmojiItems.size() > 0) {
            // Without items the type keeps its field default of 0.
            mCustomAutoSetColorType = mTextEmoji32Items.autoColorType;
        }
        mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);

        /*
         * 初始化彩虹模式
         */
        GridLayoutManager colorfulGridLayoutManager = new GridLayoutManager(getOwnerActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.colorfulRv.setLayoutManager(colorfulGridLayoutManager);
        GridSpaceItemDecoration colorfulItemDecoration = new GridSpaceItemDecoration(4, CoolLED.getInstance().dimen(R.dimen.dp_x15), CoolLED.getInstance().dimen(R.dimen.dp_x15));
        mBinding.colorfulRv.addItemDecoration(colorfulItemDecoration);
        mColorfulAdapter = new ColorfulAdapter();
        // Items carry one-based indices 1 to 14 while the adapter highlights by zero-based
        // position.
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
            public void onItemClick(int index) {
                // Converts the one-based index back to a position, e.g. tapping item 3 highlights
                // position 2 and stores 3.
                mColorfulAdapter.setSelectedIndex(index - 1);
                mColorfulIndex = index;
            }
        });
        mColorfulAdapter.setSelectedIndex(mColorfulIndex - 1);
        // Shows the one-based value, so progress 0 reads ": 1".
        mBinding.speedTv.setText(": " + (mColorfulSpeed + 1));
        mBinding.speedSeekBar.setProgress(mColorfulSpeed);
        mBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
                if (isCustomColor) {
                    if (!mTextEmojiAdapter.isEmpty()) {
                        // Rebuilds the result from the current item list, keeping mode, bold and
                        // rotate from the items passed in and the current pattern type.
                        TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(mTextEmojiAdapter.getDataSet(), mTextEmoji32Items.mode,
                                mTextEmoji32Items.isBold, mTextEmoji32Items.rotate, mCustomAutoSetColorType);
                        if (null != mListener) {
                            // When the list is empty no callback is made, but the dialog still
                            // closes below.
                            mListener.onCustomChoose(true, items);
                        }
                    }
                } else {
                    if (null != mListener) {
                        // Adds one back so the listener receives the same one-based speed the
                        // caller passed in.
                        mListener.onAutoColorChoose(false, mColorfulIndex, mColorfulSpeed + 1);
                    }
                }
                dismiss();
            }
        });

    }

    /**
     * 初始化窗口参数
     */
    private void initWindowParams() {
        // Back press and outside touches are ignored, so only the cancel and confirm buttons close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams layoutParams = window.getAttributes();
            // Full screen width and content height, combined with bottom gravity, make the dialog
            // a bottom sheet.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(layoutParams.width, layoutParams.height);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only flips the flag and the visible panel; no selection is lost, so switching back
        // restores the earlier state.
        if (checkedId == R.id.custom_color_btn) {
            isCustomColor = true;
            mBinding.customColorLayout.setVisibility(View.VISIBLE);
            mBinding.colorfulSetLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.colorful_btn) {
            isCustomColor = false;
            mBinding.customColorLayout.setVisibility(View.GONE);
            mBinding.colorfulSetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The select-all box drives every item's selection; updateChooseAllTvState detaches this
        // listener when it changes the box itself.
        if (isChecked) {
            selectAllText();
        } else {
            unSelectAllText();
        }
    }

    /**
     * Colors every item, selected or not: item i gets palette entry (type + i) mod palette size.
     * With 7 entries and type 2, items 0..5 get entries 2,3,4,5,6,0.
     */
    private void autoSetColor() {
        final List<TextEmojiManager.TextEmoji32Item> items = new ArrayList<>();
        // The copied list holds the same item objects, so assigning color below changes the
        // adapter's data.
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            items.add(item);
        }

        for (int i = 0; i < items.size(); i++) {
            items.get(i).color = mTextColorAdapter.getItem((mCustomAutoSetColorType + i) % mTextColorAdapter.getCount()).color;
        }

        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Only selected items change; the call at the end then keeps the select-all box in line with
     * the current selection.
     */
    private void setChosenTextEmojiItemWithSelectedColor(int color) {
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                item.color = color;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
        updateChooseAllTvState();
    }

    private void selectAllText() {
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            item.isSelected = true;
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void unSelectAllText() {
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            item.isSelected = false;
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list as well, since the loop never runs.
     */
    private boolean isAllunselcected() {
        boolean isAllUnselected = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                isAllUnselected = false;
            }
        }
        return isAllUnselected;
    }

    // Unchecks the select-all box when any item is unselected.
    private void updateChooseAllTvState() {
        boolean isAllSelected = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (!item.isSelected) {
                isAllSelected = false;
                break;
            }
        }
        if (!isAllSelected) {
            // The listener is detached around setChecked(false) because otherwise onCheckedChanged
            // would run unSelectAllText and clear the user's partial selection.
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(this);
        }
    }


    /**
     * Describes one rainbow preset; index is the one-based value reported to the listener and
     * imageId the drawable shown in the grid.
     */
    public static class ColorfulItem {
        int index;
        int arrayId;
        int imageId;

        public ColorfulItem(int arrayId, int index, int imageId) {
            this.arrayId = arrayId;
            this.index = index;
            this.imageId = imageId;
        }

        /**
         * Leaves arrayId at 0; the grid in this dialog builds every item with this constructor.
         */
        public ColorfulItem(int index, int imageId) {
            this.index = index;
            this.imageId = imageId;
        }

    }

    static class ColorfulAdapter extends BaseRecyclerAdapter<ColorfulItem> {
        /**
         * Zero-based adapter position drawn with the selected frame; -1 highlights nothing.
         */
        private int selectedIndex = -1;
        private OnItemClickListener mOnItemClickListener;
        /**
         * Caches the decoded resource on disk, so the fourteen preview drawables are not decoded
         * again on each bind.
         */
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        /**
         * Rebinds the whole grid so both the old and new highlighted cells redraw.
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
            CoolledudColorfulItemBinding binding = CoolledudColorfulItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ColorFulItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorFulItemHolder colorfulItemHolder = (ColorFulItemHolder) holder;
            final ColorfulItem finalItem = getItem(position);
            // Loads through CoolLED.getInstance() rather than the dialog's context.
            Glide.with(CoolLED.getInstance()).load(finalItem.imageId).apply(options).into(colorfulItemHolder.iv);
            if (position == selectedIndex) {
                colorfulItemHolder.content.setBackgroundResource(R.drawable.frame_item_selected);
            } else {
                colorfulItemHolder.content.setBackgroundResource(R.drawable.frame_item_default);
            }
            colorfulItemHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        // Reports the item's one-based index, not the adapter position; the dialog
                        // converts it back when highlighting.
                        mOnItemClickListener.onItemClick(finalItem.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Delegates to the base adapter's getCount, so the grid size follows the items added
            // with addData.
            return getCount();
        }

        static class ColorFulItemHolder extends RecyclerView.ViewHolder {

            RelativeLayout content;
            ImageView iv;

            ColorFulItemHolder(CoolledudColorfulItemBinding binding) {
                super(binding.getRoot());
                content = binding.content;
                iv = binding.iv;
            }

        }
    }

    /**
     * onAutoColorChoose receives false, the one-based rainbow index and the one-based speed;
     * onCustomChoose receives true and the rebuilt item list.
     */
    public interface ColorChooseListener {
        void onAutoColorChoose(boolean isCustomColor, int colorfulId, int colorfulSpeed);

        void onCustomChoose(boolean isCustomColor, TextEmojiManager.TextEmoji32Items items);
    }

}
