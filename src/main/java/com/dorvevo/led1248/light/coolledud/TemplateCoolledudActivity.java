/*
 * Template chooser screen that lists two template kinds in a vertical RecyclerView. Each item's
 * type is also its RecyclerView view type, which picks the row layout in TemplateAdapter. Tapping
 * a row reports that type to the activity, which clears the shared three/four template data, opens
 * the matching editor and closes itself.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolledudActivityBinding;
import com.dorvevo.led1248.databinding.TemplateKindFourBinding;
import com.dorvevo.led1248.databinding.TemplateKindThreeBinding;

import java.util.List;

/**
 * Because it finishes after a pick, pressing back in the editor does not return to this chooser.
 */
public class TemplateCoolledudActivity extends BaseActivity {
    private static final String TAB = "TemplateCoolledudActivity";

    TemplateCoolledudActivityBinding mBinding;
    TemplateAdapter mAdapter;

    /**
     * Plain launch with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TemplateCoolledudActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateCoolledudActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rows stack vertically, one per template kind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setLayoutManager(layoutManager);
        mAdapter = new TemplateAdapter();
        mBinding.rv.setAdapter(mAdapter);

        // Items are added in display order, three then four, and notifyDataSetChanged refreshes
        // the list once after both are added.
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_THREE));//三
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FOUR));//四
        mAdapter.notifyDataSetChanged();

        mAdapter.setItemListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                // Each branch clears TemplateCoolledudThreeFourDataManager before opening an
                // editor, so the editor starts from empty data instead of the last session's. The
                // position argument is not used.
                if (type == TemplateItem.TYPE_THREE) {
                    TemplateCoolledudThreeFourDataManager.getInstance().clear();
                    TemplateCoolledudThreeActivity.start(TemplateCoolledudActivity.this);
                } else if (type == TemplateItem.TYPE_FOUR) {
                    TemplateCoolledudThreeFourDataManager.getInstance().clear();
                    TemplateCoolledudFourActivity.start(TemplateCoolledudActivity.this);
                }
                // Runs after either branch, so any tap closes the chooser.
                finish();
            }
        });
    }

    /**
     * Model for one row, whose type picks both the row layout and the editor. Only TYPE_THREE and
     * TYPE_FOUR are added and handled in this file.
     */
    public static class TemplateItem {
        public int type;

        public static int TYPE_ONE = 1;
        public static int TYPE_TWO = 2;
        public static int TYPE_THREE = 3;
        public static int TYPE_FOUR = 4;
        public static int TYPE_FIVE = 5;
        public static int TYPE_SIX = 6;

        public TemplateItem(int type) {
            this.type = type;
        }


    }

    /**
     * Row storage and getItem/getCount come from BaseRecyclerAdapter; the view type of each row
     * equals its item type.
     */
    static class TemplateAdapter extends BaseRecyclerAdapter<TemplateItem> {
        public TemplateAdapter() {
            super();
        }

        public TemplateAdapter(List<TemplateItem> data) {
            super(data);
        }

        /**
         * Gets the tapped item's type. onBindViewHolder always passes 0 as the second argument.
         */
        public interface OnItemClickListener {
            void onItemClick(int type, int data);
        }

        /**
         * 声明点击的监听事件对象
         */
        OnItemClickListener mListener;

        /**
         * 对外设置点击事件监听
         *
         * @param listener 设置点击事件监听的对象
         */
        public void setItemListener(OnItemClickListener listener) {
            mListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Maps the view type to its binding, inflated with parent but not attached, as
            // RecyclerView expects. Type 3 gets TemplateKindThree and type 4 gets
            // TemplateKindFour.
            if (viewType == TemplateItem.TYPE_THREE) {
                TemplateKindThreeBinding itemViewBinding = TemplateKindThreeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateThreeItemViewHolder(itemViewBinding);
            } else if (viewType == TemplateItem.TYPE_FOUR) {
                TemplateKindFourBinding itemViewBinding = TemplateKindFourBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateFourItemViewHolder(itemViewBinding);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TemplateItem item = getItem(position);
            // The cast follows the holder's view type, which matches the holder class
            // onCreateViewHolder made for that type. A new click listener is set on every bind,
            // replacing any left on a recycled holder.
            if (holder.getItemViewType() == TemplateItem.TYPE_THREE) {
                ((TemplateThreeItemViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, taps are ignored.
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_THREE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FOUR) {
                ((TemplateFourItemViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FOUR, 0);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the base adapter's getCount.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning item.type makes the TemplateItem constants the view type keys checked in
            // onCreateViewHolder and onBindViewHolder.
            TemplateItem item = getItem(position);
            return item.type;
        }

        /**
         * Keeps the row's content layout, which onBindViewHolder makes the tap target.
         */
        class TemplateThreeItemViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;

            TemplateThreeItemViewHolder(TemplateKindThreeBinding itemView) {
                super(itemView.getRoot());
                contentLayout = itemView.content;
            }
        }

        /**
         * Same as the three holder, built from TemplateKindFourBinding.
         */
        class TemplateFourItemViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;

            TemplateFourItemViewHolder(TemplateKindFourBinding itemView) {
                super(itemView.getRoot());
                contentLayout = itemView.content;
            }
        }
    }
}
