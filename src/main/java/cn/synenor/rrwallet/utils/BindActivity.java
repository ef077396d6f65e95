package cn.synenor.rrwallet.utils;

/**
 * Base of the screens that bind third-party accounts (UserActivity).
 */
public abstract class BindActivity extends BaseActivity {
}
