/*
 * Fragment whose initView returns null, so it supplies no view of its own, and whose initData does
 * nothing.
 */
package cn.synenor.rrwallet.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.utils.BaseSupportFragment;

public class FoundFragment extends BaseSupportFragment {
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void initData() {

    }
}
