/*
 * Lists DrawView.DrawListData items as non-interactive 16 by 16 previews and highlights at most
 * one selected row. Each bind hands the item's frame data and speed to the row's DrawView, sets
 * the row background from selectedIndex, and forwards taps on the row container to the base
 * adapter's item-click listener with the bound position and item.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.adapter.BaseRecycleAdapter;
import com.dorvevo.library.commom.recyclerview.IViewHolder;

/**
 * @Description: Emoji表情、文字列表适配器
 */
public class TextEmojiAAdapter extends BaseRecycleAdapter<DrawView.DrawListData> {

    /**
     * Position of the highlighted row; -1 matches no position, so every row is transparent.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

  @Override
  public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_emoji_a_adapter, null);
    return new TextEmojiAAdapter.ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(IViewHolder iViewHolder, final int position) {
    final DrawView.DrawListData item = getDataSet().get(position);
    final ViewHolder holder = (ViewHolder) iViewHolder;
    // The preview only displays; its own interaction is switched off, and the row reacts to taps
    // only through the click listener on content.
    holder.drawView.setClickable(false);
    holder.drawView.setPressed(false);
    holder.drawView.setEnabled(false);
    // The grid size is set before the frames are loaded, so setListData works on a 16 by 16 cell
    // layout.
    holder.drawView.setColumnRow(16, 16);
    holder.drawView.setListData(item.listDatas, item.speed);
    if (position == selectedIndex) {
        holder.content.setBackgroundResource(R.drawable.item_bg);
    } else {
        // The background is reset explicitly because recycled holders may still show the highlight
        // from an earlier row.
        holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
    }
    holder.content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnItemClickListener != null) {
          // position and item are the ones captured at bind time, so they stay correct only until
          // the data set changes and the row is rebound.
          mOnItemClickListener.onItemClick(position, item, holder.content);
        }
      }
    });
  }

    @Override
    public int getItemCount() {
    return getCount();
    }

    static class ViewHolder extends IViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.content)
        RelativeLayout content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
