/*
 * Lets the user pick one of five microphone rhythm modes from a looping banner that reuses the
 * item type and image banner of Rhythm1696PlusFragment. The banner page index is 0-based and is
 * saved under TYPE_INDEX. LocalMusicManager.mRhythmType and the DeviceMicEvent number use the
 * 1-based mode, position + 1; for example page 2 gives mode 3. The saved index is restored when
 * the view is created.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MicDevice1696PlusFragmentBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.music.LocalMusicManager;
import com.dorvevo.library.banner.Transformer;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

public class MicDevice1696PlusFragment extends BaseFragment {
    private static final String TYPE_INDEX = "MicDevice1696PlusFragment_TYPE_INDEX";
    MicDevice1696PlusFragmentBinding mBinding;
    /**
     * 0-based banner page index, read from preferences in initView.
     */
    int mType = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup c, final Bundle b) {
        mBinding = MicDevice1696PlusFragmentBinding.inflate(inflater, c, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        List<Rhythm1696PlusFragment.RhythmItem> list = new ArrayList<>();
        // The mode numbers 1 to 5 equal page position + 1, which is the value written to
        // mRhythmType and posted in DeviceMicEvent.
        list.add(new Rhythm1696PlusFragment.RhythmItem(1, R.drawable.ic_rhythm_mode_one));
        list.add(new Rhythm1696PlusFragment.RhythmItem(2, R.drawable.ic_rhythm_mode_two));
        list.add(new Rhythm1696PlusFragment.RhythmItem(3, R.drawable.ic_rhythm_mode_three));
        list.add(new Rhythm1696PlusFragment.RhythmItem(4, R.drawable.ic_rhythm_mode_four));
        list.add(new Rhythm1696PlusFragment.RhythmItem(5, R.drawable.ic_rhythm_mode_five));
        mBinding.banner.setPages(
                list,
                new Rhythm1696PlusFragment.ImageBanner()
        );

        // Pages only change when the user swipes, and the loop lets the first and last pages wrap
        // around.
        mBinding.banner
                .setAutoPlay(false)
                .setLoop(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();

        // Restores the last saved page, with 0 as the default, and sets mRhythmType before the
        // listener is attached, so restoring the page does not post a DeviceMicEvent from this
        // code.
        mType = CoolLED.getInstance().readInt(TYPE_INDEX, 0);
        LocalMusicManager.mRhythmType = mType + 1;
        mBinding.banner.setCurrentPage(mType);
        mBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Saving on every scroll callback makes the stored index and mRhythmType follow a
                // drag before the page settles; the device is only notified in onPageSelected.
                CoolLED.getInstance().savePreference(TYPE_INDEX, position);
                LocalMusicManager.mRhythmType = position + 1;
            }

            @Override
            public void onPageSelected(final int position) {
                CoolLED.getInstance().savePreference(TYPE_INDEX, position);
                // The page is saved again here, and the device gets the 1-based mode; mRhythmType
                // is not set here because onPageScrolled already keeps it current.
                EventAgent.post(new DeviceManager.DeviceMicEvent(position + 1));

            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }


}
