/*
 * Adapter for the animation grid. Each entry is drawn as a non-interactive DrawView that plays the
 * entry's frames at its speed. The single selected position gets a background and an icon. Clicks
 * and long clicks are forwarded by position to one listener. Selection is kept only as an index,
 * so the owner must shift it when entries are removed or reordered. setColumnRow should be called
 * before binding so previews get their grid size.
 */
package com.dorvevo.led1248.light.coolledud;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.AnimationItem1212Binding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class AnimationAdapter1212 extends BaseRecyclerAdapter<DeviceManager.CoolleduAnimationCombineProgram> {
  private OnItemClickListener mListener;
  /**
   * -1 means nothing is highlighted. Every change redraws the whole list through
   * notifyDataSetChanged.
   */
  private int selectedIndex = -1;

  private int mRow;
  private int mColumn;

  public AnimationAdapter1212(List<DeviceManager.CoolleduAnimationCombineProgram> dataSet) {
    super(dataSet);
  }

  public AnimationAdapter1212() {
    super();
  }

  public void setListener(OnItemClickListener listener) {
    this.mListener = listener;
  }

  public void setSelectedIndex(int index) {
    this.selectedIndex = index;
    notifyDataSetChanged();
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Takes the column first, then the row; the sizes are passed to every preview at bind time.
   */
  public void setColumnRow(int column, int row) {
    mColumn = column;
    mRow = row;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    AnimationItem1212Binding animationItemViewBinding =
        AnimationItem1212Binding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false);
    return new AnimationItemViewHolder(animationItemViewBinding);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
      int position) {
    DeviceManager.CoolleduAnimationCombineProgram item = getItem(position);
    AnimationItemViewHolder animationItemViewHolder = (AnimationItemViewHolder) holder;
    // The preview is turned off as an input surface and only plays the entry's frame list at its
    // speed.
    animationItemViewHolder.drawView.setColumnRow(mColumn, mRow);
    animationItemViewHolder.drawView.setClickable(false);
    animationItemViewHolder.drawView.setPressed(false);
    animationItemViewHolder.drawView.setEnabled(false);
    animationItemViewHolder.drawView.setListData(item.animationItem.animationProgramContent.mListDrawItems,
        item.animationItem.animationProgramContent.speed);

    // Exactly one position can match selectedIndex; all others get a transparent background and a
    // hidden icon.
    if (position == selectedIndex) {
      animationItemViewHolder.content.setBackgroundResource(R.drawable.item_bg);
      animationItemViewHolder.iv.setVisibility(View.VISIBLE);
    } else {
      animationItemViewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
      animationItemViewHolder.iv.setVisibility(View.GONE);
    }

    // The listeners capture the position at bind time. They stay correct only because the owner
    // calls notifyDataSetChanged after every list change.
    animationItemViewHolder.content.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mListener != null) {
          mListener.onItemClick(position);
        }
      }
    });
    animationItemViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        if (mListener != null) {
          mListener.onItemLongClick(position);
        }
        // Returning true consumes the long press, so the click listener does not also fire on
        // release.
        return true;
      }
    });
  }

  /**
   * The count comes from the base adapter's data set.
   */
  @Override public int getItemCount() {
    return getCount();
  }

  static class AnimationItemViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout content;
    DrawView drawView;
    ImageView iv;

    public AnimationItemViewHolder(@NonNull AnimationItem1212Binding itemView) {
      super(itemView.getRoot());
      this.content = itemView.content;
      this.drawView = itemView.drawView;
      this.iv = itemView.iv;
    }
  }

  /**
   * Implemented by the owning screen; positions index into the adapter's data set.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
  }
}
