package com.dorvevo.library.commom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The footer of a list that loads more rows: shows whether it is loading, failed or at the end.
 */
public class FooterLoadMoreView extends AppCompatTextView {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private Status mStatus = Status.GONE;

    public FooterLoadMoreView(Context context) {
        this(context, null);
    }

    public FooterLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
        setVisibility(status == Status.GONE ? GONE : VISIBLE);
        setText(status == Status.LOADING ? "…" : status == Status.ERROR ? "!" : "");
    }

    /** More may be loaded unless loading is under way or the end is reached. */
    public boolean canLoadMore() {
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }
}
