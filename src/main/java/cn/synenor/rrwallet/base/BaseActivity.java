/*
 * Hosts one fragment, supplied by getFragment, in the container of a shared activity_base layout,
 * and locks the screen to portrait. Each instance registers in ActivityTaskManager under its
 * simple class name in onCreate and uses the same key to remove itself in onDestroy. onResume and
 * onPause update a static foreground flag and forward the event to MobclickAgent.
 */
package cn.synenor.rrwallet.base;

import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.ActivityBaseBinding;
import cn.synenor.rrwallet.util.ActivityTaskManager;
import cn.synenor.rrwallet.util.ActivityUtils;
import cn.synenor.rrwallet.util.MLog;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected SV bindingView;
    private LinearLayout llProgressBar;
    private AnimationDrawable mAnimationDrawable;
    private View refresh;
    protected Bundle mBundle;
    protected ActivityTaskManager activityTaskManager;
    private ActivityBaseBinding mBaseBinding;
    /**
     * Static, so one flag serves every subclass. It reflects whichever activity last resumed or
     * paused.
     */
    public static boolean isForeground = false;

    protected abstract Fragment getFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MLog.d(getClass().getSimpleName() + ":----------" + "onCreate");
        // The saved state is kept for subclasses before super runs.
        mBundle = savedInstanceState;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The fragment is added after setContentView, because the container view must exist first.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), getFragment(), R.id.container);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityTaskManager = ActivityTaskManager.getInstance();
        // Registration uses the simple class name, the same key removeActivity uses in onDestroy.
        activityTaskManager.putActivity(getClass().getSimpleName(), this);
    }

    @Override
    protected void onResume() {
        MLog.d(getClass().getSimpleName() + ":----------" + "onResume");
        isForeground = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        MLog.d(getClass().getSimpleName() + ":----------" + "onPause");
        isForeground = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityTaskManager.removeActivity(getClass().getSimpleName());
    }


    @Override
    public void onBackPressed() {
        MLog.d(getClass().getSimpleName() + ":----------" + "onBackPressed");
        super.onBackPressed();
        // The slide-out animation is applied after super, once the back press has been handled.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    /**
     * This is an unchecked cast, so asking for the wrong view type fails with ClassCastException
     * where the result is assigned.
     */
    protected <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }


    /**
     * Hides the progress bar and the refresh view, stops the loading animation and shows the bound
     * content. Each change happens only when the state differs. All four fields must be assigned
     * before this is called, or it throws NullPointerException.
     */
    protected void showContentView() {
        if (llProgressBar.getVisibility() != View.GONE)
            llProgressBar.setVisibility(View.GONE);
        if (mAnimationDrawable.isRunning())
            mAnimationDrawable.stop();
        if (refresh.getVisibility() != View.GONE)
            refresh.setVisibility(View.GONE);
        if (bindingView.getRoot().getVisibility() != View.VISIBLE)
            bindingView.getRoot().setVisibility(View.VISIBLE);
    }


}
