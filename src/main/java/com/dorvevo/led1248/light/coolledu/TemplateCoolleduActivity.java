/*
 * Shows a vertical list of template cards, picks which editor screen to open and then closes
 * itself. Which cards appear depends on DeviceManager.DEVICE_ROW. TemplateAdapter inflates one
 * layout binding per card type. Its click listeners report a (type, text) pair to the listener
 * that initView installs. That listener clears the shared data-manager singleton for the chosen
 * template and then starts the matching editor activity. The shared manager is
 * TemplateCoolleduTwoDataManager, TemplateCoolleduThreeFourDataManager or
 * TemplateCoolleduFiveSixDataManager.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolleduActivityBinding;
import com.dorvevo.led1248.databinding.TemplateKindFiveBinding;
import com.dorvevo.led1248.databinding.TemplateKindFourBinding;
import com.dorvevo.led1248.databinding.TemplateKindOneBinding;
import com.dorvevo.led1248.databinding.TemplateKindSixBinding;
import com.dorvevo.led1248.databinding.TemplateKindThreeBinding;
import com.dorvevo.led1248.databinding.TemplateKindTwoBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.List;

/**
 * Template picker screen: it holds no template data itself and hands all editing state to the
 * data-manager singletons.
 */
public class TemplateCoolleduActivity extends BaseActivity {
    private final static String TAB = "TemplateCoolleduActivity";

    /**
     * View binding for the screen, inflated in onCreate; initView reads exitBtn and rv from it.
     */
    TemplateCoolleduActivityBinding mBinding;
    /**
     * Adapter created in initView; it owns both the card list and the click listener.
     */
    TemplateAdapter mAdapter;

    /**
     * Launches the picker with a plain intent that carries no extras, so the screen depends only
     * on DeviceManager.DEVICE_ROW.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TemplateCoolleduActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView runs, because initView
        // reads mBinding's views; calling them in the other order would hit a null mBinding.
        mBinding = TemplateCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        // The exit button closes the picker without clearing any data manager.
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A vertical LinearLayoutManager stacks the template cards top to bottom in the order they
        // are added below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setLayoutManager(layoutManager);
        mAdapter = new TemplateAdapter();
        mBinding.rv.setAdapter(mAdapter);

        // The row count decides which cards are offered. With 16 rows only cards three and four
        // are added. With 24 or 32 rows the same five cards, two through six, are added. Any other
        // row count leaves the list empty. This method adds no TYPE_ONE card.
        if (DeviceManager.DEVICE_ROW == 16) {
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_THREE));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FOUR));
        } else if (DeviceManager.DEVICE_ROW == 24) {
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_TWO));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_THREE));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FOUR));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FIVE));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_SIX));
        } else if (DeviceManager.DEVICE_ROW == 32) {
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_TWO));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_THREE));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FOUR));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_FIVE));
            mAdapter.addData(new TemplateItem(TemplateItem.TYPE_SIX));
        }

        // Redraws the list once, after all cards for the current row count have been added.
        mAdapter.notifyDataSetChanged();

        // Setting the listener after the cards are added still works, because each bound click
        // handler reads mListener at click time rather than at bind time.
        mAdapter.setItemListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int text) {
                // Only type picks the screen; the text value is not used here. TYPE_ONE opens
                // nothing, but the activity still finishes below.
                if (type == TemplateItem.TYPE_ONE) {

                } else if (type == TemplateItem.TYPE_TWO) {
                    // Each data manager is cleared before its editor starts, so the editor opens
                    // with no program, parts or indexes left from an earlier session. Cards three
                    // and four share one manager, and cards five and six share another.
                    TemplateCoolleduTwoDataManager.getInstance().clear();
                    TemplateCoolleduTwoActivity.start(TemplateCoolleduActivity.this);
                } else if (type == TemplateItem.TYPE_THREE) {
                    TemplateCoolleduThreeFourDataManager.getInstance().clear();
                    TemplateCoolleduThreeActivity.start(TemplateCoolleduActivity.this);
                } else if (type == TemplateItem.TYPE_FOUR) {
                    TemplateCoolleduThreeFourDataManager.getInstance().clear();
                    TemplateCoolleduFourActivity.start(TemplateCoolleduActivity.this);
                } else if (type == TemplateItem.TYPE_FIVE) {
                    TemplateCoolleduFiveSixDataManager.getInstance().clear();
                    TemplateCoolleduFiveActivity.start(TemplateCoolleduActivity.this);
                } else if (type == TemplateItem.TYPE_SIX) {
                    TemplateCoolleduFiveSixDataManager.getInstance().clear();
                    TemplateCoolleduSixActivity.start(TemplateCoolleduActivity.this);
                }


                // Runs after whichever editor was started, so going back from that editor skips
                // this picker.
                finish();
            }
        });
    }

    /**
     * Maps each TemplateItem to a card layout by its type and forwards card taps to a single
     * OnItemClickListener.
     */
    static class TemplateAdapter extends BaseRecyclerAdapter<TemplateItem> {

