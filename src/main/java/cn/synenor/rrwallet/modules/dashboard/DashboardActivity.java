/*
 * Runs the app's main tabbed screen. A radio group picks a tab, tabOf maps the checked button to a
 * fragment, and showTab swaps that fragment into the tab container, with mCurrent remembering
 * which fragment to hide next. onCreate wires the listener before checking the map button, starts
 * location and registers the activity with ActivityTaskManager. onDestroy stops location and
 * unregisters under the same key. checkVersion runs once per creation and only records a flag. An
 * activity result is either left to the fragment that asked for it, handled here for the coupon
 * screen, or passed to every attached fragment.
 */
package cn.synenor.rrwallet.modules.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import cn.synenor.rrwallet.Donation.DonationFragment;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.ActivityDashboardBinding;
import cn.synenor.rrwallet.databinding.FragmentDashboardBinding;
import cn.synenor.rrwallet.modules.announcement.AnnouncementFragment;
import cn.synenor.rrwallet.modules.discovery.DiscoveryFragment;
import cn.synenor.rrwallet.modules.friend.ChatFragment;
import cn.synenor.rrwallet.modules.map.MapFragment;
import cn.synenor.rrwallet.modules.usercenter.UserCenterFragment;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.util.ActivityTaskManager;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.ServiceHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Where a sign-in lands: the tabs (map, discovery, chat, announcements, user centre, donation),
 * each added the first time it is chosen and shown or hidden after that. Starts the location
 * service, and hands the results of screens started from the activity on to the tabs.
 */
public class DashboardActivity extends AppCompatActivity {
    /**
     * Binding of the tab bar layout; onActivityResult also uses it to switch back to the map tab.
     */
    private FragmentDashboardBinding mTabs;
    /**
     * Kept so onDestroy stops the location service through the same helper that started it.
     */
    private ServiceHelper mServiceHelper;
    /**
     * Fragment currently shown in the tab container, or null before the first tab is shown;
     * showTab hides it before showing the next one.
     */
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDashboardBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        // Inflates the tab layout and attaches it to the main container at once (attachToRoot is
        // true), so no separate addView is needed.
        mTabs = FragmentDashboardBinding.inflate(getLayoutInflater(), binding.mainFragment, true);
        mTabs.rgroupTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(tabOf(checkedId));
            }
        });
        // Must come after the listener is set: checking the map button fires onCheckedChanged,
        // which shows the first tab through showTab.
        mTabs.rbtnMap.setChecked(true);
        mServiceHelper = new ServiceHelper(this);
        mServiceHelper.startLocateService();
        ActivityTaskManager.getInstance().putActivity(getClass().getSimpleName(), this);
        checkVersion();
    }

    /**
     * Asks the server for the latest version; the settings screen offers an update unless this is it.
     */
    private void checkVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("platform", "android");
        params.put("versionNo", AppUtils.getVersionName());
        // The request runs on the IO scheduler and delivers on the main thread; an error is only
        // logged, so the stored flag keeps its earlier value.
        HttpRequestManager.getApiServices().checkVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MLog.d("checkVersion", e.getMessage());
                    }

                    @Override
                    public void onNext(String latest) {
                        // Plain string equality: a local "1.2" against a server "1.2" stores true,
                        // while against "1.3" or "1.2.0" it stores false.
                        SharePreferUtil.setIsLatestVersion(AppUtils.getVersionName().equals(latest));
                    }
                });
    }

    private Fragment tabOf(int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_discovery:
                return DiscoveryFragment.newInstance();
            case R.id.rbtn_chat:
                return ChatFragment.newInstance();
            case R.id.rbtn_announcement:
                return AnnouncementFragment.newInstance();
            case R.id.rbtn_usercenter:
                return UserCenterFragment.newInstance();
            case R.id.rbtn_donation:
                return DonationFragment.newInstance();
            default:
                // Any id not listed above, the map button included, falls back to the map tab.
                return MapFragment.newInstance();
        }
    }

    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.tab_content, fragment);
        }
        // commitNow runs the transaction before returning, so the fragment is already added when
        // mCurrent is set and when the next call checks isAdded.
        transaction.commitNow();
        mCurrent = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fragment's own request carries its index in the high bits and reached it in super.
        if ((requestCode >> 16) != 0) {
            return;
        }
        if (requestCode == JumpHelper.TICKET_INFO) {
            // The coupon screen asked to show its shop on the map.
            if (resultCode == Activity.RESULT_OK) {
                // Switches to the map tab first (the radio listener fires if the button was not
                // already checked), then hands the address and location extras to MapFragment.
                mTabs.rbtnMap.setChecked(true);
                MapFragment.newInstance().showBusiness(data.getStringExtra("address"), data.getStringExtra("locate"));
            }
            return;
        }
        // Any other request goes to every fragment the manager holds, shown or hidden, so each
        // fragment has to ignore request codes it did not ask for.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mServiceHelper.stopLocateService();
        ActivityTaskManager.getInstance().removeActivity(getClass().getSimpleName());
    }
}
