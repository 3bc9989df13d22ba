/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry). A vertical layout whose first
 * child that is a RefreshHeader shows only while refreshing. Pulling the content down from its top
 * by more than 64dp and releasing starts a refresh and calls the OnRefreshListener.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeader header = getHeader();
        if (header != null) {
            header.getView().setVisibility(GONE);
        }
    }

    private RefreshHeader getHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return (RefreshHeader) getChildAt(i);
            }
        }
        return null;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        RefreshHeader header = getHeader();
        if (header != null) {
            // Shows or hides the header only by visibility; the library instead moves the header
            // and content by the pull distance, so here the content never follows the finger.
            header.getView().setVisibility(state == RefreshState.None ? GONE : VISIBLE);
            if (old != state) {
                header.onStateChanged(this, old, state);
            }
        }
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout finishRefresh() {
        boolean wasRefreshing = mState == RefreshState.Refreshing;
        // Goes straight to None with no finish animation; SmartRefreshLayout itself first passes
        // through RefreshFinish and animates the header away, while here RefreshFinish is never
        // set.
        setState(RefreshState.None);
        if (mRefreshListener instanceof OnMultiPurposeListener && getHeader() != null) {
            ((OnMultiPurposeListener) mRefreshListener).onHeaderFinish(getHeader(), wasRefreshing);
        }
        return this;
    }

    /** Shows the refreshing header without calling the listener. */
    @Override
    public boolean autoRefreshAnimationOnly() {
        if (mState == RefreshState.Refreshing) {
            return false;
        }
        setState(RefreshState.Refreshing);
        return true;
    }

    /** Starts a refresh as a released pull does: header shown and the listener called. */
    public boolean autoRefresh() {
        if (mState == RefreshState.Refreshing) {
            return false;
        }
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            // Calls the listener at once; the library's autoRefresh first animates the header down
            // and calls it when that animation ends.
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState != RefreshState.Refreshing) {
            View content = getContent();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            if (atTop && ev.getY() - mDownY > mTouchSlop) {
                mDragging = true;
                setState(RefreshState.PullDownToRefresh);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        float distance = ev.getY() - mDownY;
        float threshold = 64 * getResources().getDisplayMetrics().density;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setState(distance > threshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (distance > threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                setState(RefreshState.RefreshReleased);
                autoRefresh();
            } else {
                setState(RefreshState.None);
            }
        }
        return true;
    }
}
