/*
 * Shows the rhythm screen as a row of tabs whose pages are music and microphone fragments.
 * newInstance stores one boolean in the arguments bundle, onCreate reads it back, and initView
 * uses it to choose both the title array and the page list for the tab layout. When the flag is
 * true there are three tabs, the last being the device-mic page; otherwise there are only the
 * music and local-mic tabs. The file also declares a banner item type with its view holder and two
 * field-less event classes.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Rhythm1696PlusFragmentBinding;
import com.dorvevo.library.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Rhythm1696PlusFragment extends BaseFragment {

    /**
     * Argument key, prefixed with the class name so it cannot collide with other keys in the same
     * bundle.
     */
    public static final String LOCAL_MIC_SUPPORTED = "Rhythm1696PlusFragment_LOCAL_MIC_SUPPORTED";

    Rhythm1696PlusFragmentBinding mBinding;

    boolean isLocalMicSupported = false;

    /**
     * Passes the flag through the arguments bundle rather than a constructor, so the value is
     * still there when the framework recreates the fragment with its no-argument constructor.
     */
    public static Fragment newInstance(boolean isLocalMicSupported) {
        Fragment rhythmFragment = new Rhythm1696PlusFragment();

        final Bundle args = new Bundle();
        args.putBoolean(LOCAL_MIC_SUPPORTED, isLocalMicSupported);
        rhythmFragment.setArguments(args);
        return rhythmFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no key, the field keeps its default of false and the two-tab layout
        // is used.
        if (getArguments() != null && getArguments().containsKey(LOCAL_MIC_SUPPORTED)) {
            isLocalMicSupported = getArguments().getBoolean(LOCAL_MIC_SUPPORTED, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Rhythm1696PlusFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The title array and the fragment list must match in count and order, because tab i shows
     * fragment i inside R.id.container. This uses mBinding, so it may only run after onCreateView
     * has inflated it.
     */
    private void initView() {
        if (isLocalMicSupported) {
            mBinding.tabLayout.setArrayId(R.array.rhythm_mode_one_title);
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new Music1696PlusFragment());
            fragmentList.add(new MicLocal1696PlusFragment());
            fragmentList.add(new MicDevice1696PlusFragment());
            mBinding.tabLayout.setTabData(getResources().getStringArray(R.array.rhythm_mode_one_title),
                    this, R.id.container, (ArrayList<Fragment>) fragmentList);
            return;
        }

        mBinding.tabLayout.setArrayId(R.array.rhythm_mode_two_title);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new Music1696PlusFragment());
        fragmentList.add(new MicLocal1696PlusFragment());
        mBinding.tabLayout.setTabData(getResources().getStringArray(R.array.rhythm_mode_two_title),
                this, R.id.container, (ArrayList<Fragment>) fragmentList);
    }


    /**
     * Pairs a position index with a drawable resource id for one banner page.
     */
    public static class RhythmItem {
        public int index;
        public int imageId;

        public RhythmItem(int index, int imageId) {
            this.index = index;
            this.imageId = imageId;
        }
    }

    /**
     * Inflates banner_item and shows the item's drawable; data must not be null, since imageId is
     * read directly.
     */
    public static class ImageBanner implements BannerViewHolder<RhythmItem> {

        @Override
        public View createView(Context context, int position, RhythmItem data) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            ImageView imageView = view.findViewById(R.id.iv);
            imageView.setImageResource(data.imageId);
            return view;
        }
    }

    /**
     * Carries no fields; subscribers tell it apart only by its type.
     */
    public static class StopMicEvent {
    }

    public static class StopMusicEvent {
    }
}
