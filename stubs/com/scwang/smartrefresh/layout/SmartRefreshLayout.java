// Stand-in for the SmartRefreshLayout library (not served by any registry).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final float threshold = 60 * getResources().getDisplayMetrics().density;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted for the chain: this stand-in loads more only on a pull, never by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * No header or footer is drawn and the content never moves. A vertical drag longer than 60 dp,
     * judged only when the finger lifts, starts a refresh or a load, unlike the library's animated
     * pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            downY = ev.getY();
            atTop = child == null || !child.canScrollVertically(-1);
            atBottom = child == null || !child.canScrollVertically(1);
        } else if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > threshold && atTop && refreshListener != null && !refreshing) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (-dy > threshold && atBottom && loadMoreListener != null && !loading) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        return handled || action == MotionEvent.ACTION_DOWN;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
