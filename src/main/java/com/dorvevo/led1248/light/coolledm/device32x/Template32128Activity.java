/*
 * Shows a vertical list of six template cards and opens the editor for whichever one is tapped.
 * Each TemplateItem carries only a type from 1 to 6, and the adapter returns that type as the
 * RecyclerView view type. That one value picks the card layout in onCreateViewHolder, the click
 * wiring in onBindViewHolder and the editor launched in the activity's listener. Before an editor
 * starts, clear() is called on the data manager singleton the editor reads from, and the picker
 * then finishes itself.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Template32128ActivityBinding;
import com.dorvevo.led1248.databinding.TemplateKindFiveBinding;
import com.dorvevo.led1248.databinding.TemplateKindFourBinding;
import com.dorvevo.led1248.databinding.TemplateKindOneBinding;
import com.dorvevo.led1248.databinding.TemplateKindSixBinding;
import com.dorvevo.led1248.databinding.TemplateKindThreeBinding;
import com.dorvevo.led1248.databinding.TemplateKindTwoBinding;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.List;

public class Template32128Activity extends BaseActivity {
    private static final String TAB = Template32128Activity.class.getSimpleName();
    /**
     * View binding inflated in onCreate; it is null until then, so initView must run after
     * inflation.
     */
    Template32128ActivityBinding mBinding;

    TemplateAdapter mAdapter;

    /**
     * Launches the picker with a plain intent that carries no extras.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, Template32128Activity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and setContentView come before initView because initView reads exitBtn and rv
        // from the binding.
        mBinding = Template32128ActivityBinding.inflate(getLayoutInflater());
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

        // A vertical LinearLayoutManager stacks the cards one per row in the order they were
        // added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setLayoutManager(layoutManager);
        mAdapter = new TemplateAdapter();
        mBinding.rv.setAdapter(mAdapter);
        // Add order is display order: position 0 holds TYPE_ONE, position 5 holds TYPE_SIX, and
        // each item's type also becomes its view type.
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_ONE));
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_TWO));
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_THREE));
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FOUR));
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FIVE));
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_SIX));
        // One refresh after all six adds makes the RecyclerView lay out the complete list.
        mAdapter.notifyDataSetChanged();
        // The card click listeners read mListener only when tapped, so setting it after the data
        // is bound still takes effect.
        mAdapter.setItemListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                if (type == TemplateItem.TYPE_ONE) {
                    // The editor reads this same singleton in onCreate (mIndex and the text
                    // program), so it is cleared first and the editor opens without leftover
                    // state.
                    Template32128OneDataManager.getInstance().clear();
                    Template32128OneActivity.start(Template32128Activity.this);
                } else if (type == TemplateItem.TYPE_TWO) {
                    Template32128TwoDataManager.getInstance().clear();
                    Template32128TwoActivity.start(Template32128Activity.this);
                } else if(type == TemplateItem.TYPE_THREE){
                    // Templates three and four share Template32XThreeFourDataManager, so either
                    // one clears the same state.
                    Template32XThreeFourDataManager.getInstance().clear();
                    Template32XThreeActivity.start(Template32128Activity.this);
                } else if(type == TemplateItem.TYPE_FOUR){
                    Template32XThreeFourDataManager.getInstance().clear();
                    Template32XFourActivity.start(Template32128Activity.this);
                } else if(type == TemplateItem.TYPE_FIVE){
                    // Templates five and six share Template32XFiveSixDataManager in the same way.
                    Template32XFiveSixDataManager.getInstance().clear();
                    Template32XFiveActivity.start(Template32128Activity.this);
                } else if(type == TemplateItem.TYPE_SIX){
                    Template32XFiveSixDataManager.getInstance().clear();
                    Template32XSixActivity.start(Template32128Activity.this);
                }
                // The picker finishes after launching an editor, so backing out of the editor does
                // not return to this list.
                finish();
            }
        });
    }

    /**
     * List entry whose only field is the template type; the same value serves as the RecyclerView
     * view type and the editor selector.
     */
    public static class TemplateItem{
        public static int TYPE_ONE = 1;
        public static int TYPE_TWO = 2;
        public static int TYPE_THREE = 3;
        public static int TYPE_FOUR = 4;
        public static int TYPE_FIVE = 5;
        public static int TYPE_SIX = 6;
        public int type;

        public TemplateItem(int type) {
            this.type = type;
        }
    }

    /**
     * Item storage and lookup (addData, getItem, getCount) come from BaseRecyclerAdapter; this
     * subclass maps types to layouts and clicks.
     */
    static class TemplateAdapter extends BaseRecyclerAdapter<TemplateItem> {
        /**
         * Set through setItemListener; while it is null, taps on cards do nothing.
         */
        OnItemClickListener mListener;
        public void setItemListener(OnItemClickListener listener) {
            mListener = listener;
        }

        /**
         * type is the tapped template; position is a fixed code per view, not the adapter
         * position: 0 for single-area cards, 1 or 2 for the two texts of type two.
         */
        public interface OnItemClickListener{
            void onItemClick(int type, int position);
        }

        public TemplateAdapter() {
            super();
        }

        /**
         * Alternate constructor that hands an initial list to the base adapter.
         */
        public TemplateAdapter(List<TemplateItem> data) {
            super(data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TemplateItem.TYPE_ONE) {
                TemplateKindOneBinding binding = TemplateKindOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateOneItemViewHolder(binding);
            } else if (viewType == TemplateItem.TYPE_TWO) {
                TemplateKindTwoBinding binding = TemplateKindTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateTwoItemViewHolder(binding);
            } else if (viewType == TemplateItem.TYPE_THREE) {
                TemplateKindThreeBinding binding = TemplateKindThreeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateThreeItemViewHolder(binding);
            } else if (viewType == TemplateItem.TYPE_FOUR) {
                TemplateKindFourBinding binding = TemplateKindFourBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateFourItemViewHolder(binding);
            } else if(viewType == TemplateItem.TYPE_FIVE) {
                TemplateKindFiveBinding binding = TemplateKindFiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateFiveItemViewHolder(binding);
            }else if(viewType == TemplateItem.TYPE_SIX) {
                TemplateKindSixBinding binding = TemplateKindSixBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateSixItemViewHolder(binding);
            }
            // Only types 1 to 6 have a layout; any other view type returns null.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TemplateItem item = getItem(position);
            // The holder's view type matches the class that onCreateViewHolder built for it, so
            // each cast below agrees with its branch.
            if (holder.getItemViewType() == TemplateItem.TYPE_ONE) {
                TemplateOneItemViewHolder holder1 = (TemplateOneItemViewHolder) holder;
                // A fresh listener is set on every bind, replacing any left from a previous bind
                // of this recycled view.
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_ONE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_TWO) {
                TemplateTwoItemViewHolder holder1 = (TemplateTwoItemViewHolder) holder;
                // On a type-two card only tvOne and tvTwo get listeners. They report position
                // codes 1 and 2, and contentLayout stays without a click handler.
                holder1.tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_TWO, 1);
                        }
                    }
                });
                holder1.tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_TWO, 2);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_THREE){
                TemplateThreeItemViewHolder holder1 = (TemplateThreeItemViewHolder) holder;
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_THREE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FOUR){
                TemplateFourItemViewHolder holder1 = (TemplateFourItemViewHolder) holder;
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FOUR, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FIVE){
                TemplateFiveItemViewHolder holder1 = (TemplateFiveItemViewHolder) holder;
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FIVE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_SIX){
                TemplateSixItemViewHolder holder1 = (TemplateSixItemViewHolder) holder;
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_SIX, 0);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the base adapter, so it tracks every addData call.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            TemplateItem item = getItem(position);
            return item.type;
        }

        /**
         * Holders keep direct references to views from the binding, so binding a card does not
         * look them up again.
         */
        class TemplateOneItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout contentLayout;
            TemplateOneItemViewHolder(TemplateKindOneBinding binding){
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        /**
         * Besides the content area, this holder keeps the two text views that report codes 1 and
         * 2.
         */
        class TemplateTwoItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout contentLayout;
            AppTextView tvOne;
            AppTextView tvTwo;
            TemplateTwoItemViewHolder(TemplateKindTwoBinding binding){
                super(binding.getRoot());
                contentLayout = binding.content;
                tvOne = binding.tvOne;
                tvTwo = binding.tvTwo;
            }
        }

        class TemplateThreeItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout contentLayout;
            TemplateThreeItemViewHolder(TemplateKindThreeBinding binding){
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateFourItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout contentLayout;
            TemplateFourItemViewHolder(TemplateKindFourBinding binding){
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateFiveItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout contentLayout;
            TemplateFiveItemViewHolder(TemplateKindFiveBinding binding){
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateSixItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout contentLayout;
            TemplateSixItemViewHolder(TemplateKindSixBinding binding){
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }
    }
}
