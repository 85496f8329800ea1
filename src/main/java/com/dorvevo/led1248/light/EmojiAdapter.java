/*
 * Supplies one cell per Emotion, each showing the drawable resource that the Emotion returns from
 * getImageId.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.databinding.EmojiItemBinding;
import com.dorvevo.led1248.light.emoji.Emotion;

import java.util.List;

/**
 * Grid of the emoji a text editor can insert: each cell shows the emotion's image.
 */
public class EmojiAdapter extends BaseAdapter<Emotion> {

    public EmojiAdapter(Context context) {
        super(context);
    }

    public EmojiAdapter(Context context, List<Emotion> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiItemBinding binding;
        // New cells inflate a binding and keep it in the view's tag, and recycled cells read it
        // back. The tag must therefore hold only the binding.
        if (convertView == null) {
            binding = EmojiItemBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (EmojiItemBinding) convertView.getTag();
        }
        // The image is set on every call, so a recycled cell never keeps the previous emoji.
        binding.iv.setImageResource(getItem(position).getImageId());
        return convertView;
    }
}
