/*
 * Shows a list of colour swatches and outlines one selected swatch with a ring. Each row has an
 * inner filled round button and an outer stroked ring of the same colour, sized from dimension
 * resources. Taps and long presses are forwarded to listeners inherited from the base adapter,
 * along with the position, the item and the row layout. mIndex holds the selection, set only by
 * the caller through setClickIndex; a long press on the selected swatch clears it.
 */
package com.dorvevo.led1248.light;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.adapter.BaseRecycleAdapter;
import com.dorvevo.library.commom.recyclerview.IViewHolder;
import com.kproduce.roundcorners.RoundButton;

import java.io.Serializable;
import java.util.List;

public class ColorAdapter extends BaseRecycleAdapter<ColorAdapter.ColorItem> {

    /**
     * A value of -1 means nothing is selected, because no row position matches it.
     */
    private int mIndex=-1;
    
    public ColorAdapter(List<ColorItem> data) {
        super(data);
    }
    
    public ColorAdapter() {
        super();
    }

    @Override
    public void addData(ColorItem item) {
        super.addData(item);
    }

    /**
     * Rebinds every row so that only the row at the new index shows its outer ring.
     */
    public void setClickIndex(int index){
        mIndex=index;
        notifyDataSetChanged();
    }
    
    public int getClickIndex(){
        return mIndex;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root element's layout_ attributes are not
        // applied and RecyclerView gives the row default layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item,null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        final ColorItem colorItem=getDataSet().get(position);
        ViewHolder viewHolder= (ViewHolder) holder;
        
        // The inner button is filled with and stroked in the item's colour. The outer button gets
        // only a stroke, with a larger radius (dp_x36 against dp_x30), so it draws a ring around
        // the swatch.
        viewHolder.innerView.setBackgroundColor(colorItem.color);
        viewHolder.outerView.setRadius(CoolLED.getInstance().dimen(R.dimen.dp_x36));
        viewHolder.outerView.setStrokeColor(colorItem.color);
        viewHolder.outerView.setStrokeWidth(CoolLED.getInstance().dimen(R.dimen.dp_x2));
        viewHolder.innerView.setStrokeColor(colorItem.color);
        viewHolder.innerView.setStrokeWidth(CoolLED.getInstance().dimen(R.dimen.dp_x1));
        viewHolder.innerView.setRadius(CoolLED.getInstance().dimen(R.dimen.dp_x30));
        
        // Only the inner swatch reacts to touches. The row layout is passed along so the listener
        // can work with the whole row, for example to place a popup.
        viewHolder.innerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,colorItem,viewHolder.contentLayout);
                }
            }
        });
        
        viewHolder.innerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mOnItemLongClickListener!=null){
                    mOnItemLongClickListener.onItemLongClick(position,colorItem,viewHolder.contentLayout);
                }
                // A long press on the selected swatch clears the selection. Returning false leaves
                // the long press unhandled, so Android still delivers a normal click when the
                // finger lifts.
                if (mIndex==position){
                    mIndex=-1;
                    notifyDataSetChanged();
                }
                return false;
            }
        });
        
        // INVISIBLE rather than GONE keeps the ring's space in the layout, so selecting a swatch
        // does not shift or resize the row.
        if (mIndex==position){
            viewHolder.outerView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.outerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class ViewHolder extends IViewHolder {

        @BindView(R.id.outer_view)
        RoundButton outerView;
        
        @BindView(R.id.inner_view)
        RoundButton innerView;
        
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView, which must contain every bound id or
            // binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A Serializable wrapper so a whole colour list can be stored as one object; each ColorItem is
     * Serializable too.
     */
    public static class ColorItems implements Serializable {
        private static final long serialVersionUID = 4931614060252581502L;
        public List<ColorItem> colorItems;
        
        public ColorItems(List<ColorItem> colorItems) {
            this.colorItems = colorItems;
        }
        
        @Override
        public String toString() {
            return "ColorItems{" +
                    "colorItems=" + colorItems +
                    '}';
        }
    }
       

    public static class ColorItem implements Serializable {
        private static final long serialVersionUID = 2752176371566294287L;
       /**
        * Packed colour int, used directly as both fill and stroke colour.
        */
       public int color;

       public ColorItem(int color) {
        this.color = color;
    }

        @Override
        public String toString() {
            return "ColorItem{" +
                    "color=" + color +
                    '}';
        }
    }

}
