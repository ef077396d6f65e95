/*
 * Shows the discovery screen: a horizontal strip of category radio buttons, a collapsible
 * four-column grid of the same categories, and a pull-to-refresh list of coupons for the current
 * location. loadData fetches the categories and puts a locally built first entry in front of them.
 * It then rebuilds one radio button per entry, so index i means the same category in the bean
 * list, the grid and the strip. A refresh does not request coupons directly. It registers the
 * fragment on EventBus, and if a sticky LocateListener event is present it is delivered to
 * onRefreshContacts. That method queries by category and then unregisters. Coupon results arrive
 * in the request callback, which refills the shared mCouponList.
 */
package cn.synenor.rrwallet.modules.discovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentDiscoveryBinding;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel;
import cn.synenor.rrwallet.util.JumpHelper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class DiscoveryFragment extends BaseFragment<FragmentDiscoveryBinding> {
    private static final int VOUCHERS = 1; // 代金券
    private static final int COUPONS = 2; // 优惠券
    private DiscoveryViewModel mViewModel;
    private CouponsManagerViewModel couponsManagerViewModel;
    private BannerPagerAadapter bannerAdapter;
    private boolean stopAutoScroll;

    // 代金券&优惠券列表
    private CommonAdapter<CouponBean> mCommonAdapter; // 优惠券适配器
    /**
     * The adapter keeps a reference to this same list instance. The list must therefore be changed
     * in place with clear and addAll, not replaced, or the adapter would keep showing the old
     * data.
     */
    private List<CouponBean> mCouponList;

    //优惠券分类列表
    private CommonAdapter<CouponsCategoryBean> couponsCategoryAdapter;//分类适配器
    /**
     * Shared with couponsCategoryAdapter. After loadData, element i also corresponds to child i of
     * rgoupCategory, and both click handlers rely on that alignment.
     */
    private List<CouponsCategoryBean> couponsCategoryBeanList;//分类实体列表
    /**
     * -1 means nothing is chosen yet. This index records which bean currently has choosed set to
     * true, so the next selection can clear that flag first.
     */
    private int lastChooseIndex;//上一次选择的分类
    /**
     * The index used to read the category for the view model. loadSuccess uses it to restore the
     * selection after the category list is rebuilt; when it is -1, index 0 is selected instead.
     */
    private int currentChooseCategory;//当前选择的分类

    /**
     * Cleared in onDestroy only while it still points to the instance being destroyed, so an
     * instance created later is not dropped.
     */
    public static DiscoveryFragment mDiscoveryFragment;

    /**
     * The static field means every call returns the same fragment instance until it is destroyed.
     */
    public static DiscoveryFragment newInstance() {
        if (mDiscoveryFragment == null) {
            synchronized (DiscoveryFragment.class) {
                if (mDiscoveryFragment == null) {
                    mDiscoveryFragment = new DiscoveryFragment();
                }
            }
        }
        return mDiscoveryFragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void init() {
        // MVVM
        mViewModel = new DiscoveryViewModel();
        couponsManagerViewModel = new CouponsManagerViewModel();
        // List
        mCouponList = new ArrayList<CouponBean>();
        couponsCategoryBeanList = new ArrayList<>();
        lastChooseIndex = -1;
        currentChooseCategory = -1;

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.listCoupon.setLayoutManager(manager);
        mCommonAdapter = new CommonAdapter<>(mCouponList,R.layout.list_coupon_item,18);
        bindingView.listCoupon.setAdapter(mCommonAdapter);
        // 点击跳转
        mCommonAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag is cast to Integer and used as the position in mCouponList. That
                // bean is then handed to the ticket detail screen.
                CouponBean couponBean = mCouponList.get((Integer) v.getTag());
                JumpHelper.toTicketInfo(getActivity(),couponBean);
            }
        });
        // Registering is what starts the fetch: EventBus delivers a pending sticky LocateListener
        // event to onRefreshContacts as soon as the fragment registers. The isRegistered guard is
        // needed because EventBus throws if the same subscriber registers twice.
        bindingView.refreshCoupon.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 触发EventBus
                if (!EventBus.getDefault().isRegistered(DiscoveryFragment.this))
                    EventBus.getDefault().register(DiscoveryFragment.this);
            }
        });

        // Starts a refresh right away so the registration path above runs without the user having
        // to pull.
        bindingView.refreshCoupon.autoRefresh();

        // The only place that sets the view model's category and triggers a coupon refresh. Both a
        // grid click and the restore step in loadSuccess end here by calling check. Example: with
        // entries [local, A, B], checking the third button gives index 2. B's category goes to
        // setCouponCategory, B is marked as chosen, the list refreshes, and the grid collapses if
        // it is open.
        bindingView.rgoupCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // 取消上一次选择
                if (lastChooseIndex>=0){
                    couponsCategoryBeanList.get(lastChooseIndex).setChoosed(false);
                }
                RadioButton rbtn = (RadioButton) findViewById(checkedId);
                lastChooseIndex = bindingView.rgoupCategory.indexOfChild(rbtn);
                currentChooseCategory = (group.indexOfChild(rbtn));
                mViewModel.setCouponCategory( couponsCategoryBeanList.get(currentChooseCategory).getCategory());
                // 记住这次选择
                couponsCategoryBeanList.get(lastChooseIndex).setChoosed(true);

                // 选中分类后，直接下拉刷新获取优惠券
                bindingView.refreshCoupon.autoRefresh();
                if (bindingView.listCouponCategory.getVisibility() == View.VISIBLE){
                    couponsCategoryAnim(false);
                    bindingView.ibtnShowCategory.animate().rotation(0);
                }
            }
        });


        // 分类列表
        GridLayoutManager categoryManager = new GridLayoutManager(getContext(), 4,GridLayoutManager.VERTICAL,false);
        bindingView.listCouponCategory.setLayoutManager(categoryManager);
        couponsCategoryAdapter = new CommonAdapter<>(couponsCategoryBeanList,R.layout.list_coupon_category_item,18);
        bindingView.listCouponCategory.setAdapter(couponsCategoryAdapter);
        // Marks the tapped bean and collapses the grid. It then scrolls the strip so the matching
        // radio button is at its left edge and checks that button. The check fires the radio
        // listener above, which sets the category and refreshes the list.
        couponsCategoryAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消上一次选择
                if (lastChooseIndex>=0)
                couponsCategoryBeanList.get(lastChooseIndex).setChoosed(false);

                int index = (int) v.getTag();
                CouponsCategoryBean category = couponsCategoryBeanList.get(index);
                category.setChoosed(true);
                // 记住这次选择
                lastChooseIndex = index;
                couponsCategoryBeanList.get(lastChooseIndex).setChoosed(true);

                // 隐藏列表
                couponsCategoryAnim(false);
                bindingView.ibtnShowCategory.animate().rotation(0);

                // 同步选中顶部分类菜单
                View filterRGbtn =  bindingView.rgoupCategory.getChildAt(index);
                bindingView.scrollCategory.scrollTo((int) filterRGbtn.getX(),0);
                bindingView.rgoupCategory.check(filterRGbtn.getId());
            }
        });

        // Exposes this fragment to the layout under the binding variable set by setEvent, so the
        // layout can call goVouchers, goCoupons and getMoreCategory.
        bindingView.setEvent(this);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.main_discovery), null);
        setTitleRightIbtn(R.drawable.icon_file_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.toConvertRecord(getActivity());
            }
        });
    }

    /**
     * 加载数据，做请求处理等耗时操作
     */
    @Override
    protected void loadData() {
        // 加载优惠券分类
        couponsManagerViewModel.getCouponTypes(new RequestImpl<List<CouponsCategoryBean>>() {
            @Override
            public void loadSuccess(List<CouponsCategoryBean> object) {
                // The local entry is added before the server categories, so index 0 is always that
                // entry and the server's items start at index 1. Because of this, the list is
                // never empty below this point.
                couponsCategoryBeanList.clear();
                CouponsCategoryBean defaultCoupon = new CouponsCategoryBean();
                defaultCoupon.setContent("附近");
                couponsCategoryBeanList.add(defaultCoupon);
                couponsCategoryBeanList.addAll(object);
                couponsCategoryAdapter.notifyDataSetChanged();

                // 筛选优惠券：更新菜单
                bindingView.rgoupCategory.removeAllViews();
                for (int i = 0; i < couponsCategoryBeanList.size(); i++) {
                    String value = couponsCategoryBeanList.get(i).getContent();
                    RadioButton btn = new RadioButton(getContext());
                    btn.setText(value);
                    btn.setTextSize(18f);
                    // A transparent drawable replaces the radio circle, leaving only the text and
                    // the tab background visible.
                    btn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // setBackground(Drawable) exists only from API 16 onward. Older devices keep
                    // the default RadioButton background.
                    if (Build.VERSION.SDK_INT >= 16) {
                        btn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tr_tab_background, null));
                    }
                    ColorStateList color = ResourcesCompat.getColorStateList(getResources(), R.color.selector_rgroup, null);
                    btn.setTextColor(color);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.dp_48));
                    layoutParams.setMargins(50, 0, 50, 0);
                    btn.setLayoutParams(layoutParams);
                    btn.setPadding(10, 10, 10, 10);
                    bindingView.rgoupCategory.addView(btn);
                }

                // On the first load currentChooseCategory is -1, so button 0 is checked. Later
                // loads re-check the previously chosen index on the new buttons. In both cases
                // check fires the radio listener, and that listener refreshes the coupons.
                if(currentChooseCategory<0&&couponsCategoryBeanList.size()>0){
                    View filterRGbtn =  bindingView.rgoupCategory.getChildAt(0);
                    bindingView.rgoupCategory.check(filterRGbtn.getId());
                }else {
                    View filterRGbtn =  bindingView.rgoupCategory.getChildAt(currentChooseCategory);
                    bindingView.rgoupCategory.check(filterRGbtn.getId());
                    //记住这次选择
                    couponsCategoryBeanList.get(currentChooseCategory).setChoosed(true);
                }
            }

            @Override
            public void loadFailed(Object object) {
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters from EventBus so that no location event reaches this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDiscoveryFragment == this) {
            mDiscoveryFragment = null;
        }
        //  解除事件总线绑定
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the ticket list filtered by type 1; goCoupons below does the same with type 2.
     */
    public void goVouchers(View view) {
        JumpHelper.toTicketList(getActivity(), VOUCHERS);
    }

    public void goCoupons(View view) {
        JumpHelper.toTicketList(getActivity(), COUPONS);
    }

    /**
     * 展开更多类型菜单
     * @param v
     */
    public void getMoreCategory(View v) {
        // Opening sets the grid VISIBLE before animating its height up and rotates the button to
        // 135 degrees. Closing animates the height down and rotates the button back to 0.
        if (bindingView.listCouponCategory.getVisibility() == View.VISIBLE) {
            couponsCategoryAnim(false);

            bindingView.ibtnShowCategory.animate().rotation(0);
        } else {
            bindingView.listCouponCategory.setVisibility(View.VISIBLE);
            couponsCategoryAnim(true);

            bindingView.ibtnShowCategory.animate().rotation(135);
        }
    }

    /**
     * 0 means the height has not been captured yet. After that it is the fixed target height for
     * every expand and collapse.
     */
    private int categoryListHeight;// 优惠券分类列表的高度

    /**
     * 展开/收起 优惠券分类菜单动画
     * @param isShow true = 展开， false = 收起
     */
    private void couponsCategoryAnim(boolean isShow) {

        // The height is cached on the first call because a collapse leaves layoutParams.height at
        // 0. Reading getHeight later would then return 0 and the grid could never expand again.
        if (categoryListHeight == 0) {
            categoryListHeight = bindingView.listCouponCategory.getHeight();
        }

        ValueAnimator animator;
        if (isShow) {
            // Example: with a cached height of 400 px, opening animates the height from 0 to 400
            // over 200 ms. Each frame writes the height into the layout params.
            animator = ValueAnimator.ofFloat(0, categoryListHeight);
        } else {
            animator = ValueAnimator.ofFloat(categoryListHeight, 0);
            // GONE is set only when the collapse finishes, so the user sees the grid shrink before
            // it disappears.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    bindingView.listCouponCategory.setVisibility(View.GONE);
                }
            });
        }

        animator.setDuration(200);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat animators produce Float values, so this cast is always valid.
                float h = (float) animation.getAnimatedValue();
                bindingView.listCouponCategory.getLayoutParams().height = (int) h;
                bindingView.listCouponCategory.requestLayout();
            }
        });

        animator.start();
    }

    /**
     * 检测更换地址后刷新券列表
     *
     * @param event
     */
    @Subscribe(sticky = true, priority = 100, threadMode = ThreadMode.MAIN)
    public void onRefreshContacts(LocateListener event) {
        // 定位成功后显示详细地址
        setTitleLeftBtn(event.mLocation.getCity()+"."+event.mLocation.getDistrict(),R.drawable.icon_locate_white,null);
        //加载指定分类的券
        if(!TextUtils.isEmpty(mViewModel.getCouponCategory())){
            mViewModel.getCategoryCoupons(event.mLocation, request);
        }else {
            mViewModel.doGetWares(event.mLocation, request);
        }
        if (event != null) {
            // Removing the sticky event and unregistering means each registration leads to at most
            // one fetch. After this, a later registration only receives a location event that is
            // posted after this one.
            EventBus.getDefault().removeStickyEvent(event); // 必须要注销掉
            EventBus.getDefault().unregister(this); // 如果不是多次绑定的话，需要解除事件总线绑定
        }
    }

    /**
     * 根据定位获取券列表的回调
     */
    RequestImpl request = new RequestImpl<List<CouponBean>>() {
        @Override
        public void loadSuccess(List<CouponBean> object) {
            bindingView.refreshCoupon.finishRefresh();
            bindingView.refreshCoupon.finishRefreshLoadMore();
            if (mCouponList == null) {
                mCouponList = new ArrayList<CouponBean>();
            }
            mCouponList.clear();
            mCouponList.addAll(object);
            if (mCouponList.size() > 0) {
                bindingView.txtRemind.setVisibility(View.GONE);
            } else {
                bindingView.txtRemind.setVisibility(View.VISIBLE);
            }
            mCommonAdapter.notifyDataSetChanged();
        }

        @Override
        public void loadFailed(Object object) {
            bindingView.refreshCoupon.finishRefresh();
            bindingView.refreshCoupon.finishRefreshLoadMore();
            mCouponList.clear();
            mCommonAdapter.notifyDataSetChanged();
            bindingView.txtRemind.setVisibility(View.VISIBLE);
        }

        @Override
        public void addSubscription(Subscription subscription) {

        }
    };
}
