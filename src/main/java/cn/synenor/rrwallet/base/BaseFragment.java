/*
 * A base fragment that places a subclass layout, named by setContent, inside a shared
 * fragment_base layout with a configurable title bar. onCreateView builds the views.
 * onActivityCreated then runs init, then setTitleBar, then switches to full screen. Changes from
 * the user-visible hint, onHiddenChanged and onResume all go through onVisible, then loadData,
 * then showContentView, which subclasses override. The class also collects Rx subscriptions, which
 * are cleared on destroy. For runtime permissions it stores success and denial runnables keyed by
 * request code and runs them from onRequestPermissionsResult.
 */
package cn.synenor.rrwallet.base;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.util.MLog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected Bundle mSavedInstanceState;
    /**
     * Set by the visible hint and by onHiddenChanged only. onResume calls onVisible without
     * updating this flag.
     */
    protected boolean mIsVisible = false;
    protected RelativeLayout mContainer;
    protected SV bindingView;
    protected LayoutInflater mInflater;
    private FrameLayout titleFrame;
    private TextView titleTxt, titleRightTxt, titleLeftTxt;
    private ImageButton titleRightIbtn, titleRightIbtn2, titleLeftIbtn;
    private Button titleLeftBtn;
    protected View rootView;
    protected FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        rootView = inflater.inflate(R.layout.fragment_base, null);
        // setContent is called here, so a subclass must return its layout id before any of its own
        // view setup runs.
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), setContent(), null, false);
        // The content is inflated without a parent, so it has no layout params. Without these it
        // would not fill the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);

        mContainer = (RelativeLayout) rootView.findViewById(R.id.container);
        mContainer.addView(bindingView.getRoot());

        // Every title setter below uses these lookups, so those setters work only after
        // onCreateView.
        titleFrame = (FrameLayout) rootView.findViewById(R.id.frame_title_bar);
        titleTxt = (TextView) titleFrame.findViewById(R.id.txt_title);
        titleRightTxt = (TextView) titleFrame.findViewById(R.id.txt_title_right);
        titleRightIbtn = (ImageButton) titleFrame.findViewById(R.id.ibtn_title_right);
        titleRightIbtn2 = (ImageButton) titleFrame.findViewById(R.id.ibtn_title_right2);
        titleLeftIbtn = (ImageButton) titleFrame.findViewById(R.id.ibtn_title_left);
        titleLeftBtn = (Button) titleFrame.findViewById(R.id.btn_title_left);
        titleLeftTxt = (TextView) titleFrame.findViewById(R.id.txt_title_left);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs before setTitleBar, and both run after the views exist.
        init();
        setTitleBar();
        DisplayUtils.showFullScreen(getActivity());
    }

    public abstract int setContent();

    public abstract void setTitleBar();

    public abstract void init();

    /**
     * Fragment.getView() is null before onCreateView returns and after the view is destroyed, so
     * this throws NullPointerException at those times.
     */
    protected <T extends View> T getView(int id) {
        return (T) getView().findViewById(id);
    }

    protected void showLoading() {
    }

    protected void onRefresh() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MLog.d("setUserVisibleHint", isVisibleToUser);
        if (getUserVisibleHint()) {
            mIsVisible = true;
            // The hint can arrive before onCreateView, so overrides of onVisible and loadData must
            // not assume the views exist.
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MLog.d("onHiddenChanged", hidden);
        if (!hidden) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers onVisible, so loadData can run again after each pause. It can also
        // run alongside a hint change.
        onVisible();
        MLog.d(getClass().getSimpleName() + ":----------" + "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.d(getClass().getSimpleName() + ":----------" + "onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.d(getClass().getSimpleName() + ":----------" + "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        MLog.d(getClass().getSimpleName() + ":----------" + "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLog.d(getClass().getSimpleName() + ":----------" + "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.d(getClass().getSimpleName() + ":----------" + "onDestroy");
        // Once this is nulled, findViewById returns null.
        mContainer = null;
        // Clearing unsubscribes every collected subscription.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.clear();
    }

    protected void loadData() {
        showContentView();
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    protected void showContentView() {
    }

    /**
     * Searches only the content container, not the title bar. It returns null before onCreateView
     * and after onDestroy.
     */
    public final <T extends View> T findViewById(int resId) {
        return mContainer == null ? null : (T) mContainer.findViewById(resId);
    }

    /**
     * Created lazily by the first addBaseSubscription.
     */
    private CompositeSubscription mCompositeSubscription;

    public void addBaseSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            MLog.d("CompositeSubscription", "mCompositeSubscription  " + (mCompositeSubscription == null));
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);

    }

    /**
     * Removes all subscriptions, not just one. The composite stays usable for later adds.
     */
    public void removeSubscription() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * Both maps are keyed by request id, so a new request with the same id replaces the stored
     * success runnable. A denial runnable is replaced only when the new one is non-null, so an
     * older one can remain.
     */
    private Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    private Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();

    protected void requestPermission(int id, String
            permission, Runnable allowableRunnable, @Nullable Runnable disallowableRunnable) {
        if (allowableRunnable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        this.allowablePermissionRunnables.put(id, allowableRunnable);
        if (disallowableRunnable != null) {
            this.disallowablePermissionRunnables.put(id, disallowableRunnable);
        }

        // Below Android M, permissions are granted at install time, so the success runnable runs
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), permission);

            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {

                // The answer arrives in onRequestPermissionsResult, with id as the request code.
                this.requestPermissions(new String[]{permission}, id);

            } else {
                // The runtime permission is granted, but the app-op may still be ignored
                String opsPermission = AppUtils.getOpsPermission(permission);
                AppOpsManager appOpsManager = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);

                // The op is checked for the calling uid and this package. The success runnable
                // runs only when the op is not ignored.
                int checkOp = appOpsManager.checkOp(opsPermission, Binder.getCallingUid(), getActivity().getPackageName());
                if (checkOp == AppOpsManager.MODE_IGNORED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    }
                } else {
                    allowableRunnable.run();
                }

            }
        } else {
            allowableRunnable.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array does nothing. Only the first permission's result is read.
        if (grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Runnable allowRun = this.allowablePermissionRunnables.get(requestCode);
                // The runnable is found because requestPermission stores it before asking.
                allowRun.run();
            } else if (grantResults[0] != PackageManager.PERMISSION_DENIED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                // A denied result reaches here only while a rationale can still be shown. After
                // the user picks "don't ask again", no runnable runs.
                Runnable disallowRun = this.disallowablePermissionRunnables.get(requestCode);
                if (disallowRun != null)
                    disallowRun.run();
            }
        }
    }

    /**
     * Each title setter makes the bar visible. A null listener leaves any earlier listener in
     * place.
     */
    public void setTitleBG(@DrawableRes int id) {
        titleFrame.setVisibility(View.VISIBLE);
        titleFrame.setBackgroundResource(id);
    }

    public void setTitleLeftTxt(String value, @Nullable View.OnClickListener onClickListener) {
        titleFrame.setVisibility(View.VISIBLE);
        titleLeftTxt.setText(value);
        titleLeftTxt.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleLeftTxt.setOnClickListener(onClickListener);
    }

    public void setTitleTxt(String value, @Nullable View.OnClickListener onClickListener) {
        titleFrame.setVisibility(View.VISIBLE);
        titleTxt.setText(value);
        titleTxt.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleTxt.setOnClickListener(onClickListener);
    }

    public void setTitleRightTxt(String value, @Nullable View.OnClickListener onClickListener) {
        titleFrame.setVisibility(View.VISIBLE);
        titleRightTxt.setText(value);
        titleRightTxt.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleRightTxt.setOnClickListener(onClickListener);
    }

    public void setTitleLeftIbtn(@DrawableRes int src, @Nullable View.OnClickListener onClickListener) {
        titleFrame.setVisibility(View.VISIBLE);
        titleLeftIbtn.setImageResource(src);
        titleLeftIbtn.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleLeftIbtn.setOnClickListener(onClickListener);
    }

    public void setTitleRightIbtn(@DrawableRes int src, @Nullable View.OnClickListener onClickListener) {
        titleFrame.setVisibility(View.VISIBLE);
        titleRightIbtn.setImageResource(src);
        titleRightIbtn.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleRightIbtn.setOnClickListener(onClickListener);
    }

    public void setTitleRightIbtn2(@DrawableRes int src, @Nullable View.OnClickListener onClickListener) {
        titleFrame.setVisibility(View.VISIBLE);
        titleRightIbtn2.setImageResource(src);
        titleRightIbtn2.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleRightIbtn2.setOnClickListener(onClickListener);
    }

    /**
     * Unlike the other setters, this one does not change the bar's visibility. It sets the
     * drawable's bounds to its minimum size because setCompoundDrawables draws nothing without
     * bounds, and the padding is 10 pixels.
     */
    public void setTitleLeftBtn(String value, @DrawableRes int src, @Nullable View.OnClickListener onClickListener) {
        titleLeftBtn.setVisibility(View.VISIBLE);
        titleLeftBtn.setText(value);
        Drawable leftDrawable = getResources().getDrawable(src);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        titleLeftBtn.setCompoundDrawables(leftDrawable, null, null, null);
        titleLeftBtn.setCompoundDrawablePadding(10);
        titleLeftBtn.setVisibility(View.VISIBLE);
        if (onClickListener != null)
            titleLeftBtn.setOnClickListener(onClickListener);
    }

    /**
     * Hides the whole title bar. Any later title setter other than setTitleLeftBtn shows it again.
     */
    public void opticalTitle() {
        titleFrame.setVisibility(View.GONE);
    }

    /**
     * Finishes the host activity. getActivity() is null once the fragment is detached, so calling
     * this then throws.
     */
    public void finish() {
        getActivity().finish();
    }

}
