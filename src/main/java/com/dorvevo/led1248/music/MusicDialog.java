/*
 * Bottom-anchored dialog that lists local music items under a count header and highlights the
 * current item. Tapping a row reports that item to the MusicChooseListener and moves the highlight
 * to it, and the dialog stays open. showDialog builds and shows the dialog in one call.
 */
package com.dorvevo.led1248.music;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class MusicDialog extends Dialog implements AdapterView.OnItemClickListener {

    @BindView(R.id.number_tv)
    AppTextView mNumberTv;
    @BindView(R.id.rv)
    ListView mLv;

    private WeakReference<Activity> mAtyReference;

    List<LocalMusicManager.MusicItem> mMusicItems;

    /**
     * Row to highlight. The default of -1 is always replaced by the constructor argument before
     * onCreate hands it to the adapter.
     */
    int mIndex = -1;

    MusicAdapter mAdapter;
    private MusicChooseListener mListener;


    public MusicDialog(Activity context, List<LocalMusicManager.MusicItem> musicItems, int index, MusicChooseListener listener) {
        super(context);
        mAtyReference = new WeakReference<>(context);
        mMusicItems = musicItems;
        mIndex = index;
        mListener = listener;
    }

    public static void showDialog(Activity activity, List<LocalMusicManager.MusicItem> musicItems, int index, MusicChooseListener listener) {
        MusicDialog dialog = new MusicDialog(activity, musicItems, index, listener);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music);
        ButterKnife.bind(this);
        // Runs after setContentView: transparent background, bottom gravity, full width and a
        // height that fits the content.
        initWindowParams();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mAdapter = new MusicAdapter(getContext(), mMusicItems);
        mLv.setAdapter(mAdapter);
        mAdapter.setIndex(mIndex);
        mLv.setOnItemClickListener(this);
        // The count comes from the adapter, so 12 items put 12 into the music_list format string.
        mNumberTv.setText(getContext().getResources().getString(R.string.music_list, mAdapter.getCount()));
    }


    private void initWindowParams() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is told before the highlight moves. With a null listener, only the
        // highlight changes.
        if (mListener != null) {
            mListener.onMusicChoose(mAdapter.getItem(position));
        }
        mAdapter.setIndex(position);
        mAdapter.notifyDataSetChanged();
    }

    public interface MusicChooseListener {
        void onMusicChoose(LocalMusicManager.MusicItem item);
    }

}
