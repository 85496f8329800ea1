/*
 * Shows a vertical list of template choices and opens the screen for the one the user taps.
 * onCreate inflates the view binding and calls initView. initView wires the exit button, attaches
 * a TemplateAdapter to the RecyclerView, loads two TemplateItem rows and registers a click
 * listener. The adapter picks a row layout from TemplateItem.type through getItemViewType and
 * inflates the matching binding in onCreateViewHolder. In onBindViewHolder it attaches click
 * handlers that report a (type, index) pair to the listener, which starts the matching activity
 * for type three or four and then finishes this screen.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.Template1696PlusActivityBinding;
import com.dorvevo.led1248.databinding.TemplateKindFiveBinding;
import com.dorvevo.led1248.databinding.TemplateKindFourBinding;
import com.dorvevo.led1248.databinding.TemplateKindOneBinding;
import com.dorvevo.led1248.databinding.TemplateKindSixBinding;
import com.dorvevo.led1248.databinding.TemplateKindThreeBinding;
import com.dorvevo.led1248.databinding.TemplateKindTwoBinding;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.List;

/**
 * mBinding and mAdapter are assigned in onCreate and initView, so both are null until onCreate has
 * run.
 */
public class Template1696PlusActivity extends BaseActivity {

    private static final String TAB = "Template1696PlusActivity";

    Template1696PlusActivityBinding mBinding;
    TemplateAdapter mAdapter;

    /**
     * Uses an explicit Intent with no extras or flags, so the screen needs no input data and is
     * pushed onto the caller's task.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, Template1696PlusActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView, because initView reads
        // exitBtn and rv from mBinding.
        mBinding = Template1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        // Exit only closes this screen and returns no result to the caller.
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 创建 LinearLayoutManager 对象
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置 LinearLayoutManager 的方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置 RecyclerView 的 LayoutManager
        mBinding.rv.setLayoutManager(linearLayoutManager);
        // The no-argument constructor is used, so rows are added one at a time below instead of
        // being passed in as a list.
        mAdapter = new TemplateAdapter();
        mBinding.rv.setAdapter(mAdapter);

        // Only types three and four are offered. The adapter can build six layouts, but just these
        // two rows appear, in this order: position 0 is type three and position 1 is type four.
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_THREE));
        mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FOUR));
        // The adapter was attached before the rows were added, so a full refresh is issued to make
        // the list show them.
        mAdapter.notifyDataSetChanged();

        // The listener is set after the rows are queued. This works because each click handler
        // reads mListener when the row is tapped, not when it is bound.
        mAdapter.setItemListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int index) {
                // The index argument is ignored and only the type picks the target. For example,
                // tapping the row at position 1 reports (TYPE_FOUR, 0) and opens the four-template
                // screen.
                if (type == TemplateItem.TYPE_THREE) {
                    TemplateThree1696PlusActivity.start(Template1696PlusActivity.this);
                } else if (type == TemplateItem.TYPE_FOUR) {
                    TemplateFour1696PlusActivity.start(Template1696PlusActivity.this);
                }

                // This runs for every type, so a type without a branch above closes the chooser
                // without opening anything.
                finish();
            }
        });
    }

    /**
     * Maps each TemplateItem type to its own layout and holder class. mListener is shared by all
     * bound rows and may be null, in which case taps do nothing.
     */
    static class TemplateAdapter extends BaseRecyclerAdapter<TemplateItem> {
        OnItemClickListener mListener;

        public void setItemListener(OnItemClickListener listener) {
            mListener = listener;
        }

        public TemplateAdapter() {
        }

