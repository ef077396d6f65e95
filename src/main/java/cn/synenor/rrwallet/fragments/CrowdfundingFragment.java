/*
 * Fragment that only inflates the crowdfunding layout, with an empty initData. newInstance hands
 * out one shared instance kept in a static field, so every caller gets the same fragment object.
 */
package cn.synenor.rrwallet.fragments;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.utils.BaseSupportFragment;

public class CrowdfundingFragment extends BaseSupportFragment {

    /**
     * The shared instance returned by newInstance; it is public, so other code can read or replace
     * it directly.
     */
    public static CrowdfundingFragment crowdfundingFragment;

    private WebView webView;

    public static CrowdfundingFragment newInstance() {
        // The second null test inside the lock stops two threads that both passed the outer test
        // from each creating a fragment.
        if (crowdfundingFragment == null) {
            synchronized (CrowdfundingFragment.class) {
                if (crowdfundingFragment == null)
                    crowdfundingFragment = new CrowdfundingFragment();
            }
        }
        return crowdfundingFragment;
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false so that the fragment machinery attaches the returned
        // view itself.
        View root = inflater.inflate(R.layout.fragment_crowdfunding, container, false);
        return root;
    }


    @Override
    public void initData() {
    }
}
