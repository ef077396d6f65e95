/*
 * Couples a SwipeRefreshLayout with its list: a pull or autoRefresh calls the refresh listener,
 * and a stop at the list's end calls the load-more listener. The caller owns finishing:
 * refreshComplete hides the spinner, and loadMoreComplete must follow every load-more, because
 * isLoadingMore stays true until then and blocks the next one. A refresh resets hasMore to true.
 */
package cn.synenor.rrwallet.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * Pull-to-refresh on a SwipeRefreshLayout plus load-more on the list inside it. A load-more starts
 * when the list comes to rest with its last row shown, unless a refresh or load-more is still
 * running or the last load-more reported no more pages.
 */
public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onfresh();
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean autoLoadMoreEnable;
    private boolean isLoadingMore;
    /**
     * Starts true so the first list end can load more. Both enable flags start false, so load-more
     * stays off until setLoadMoreEnable and setAutoLoadMoreEnable are both set true.
     */
    private boolean hasMore = true;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Only direct children that are AbsListView get the scroll listener, and setting it
        // replaces any listener the list already had.
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            View child = swipeRefreshLayout.getChildAt(i);
            if (child instanceof AbsListView) {
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Fires when scrolling stops with the last row visible: 20 rows with last
                        // visible position 19 give 19 >= 19. An empty list never triggers.
                        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                                && view.getLastVisiblePosition() >= view.getCount() - 1) {
                            loadMore();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                });
            }
        }
    }

    private void refresh() {
        hasMore = true;
        if (mOnSwipeRefreshListener != null) {
            mOnSwipeRefreshListener.onfresh();
        } else {
            // With no listener nothing else would end the refresh, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMore() {
        if (loadMoreEnable && autoLoadMoreEnable && hasMore && !isLoadingMore
                && !mSwipeRefreshLayout.isRefreshing() && mOnLoadMoreListener != null) {
            isLoadingMore = true;
            mOnLoadMoreListener.loadMore();
        }
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener onSwipeRefreshListener) {
        mOnSwipeRefreshListener = onSwipeRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMoreEnable = enable;
    }

    /**
     * Shows the refresh spinner and runs the refresh listener, as a pull would.
     */
    public void autoRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    public void refreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * hasMore false stops further load-more until the next refresh.
     */
    public void loadMoreComplete(boolean hasMore) {
        isLoadingMore = false;
        this.hasMore = hasMore;
    }

    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }
}
