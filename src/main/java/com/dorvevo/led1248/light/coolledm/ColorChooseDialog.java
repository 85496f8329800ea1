/*
 * Shows a bottom-anchored dialog where the user either recolors the characters of a
 * TextEmoji32Items list or picks one of 28 preset colorful patterns with a speed. A static
 * showDialog builds and shows the dialog; onCreate inflates the binding, then initView fills four
 * lists (seven fixed colors, seven auto-color schemes, the characters, 28 pattern tiles) and wires
 * their clicks into shared fields. The radio group flips isCustomColor and swaps which layout is
 * visible. On confirm, only the state of the visible mode is handed to ColorChooseListener, and
 * then the dialog dismisses.
 */
package com.dorvevo.led1248.light.coolledm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.ColorChooseDialogBinding;
import com.dorvevo.led1248.databinding.ColorfulItemBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both onCheckedChanged overloads: the RadioGroup one switches modes and the
 * CompoundButton one serves the select-all checkbox chooseCb.
 */
public class ColorChooseDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ColorChooseDialog";
    /**
     * Preference key that stores the position of the last tapped fixed color, so the same color is
     * highlighted the next time the dialog opens.
     */
    private static final String LAST_COLOR_SELECTED = "ColorChooseDialog_LAST_COLOR_SELECTED";
    ColorChooseDialogBinding mBinding;
    TextEmoji32Adapter mTextEmojiAdapter;
    TextColorAdapter mTextColorAdapter;
    AutoColorAdapter mAutoColorAdapter;
    ColorfulAdapter mColorfulAdapter;
    /**
     * Position in the fixed-color list; -1 means no fixed color is highlighted, which is set when
     * an auto scheme is tapped.
     */
    int mLastColorIndex = 0;//最后选中的颜色
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);//当前选中的颜色（默认红色）
    /**
     * 1-based pattern number matching ColorfulItem.index; the default 0 highlights no tile because
     * the adapter receives 0 - 1 = -1.
     */
    int mColorfulIndex = 0;
    /**
     * Holds seek-bar progress, which is one less than the speed shown and reported; the default
     * 229 is shown as 230 and confirmed as 230.
     */
    int mColorfulSpeed = 229;

    boolean isCustomColor = true;
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;

    /**
     * Uses the first constructor, which stores colorfulSpeed unchanged as the seek-bar progress.
     */
    public static ColorChooseDialog showDialog(@NonNull Activity activity,
                                               boolean isCutomerColor,
                                               int colorfulIndex,
                                               int colorfulSpeed,
                                               ColorChooseListener listener) {
        ColorChooseDialog dialog = new ColorChooseDialog(activity, isCutomerColor, colorfulIndex, colorfulSpeed,
                listener);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the constructor without pattern arguments, so pattern index and speed keep their field
     * defaults.
     */
    public static ColorChooseDialog showDialog(@NonNull Activity activity, boolean isCustomColor,
                                               TextEmojiManager.TextEmoji32Items textEmoji32Items,
                                               ColorChooseListener colorChooseListener) {
        ColorChooseDialog dialog = new ColorChooseDialog(activity, isCustomColor, textEmoji32Items, colorChooseListener);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the constructor that converts colorfulSpeed into progress by subtracting 1.
     */
    public static ColorChooseDialog showDialog(@NonNull Activity activity, boolean isCustomColor, TextEmojiManager.TextEmoji32Items textEmoji32Items, int colorfulIndex,
                                               int colorfulSpeed,
                                               ColorChooseListener colorChooseListener) {
        ColorChooseDialog dialog = new ColorChooseDialog(activity, isCustomColor, textEmoji32Items, colorfulIndex, colorfulSpeed, colorChooseListener);
        dialog.show();
        return dialog;
    }

    public ColorChooseDialog(@NonNull Context context,
                             boolean isCutomerColor,
                             int colorfulIndex,
                             int colorfulSpeed,
                             ColorChooseListener listener) {
        super(context);
        this.isCustomColor = isCutomerColor;
        this.mColorfulIndex = colorfulIndex;
        this.mColorfulSpeed = colorfulSpeed;
        this.mListener = listener;
    }

    public ColorChooseDialog(@NonNull Context context, boolean isCutomerColor, TextEmojiManager.TextEmoji32Items textEmoji32Items, int colorfulIndex,
                             int colorfulSpeed,
                             ColorChooseListener listener) {
        super(context);
        this.mTextEmoji32Items = textEmoji32Items;
        this.isCustomColor = isCutomerColor;
        this.mColorfulIndex = colorfulIndex;
        // For example, speed 10 becomes progress 9, and confirm reports 9 + 1 = 10 again.
        this.mColorfulSpeed = colorfulSpeed - 1;//进度值比速度值小1
        this.mListener = listener;
    }

    ColorChooseListener mListener;

    /**
     * Receives the result of the confirm button; exactly one method is called per confirm, picked
     * by the current mode.
     */
    public interface ColorChooseListener {
        /**
         * Called with true and a new items object built from the characters as currently colored.
         */
        void onCustomChoose(boolean isCustomColore,
                            TextEmojiManager.TextEmoji32Items list);

        /**
         * Called with false, the 1-based pattern number and the speed, which is progress + 1.
         */
        void onAutoColorChoose(boolean isCutomerColor,
                               int colorfulIndex,
                               int colorfulSpeed);
    }

    public ColorChooseDialog(@NonNull Context context, boolean isCutomerColor,
                             TextEmojiManager.TextEmoji32Items textEmoji32Items,
                             ColorChooseListener listener) {
        super(context);
        this.isCustomColor = isCutomerColor;
        this.mTextEmoji32Items = textEmoji32Items;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ColorChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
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
        // Sets the starting mode before the group listener is attached, so these setChecked calls
        // do not reach onCheckedChanged.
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

        // Falls back to position 0 (the first color) when nothing has been saved yet.
        mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, mLastColorIndex);
        //自定义颜色
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.colorRv.setLayoutManager(layoutManager);
        mBinding.colorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //颜色列表适配器
        mTextColorAdapter = new TextColorAdapter();

        // The order fixes positions 0 to 6, and autoSetColor picks colors by these positions
        // modulo the count, so reordering changes every auto scheme.
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));//红
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));//紫
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));//黄
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));//绿
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));//青
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));//蓝
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));//白
        mBinding.colorRv.setAdapter(mTextColorAdapter);
        mTextColorAdapter.notifyDataSetChanged();
        mTextColorAdapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextColorAdapter.ColorItem item) {

                // Recoloring needs at least one selected character; with an empty character list
                // isAllunselcected returns true and only the toast appears.
                if (!isAllunselcected()) {
                    mLastColorIndex = position;
                    CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);
                    mTextColorAdapter.setClickIndex(position);
                    mColorSelected = item.color;
                    setChosenTextEmojiItemWithSelectedColor(mColorSelected);
                    // A manual color cancels the auto scheme: -1 clears its highlight and is what
                    // confirm sends as the auto color type. mAutoColorAdapter is assigned further
                    // down in initView, before any click can arrive.
                    mCustomAutoSetColorType = -1;
                    mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_select_text_first));
                }
            }
        });
        // Guarded below because -1 would be an invalid position for getItem.
        mTextColorAdapter.setClickIndex(mLastColorIndex);
        if (mLastColorIndex >= 0) {
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }

        // Attached before setChecked(true) below, so checking fires selectAllText while the
        // adapter is still empty; the explicit selectAllText after addData is what marks every
        // character selected.
        mBinding.chooseCb.setOnCheckedChangeListener(this);

        mTextEmojiAdapter = new TextEmoji32Adapter(getContext());
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mTextEmojiAdapter.setOnItemClickListener(new TextEmoji32Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTextEmojiAdapter.setSelectedIndex(position);
            }
        });
        // Characters exist only when the caller passed a non-empty list; otherwise the grid stays
        // empty and the checkbox unchecked.
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null
                && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mBinding.chooseCb.setChecked(true);
            mTextEmojiAdapter.addData(mTextEmoji32Items.textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            selectAllText();
        }

        //自动配色
        LinearLayoutManager autoColorLayoutManager = new LinearLayoutManager(getContext());
        mBinding.autoColorRv.setLayoutManager(autoColorLayoutManager);
        mBinding.autoColorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        autoColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //自动配色列表的适配器
        mAutoColorAdapter = new AutoColorAdapter();
        // Types 0 to 6 sit at positions 0 to 6, which lets setClickIndex(type) further down
        // highlight the matching entry.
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
                // The type doubles as the start offset into the fixed-color list used by
                // autoSetColor.
                mCustomAutoSetColorType = item.type;
                mAutoColorAdapter.setClickIndex(position);
                autoSetColor();
                // Not saved to preferences, so the next opening still restores the last saved
                // fixed color.
                mLastColorIndex = -1;
                mTextColorAdapter.setClickIndex(mLastColorIndex);
            }
        });
        // Restores the scheme saved with the items; without items the field keeps its default 0
        // and the first scheme is highlighted.
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null
                && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mCustomAutoSetColorType = mTextEmoji32Items.autoColorType;
        }
        mAutoColorAdapter.setClickIndex(mCustomAutoSetColorType);

        //炫彩配色
        //初始化炫彩网格布局管理器
        GridLayoutManager colorfulLayoutManager = new GridLayoutManager(getOwnerActivity(),
                4,
                RecyclerView.VERTICAL,
                false);
        mBinding.colorfulRv.setLayoutManager(colorfulLayoutManager);
        mBinding.colorfulRv.addItemDecoration(new GridSpaceItemDecoration(4,
                CoolLED.getInstance().dimen(R.dimen.dp_x15),
                CoolLED.getInstance().dimen(R.dimen.dp_x15)));
        //炫彩列表的适配器
        mColorfulAdapter = new ColorfulAdapter();
        // Index runs 1 to 28 and equals position + 1; with four columns the grid has seven rows.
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
        mColorfulAdapter.addData(new ColorfulItem(15, R.drawable.ic_auto_color15));
        mColorfulAdapter.addData(new ColorfulItem(16, R.drawable.ic_auto_color16));
        mColorfulAdapter.addData(new ColorfulItem(17, R.drawable.ic_auto_color17));
        mColorfulAdapter.addData(new ColorfulItem(18, R.drawable.ic_auto_color18));
        mColorfulAdapter.addData(new ColorfulItem(19, R.drawable.ic_auto_color19));
        mColorfulAdapter.addData(new ColorfulItem(20, R.drawable.ic_auto_color20));
        mColorfulAdapter.addData(new ColorfulItem(21, R.drawable.ic_auto_color21));
        mColorfulAdapter.addData(new ColorfulItem(22, R.drawable.ic_auto_color22));
        mColorfulAdapter.addData(new ColorfulItem(23, R.drawable.ic_auto_color23));
        mColorfulAdapter.addData(new ColorfulItem(24, R.drawable.ic_auto_color24));
        mColorfulAdapter.addData(new ColorfulItem(25, R.drawable.ic_auto_color25));
        mColorfulAdapter.addData(new ColorfulItem(26, R.drawable.ic_auto_color26));
        mColorfulAdapter.addData(new ColorfulItem(27, R.drawable.ic_auto_color27));
        mColorfulAdapter.addData(new ColorfulItem(28, R.drawable.ic_auto_color28));
        mBinding.colorfulRv.setAdapter(mColorfulAdapter);
        mColorfulAdapter.notifyDataSetChanged();
        mColorfulAdapter.setOnItemClickListener(new ColorfulAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Converts the 1-based index to a position, e.g. tile 5 is at position 4.
                mColorfulAdapter.setSelectedIndex(index - 1);
                mColorfulIndex = index;
            }
        });
        mColorfulAdapter.setSelectedIndex(mColorfulIndex - 1);

        //还是速度的赋值操作
        mBinding.speedTv.setText(": " + (mColorfulSpeed + 1));
        // Progress p is displayed as p + 1, e.g. progress 0 shows speed 1.
        mBinding.speedSeekBar.setProgress(mColorfulSpeed);
        mBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the raw progress is kept; the + 1 conversion to speed happens again on
                // confirm.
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

        //确认按钮的点击事件
        mBinding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mode visible at confirm time is reported; the other mode's choices are
                // dropped.
                if (isCustomColor) {//自定义颜色时
                    // With no characters the listener is not called, yet the dialog still
                    // dismisses. mTextEmoji32Items is non-null here because this class only fills
                    // the character adapter from it.
                    if (!mTextEmojiAdapter.isEmpty()) {
                        // Mode, bold and rotate are carried over from the incoming items; only the
                        // characters and the auto color type come from this dialog.
                        TextEmojiManager.TextEmoji32Items textEmoji32Items = new TextEmojiManager.TextEmoji32Items(mTextEmojiAdapter.getDataSet(),
                                mTextEmoji32Items.mode,
                                mTextEmoji32Items.isBold,
                                mTextEmoji32Items.rotate,
                                mCustomAutoSetColorType);
                        if (mListener != null) {
                            mListener.onCustomChoose(true,
                                    textEmoji32Items);
                        }
                    }
                } else {//炫彩时
                    if (mListener != null) {
                        mListener.onAutoColorChoose(false,
                                mColorfulIndex,
                                mColorfulSpeed + 1);
                    }
                }
                dismiss();
            }
        });
    }


    /**
     * Back press and outside touches do not close the dialog, so the cancel and confirm buttons
     * are the only ways out; the transparent background, bottom gravity and full width make it a
     * bottom sheet.
     */
    private void initWindowParams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Checked ids other than the two mode buttons are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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


    /**
     * One pattern tile: index is the 1-based number reported on click, imageId the drawable shown.
     */
    public static class ColorfulItem {
        int arrayId;
        int index;
        int imageId;

        public ColorfulItem(int arrayId, int index, int imageId) {
            this.arrayId = arrayId;
            this.index = index;
            this.imageId = imageId;
        }

        /**
         * arrayId keeps its default 0 with this constructor, which is the one initView uses.
         */
        public ColorfulItem(int index, int imageId) {
            this.index = index;
            this.imageId = imageId;
        }
    }

    /**
     * Only chooseCb registers this listener; checking selects every character, unchecking
     * deselects all.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectAllText();
        } else {
            unSelectAllText();
        }
    }

    /**
     * Current auto scheme type, or -1 after a fixed color was applied; sent as autoColorType on
     * confirm.
     */
    int mCustomAutoSetColorType;

    /**
     * 自动配色
     */
    private void autoSetColor() {
        // Copies the data set, then recolors every character, selected or not, without changing
        // its selection state.
        List<TextEmojiManager.TextEmoji32Item> list = new ArrayList<>();
        for (TextEmojiManager.TextEmoji32Item textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            list.add(textEmojiItem);
        }
        for (int index = 0; index < list.size(); index++) {
            TextEmojiManager.TextEmoji32Item item = list.get(index);
            // Colors cycle from the scheme offset: with type 3 and ten characters, character 0
            // gets position 3, character 4 gets (3 + 4) % 7 = 0, and character 9 gets 12 % 7 = 5.
            item.color = mTextColorAdapter.getItem((mCustomAutoSetColorType + index) % mTextColorAdapter.getCount()).color;
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 更换被选中的文字的颜色，并取消其选中状态
     */
    private void setChosenTextEmojiItemWithSelectedColor(int color) {
        // Selected characters take the color and are deselected, so each further color needs a new
        // selection.
        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmojiAdapter.getDataSet()) {
            if (textEmoji32Item.isSelected) {
                textEmoji32Item.color = color;
                textEmoji32Item.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
        // Keeps the select-all checkbox in step after selection states changed.
        updateChooseAllTvState();
    }

    private void selectAllText() {
        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmojiAdapter.getDataSet()) {
            textEmoji32Item.isSelected = true;
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void unSelectAllText() {
        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmojiAdapter.getDataSet()) {
            textEmoji32Item.isSelected = false;
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 所有字符都未被选中的时候为true
     */
    private boolean isAllunselcected() {
        // An empty list also yields true.
        boolean isAllUnselected = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                isAllUnselected = false;
            }
        }
        return isAllUnselected;
    }

    /**
     * 更新全选的状态
     */
    private void updateChooseAllTvState() {
        // Both flags are true only for an empty list, so for any non-empty list the checkbox ends
        // up unchecked.
        boolean isSelectedFullAll = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (!item.isSelected) {
                isSelectedFullAll = false;
            }
        }
        boolean isAllUnselected = true;
        for (TextEmojiManager.TextEmoji32Item item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                isAllUnselected = false;
            }
        }
        if (!isSelectedFullAll || !isAllUnselected) {
            // Detaching first keeps setChecked(false) from reaching onCheckedChanged and running
            // unSelectAllText.
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(ColorChooseDialog.this);
        }
    }

    /**
     * Adapter for the grid of pattern tiles; it tracks one highlighted position and reports taps
     * by the item's 1-based index.
     */
    static class ColorfulAdapter extends BaseRecyclerAdapter<ColorfulItem> {
        /**
         * Highlighted position; -1 highlights no tile.
         */
        private int selectedIndex = -1;
        /**
         * RESOURCE keeps the decoded resource in Glide's disk cache, so scrolling back does not
         * decode the drawable again.
         */
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Refreshes all items so both the previously and the newly highlighted tile redraw.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ColorfulItemBinding binding = ColorfulItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ColorFulItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            ColorFulItemHolder holder = (ColorFulItemHolder) rawHolder;
            ColorfulItem item = getItem(position);
            Glide.with(CoolLED.getInstance())
                    .load(item.imageId)
                    .apply(options)
                    .into(holder.iv);
            // Compares the position, not the item index, so callers must pass index - 1.
            if (position == selectedIndex) {
                holder.content.setBackgroundResource(R.drawable.frame_item_selected);
            } else {
                holder.content.setBackgroundResource(R.drawable.frame_item_default);
            }
            // The listener is set on every bind and reports item.index, the 1-based number, not
            // the adapter position.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Delegates to the base adapter's count, i.e. the 28 tiles added in initView.
            return getCount();
        }

        static class ColorFulItemHolder extends RecyclerView.ViewHolder {
            RelativeLayout content;
            ImageView iv;

            ColorFulItemHolder(@NonNull ColorfulItemBinding binding) {
                super(binding.getRoot());
                content = binding.content;
                iv = binding.iv;
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int index);
        }
    }
}