        /**
         * Read inside every click handler; while it is null, taps are ignored.
         */
        OnItemClickListener mListener;

        public void setItemListener(OnItemClickListener listener) {
            mListener = listener;
        }

        public TemplateAdapter() {
            super();
        }

        public TemplateAdapter(List<TemplateItem> list) {
            super(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TemplateItem item = getItem(position);

            // Listeners are assigned again on each bind, replacing any left on a recycled holder.
            // Each handler reports a fixed type constant, not the adapter position. The cast is
            // valid because the holder was created in onCreateViewHolder for the same view type.
            if (holder.getItemViewType() == TemplateItem.TYPE_ONE) {
                TemplateOneItemViewHolder holder1 = (TemplateOneItemViewHolder) holder;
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
                // The TYPE_TWO card has two tappable text views that report text 1 and text 2. Its
                // contentLayout gets no listener, so taps outside the two texts do nothing.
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
            } else if (holder.getItemViewType() == TemplateItem.TYPE_THREE) {
                TemplateThreeItemViewHolder holder1 = (TemplateThreeItemViewHolder) holder;
                // Single-target cards listen on their whole content layout and always report text
                // 0.
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_THREE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FOUR) {
                TemplateFourItemViewHolder holder1 = (TemplateFourItemViewHolder) holder;
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FOUR, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_FIVE) {
                TemplateFiveItemViewHolder holder1 = (TemplateFiveItemViewHolder) holder;
                holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(TemplateItem.TYPE_FIVE, 0);
                        }
                    }
                });
            } else if (holder.getItemViewType() == TemplateItem.TYPE_SIX) {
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
            // The item count comes from the base adapter's list, the same list that getItem reads.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The card's type doubles as the RecyclerView view type. This links each item to the
            // holder class chosen in onCreateViewHolder and to the branch taken in
            // onBindViewHolder.
            return getItem(position).type;
        }

        /**
         * Each holder keeps references to the views that onBindViewHolder attaches click handlers
         * to, so binding does not look them up again.
         */
        class TemplateOneItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;

            TemplateOneItemViewHolder(TemplateKindOneBinding binding) {
                super(binding.getRoot());

                contentLayout = binding.content;
            }
        }

        class TemplateTwoItemViewHolder extends RecyclerView.ViewHolder {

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

        class TemplateThreeItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;

            TemplateThreeItemViewHolder(TemplateKindThreeBinding binding) {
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

        /**
         * Callback for card taps. The type is one of the TemplateItem TYPE values. The text is 1
         * or 2 for the two texts of a TYPE_TWO card and 0 for every other card.
         */
        public interface OnItemClickListener {
            void onItemClick(int type, int text);
        }
    }

    /**
     * One row of the picker list. Its type field is both the template kind and the RecyclerView
     * view type.
     */
    public static class TemplateItem {
        public int type;

        /**
         * Values 1 to 6 are compared with ==, both as view types and in the click listener, so
         * each card kind needs its own distinct value.
         */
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
}