        public TemplateAdapter(List<TemplateItem> datas) {
            super(datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the value from getItemViewType, which is TemplateItem.type. Each of the
            // six types gets its own layout, inflated with attachToRoot false so that RecyclerView
            // adds the view to the parent itself.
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
            } else if (viewType == TemplateItem.TYPE_FIVE) {
                TemplateKindFiveBinding binding = TemplateKindFiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateFiveItemViewHolder(binding);
            } else if (viewType == TemplateItem.TYPE_SIX) {
                TemplateKindSixBinding binding = TemplateKindSixBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TemplateSixItemViewHolder(binding);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TemplateItem item = getItem(position);
            // Branches on the holder's view type, so each cast below matches the holder class that
            // onCreateViewHolder built for that type.
            if (holder.getItemViewType() == TemplateItem.TYPE_ONE) {
                TemplateOneItemViewHolder vh = (TemplateOneItemViewHolder) holder;
                // A fresh listener is set on every bind, replacing any listener left from an
                // earlier use of a recycled holder.
                vh.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_ONE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_TWO) {
                TemplateTwoItemViewHolder vh = (TemplateTwoItemViewHolder) holder;
                // Type two has two tappable labels, which report indices 1 and 2. The
                // single-target types all report index 0 from their content layout.
                vh.tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_TWO, 1);
                        }
                    }
                });
                vh.tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_TWO, 2);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_THREE) {
                TemplateThreeItemViewHolder vh = (TemplateThreeItemViewHolder) holder;
                vh.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_THREE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FOUR) {
                TemplateFourItemViewHolder vh = (TemplateFourItemViewHolder) holder;
                vh.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FOUR, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FIVE) {
                TemplateFiveItemViewHolder vh = (TemplateFiveItemViewHolder) holder;
                vh.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FIVE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_SIX) {
                TemplateSixItemViewHolder vh = (TemplateSixItemViewHolder) holder;
                vh.contentLayout.setOnClickListener(new View.OnClickListener() {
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
            // Delegates the size of the list to the base class's item count.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type is used directly as the view type, so RecyclerView only reuses
            // holders between rows of the same type.
            return getItem(position).type;
        }

        class TemplateFiveItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            TemplateFiveItemViewHolder(TemplateKindFiveBinding binding) {
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateSixItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            TemplateSixItemViewHolder(TemplateKindSixBinding binding) {
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateFourItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            TemplateFourItemViewHolder(TemplateKindFourBinding binding) {
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateThreeItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            TemplateThreeItemViewHolder(TemplateKindThreeBinding binding) {
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        class TemplateTwoItemViewHolder extends RecyclerView.ViewHolder {

            /**
             * Type two also keeps contentLayout, but only tvOne and tvTwo get click handlers.
             */
            LinearLayout contentLayout;
            AppTextView tvOne;
            AppTextView tvTwo;
            TemplateTwoItemViewHolder(TemplateKindTwoBinding binding) {
                super(binding.getRoot());
                contentLayout = binding.content;
                tvOne = binding.tvOne;
                tvTwo = binding.tvTwo;
            }
        }

        class TemplateOneItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            TemplateOneItemViewHolder(TemplateKindOneBinding binding) {
                super(binding.getRoot());
                contentLayout = binding.content;
            }
        }

        /**
         * type is one of the TemplateItem constants. position is the tapped target's index within
         * its row (0, 1 or 2), not the adapter position.
         */
        public interface OnItemClickListener {
            void onItemClick(int type, int position);
        }
    }

    public static class TemplateItem {
        /**
         * The types run in sequence from 1 to 6, each being the previous value plus one, and they
         * also serve as RecyclerView view types.
         */
        public static int TYPE_ONE = 1;
        public static int TYPE_TWO = TYPE_ONE + 1;
        public static int TYPE_THREE = TYPE_TWO + 1;
        public static int TYPE_FOUR = TYPE_THREE + 1;
        public static int TYPE_FIVE = TYPE_FOUR + 1;
        public static int TYPE_SIX = TYPE_FIVE + 1;
        /**
         * Selects both the layout a row uses and the type value that row reports when tapped.
         */
        public int type;

        public TemplateItem(int type) {
            this.type = type;
        }
    }
}
