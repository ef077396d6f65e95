/*
 * Hosts a map tab and a "my" tab inside R.id.main_content under one title bar. initOther adds both
 * fragments in one transaction with the "my" tab hidden, marks the map as current and loads its
 * data. After that, the radio group's checked change goes to show, which hides the current
 * fragment, shows the chosen one and reloads its data. The current field is the only record of
 * which fragment is visible, so any new transaction must keep it in step.
 */
package cn.synenor.rrwallet.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.fragments.MapFragment;
import cn.synenor.rrwallet.fragments.MyFragment;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.BaseSupportFragment;

/**
 * Host of the older tab fragments: the map and "my" tabs under one title bar. Switching tabs
 * shows the chosen fragment, hides the other and calls its initData.
 */
public class MainActivity extends BaseActivity {

    private TextView titleView;
    private BaseSupportFragment mapFragment;
    private BaseSupportFragment myFragment;
    private BaseSupportFragment current;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getViews() {
        titleView = (TextView) findViewById(R.id.titleBar_title);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        ((RadioGroup) findViewById(R.id.main_tab)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than main_my selects the map, so a third radio button would
                // land on the map tab unless it is handled here.
                show(checkedId == R.id.main_my ? myFragment : mapFragment);
            }
        });
    }

    @Override
    public void initOther() {
        mapFragment = new MapFragment();
        myFragment = MyFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitNow runs the transaction at once, so both fragments are attached before initData
        // is called on the map just below.
        fragmentManager.beginTransaction()
                .add(R.id.main_content, mapFragment)
                .add(R.id.main_content, myFragment)
                .hide(myFragment)
                .commitNow();
        current = mapFragment;
        mapFragment.initData();
    }

    private void show(BaseSupportFragment fragment) {
        // Checking the tab that is already visible returns early, so its data is not loaded a
        // second time.
        if (fragment == current) return;
        getSupportFragmentManager().beginTransaction().hide(current).show(fragment).commitNow();
        current = fragment;
        // initData runs on every switch, not only the first, so each return to a tab reloads that
        // tab's data.
        fragment.initData();
    }

    public void setBarTitle(String title) {
        titleView.setText(title);
    }
}
