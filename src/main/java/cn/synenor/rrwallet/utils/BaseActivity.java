package cn.synenor.rrwallet.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.synenor.rrwallet.util.ActivityTaskManager;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the Activity-based screens. onCreate sets the layout and then runs getViews,
 * initListener and initOther in that order. Each screen registers with ActivityTaskManager under
 * its simple class name, so JumpHelper.toLogin closes it too.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int setupLayoutResID();

    protected abstract void getViews();

    protected abstract void initListener();

    public abstract void initOther();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setupLayoutResID());
        ActivityTaskManager.getInstance().putActivity(getClass().getSimpleName(), this);
        getViews();
        initListener();
        initOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTaskManager.getInstance().removeActivity(getClass().getSimpleName());
    }
}
