// Stand-in for com.cjj.MaterialRefreshListener (Android-MaterialRefreshLayout): what a
// MaterialRefreshLayout calls when pulled down (refresh) or up (load more).
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
