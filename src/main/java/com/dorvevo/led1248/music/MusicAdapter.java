/*
 * Builds the rows of the music list from MusicItem data, reusing recycled rows through the binding
 * kept in their tag. The row chosen by setIndex is drawn in the accent colour with its marker
 * image shown; every other row is white with the marker hidden.
 */
package com.dorvevo.led1248.music;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.databinding.MusicItemBinding;
import com.dorvevo.library.commom.tools.SizeUtils;

import java.util.List;

/**
 * Rows of MusicDialog: title and artist with duration; the row at mIndex is highlighted.
 */
public class MusicAdapter extends BaseAdapter<LocalMusicManager.MusicItem> {

    /**
     * -1 matches no position, so at first no row is highlighted.
     */
    private int mIndex = -1;

    public MusicAdapter(Context context, List<LocalMusicManager.MusicItem> data) {
        super(context, data);
    }

    /**
     * Only stores the index; rows pick it up the next time getView draws them.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MusicItemBinding binding;
        if (convertView == null) {
            binding = MusicItemBinding.inflate(mInflater, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (MusicItemBinding) convertView.getTag();
        }
        LocalMusicManager.MusicItem item = getItem(position);
        binding.tvOne.setText(item.title);
        // Artist and formatted duration share the second line, two spaces apart.
        binding.tvTwo.setText(item.artist + "  " + SizeUtils.generateTime(item.duration));
        // Colour and marker are set on every call, because a recycled row may still carry the
        // highlight of the row it showed before.
        int color = mContext.getResources().getColor(position == mIndex ? R.color.color_7d6cf9 : android.R.color.white);
        binding.tvOne.setTextColor(color);
        binding.tvTwo.setTextColor(color);
        binding.image.setVisibility(position == mIndex ? View.VISIBLE : View.INVISIBLE);
        return binding.getRoot();
    }
}
