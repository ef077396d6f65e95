// Stand-in for com.cjj.MaterialRefreshLayout (Android-MaterialRefreshLayout): a FrameLayout around one
// scrolling child. Pulled down while the child is at its top, it calls the listener's onRefresh; with
// load more on (setLoadMore(true) or the layout attribute app:isLoadMore="true"), pulled up while the
// child is at its end, onRefreshLoadMore. It refreshes once at a time until finishRefresh /
// finishRefreshLoadMore. autoRefresh calls onRefresh on the next turn of the main loop.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean isLoadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pull;

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("isLoadMore".equals(attrs.getAttributeName(i))) {
                    isLoadMore = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        // This only clears the flag so that the next pull can start. No header is hidden or
        // animated closed here, unlike the library.
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    private void startRefresh() {
        if (!refreshing && !loadingMore) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
    }

    private void startLoadMore() {
        if (!refreshing && !loadingMore) {
            loadingMore = true;
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        }
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** 1 when pulled down past the touch slop with the child at its top, -1 up at its end (load more on). */
    private int pullDirection(MotionEvent event, View child) {
        float dy = event.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dy > slop && !child.canScrollVertically(-1)) {
            return 1;
        } else if (dy < -slop && isLoadMore && !child.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View child = child();
        if (child == null || refreshing || loadingMore) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullDirection(event, child);
                return pull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = child();
        if (child == null || refreshing || loadingMore) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullDirection(event, child);
                }
                // In this stub only the child moves, by half the finger's drag, and it snaps back
                // on release. The library instead shows its wave header and progress circle while
                // the view is pulled and refreshing.
                child.setTranslationY(pull > 0 ? Math.max(0, dy / 2) : pull < 0 ? Math.min(0, dy / 2) : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                child.setTranslationY(0);
                boolean far = Math.abs(dy / 2) >= 48 * getResources().getDisplayMetrics().density;
                int direction = pull;
                pull = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && far) {
                    if (direction > 0) {
                        startRefresh();
                    } else if (direction < 0) {
                        startLoadMore();
                    }
                }
                return true;
        }
        return true;
    }
}
