/*
 * Builds the request parameters for the coupon and ticket endpoints and runs each call through the
 * shared API service. Every call runs on the IO scheduler and reports back on the Android main
 * thread to the supplied RequestImpl listener. Each success reaches loadSuccess as a list, with
 * single objects wrapped in a one-element list, and each failure reaches loadFailed as just the
 * exception message. Each method sends the token from SharePreferUtil and registers its
 * Subscription with the listener, which then holds the running request. The page, couponstate and
 * couponCategory fields are read by getUserCoupon and getCategoryCoupons, so their setters must
 * run before those calls.
 */
package cn.synenor.rrwallet.modules.discovery;

import android.databinding.BaseObservable;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoveryViewModel extends BaseObservable {
    /**
     * Page number sent by getUserCoupon; it stays 0 until setPage is called.
     */
    private int page;
    /**
     * Coupon state filter sent by getUserCoupon as its decimal string, 0 unless set.
     */
    private int couponstate;
    /**
     * Category sent by getCategoryCoupons; it is null until setCouponCategory is called, and the
     * null is put into the map as is.
     */
    private String couponCategory;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }



    public int getCouponstate() {
        return couponstate;
    }

    public void setCouponstate(int couponstate) {
        this.couponstate = couponstate;
    }



    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    /**
     * 获取周边优惠券
     * @param location 位置
     * @param listener 数据返回
     */
    public void doGetWares(BDLocation location, final RequestImpl listener) {
        // Only the token and coordinates are sent, so the request carries no type filter, unlike
        // the overload below.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Coordinates are joined as longitude first, then latitude, with a comma; for example
        // longitude 116.4 and latitude 39.9 give "116.4,39.9".
        params.put("coords", location.getLongitude()+","+location.getLatitude());
        // The request runs on an IO thread while the callbacks below run on the main thread, so
        // the listener can update views directly.
        Subscription subscription = HttpRequestManager.getApiServices()
                .getWares(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CouponBean>>() {
                    // Completion needs no handling because results arrive through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is passed on, and it can be null for exceptions
                        // built without one.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CouponBean> bean) {

                        listener.loadSuccess(bean);
                    }
                });
        // Registering the subscription hands it to the listener, which can then manage the request
        // that is still running.
        listener.addSubscription(subscription);
    }

    /**
     * 获取周边优惠券
     * @param location 位置
     * @param type 优惠券类型
     * @param listener 数据返回
     */
    public void doGetWares(BDLocation location,int type, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("coords", location.getLongitude()+","+location.getLatitude());
        // The int type is sent as its decimal string, so type 2 becomes "2".
        params.put("type", ""+type);
        Subscription subscription = HttpRequestManager.getApiServices()
                .getWares(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CouponBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(List<CouponBean> bean) {
                        // Logs the whole returned list through its toString before it is handed
                        // on.
                        MLog.d("CouponBean", bean.toString());
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 获取商品详情
     *  @param id
     * @param listener 数据返回
     */
    public void doGetWaresInfo(String id, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("id", id);
        // Unlike the list endpoints, this call emits a single CouponBean.
        Subscription subscription = HttpRequestManager.getApiServices()
                .getWareInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(CouponBean bean) {
                        // The single detail object is wrapped in a one-element list so the
                        // listener receives the same list shape as the list endpoints.
                        List<CouponBean> couponInfoBeanList = new ArrayList<>();
                        couponInfoBeanList.add(bean);
                        listener.loadSuccess(couponInfoBeanList);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 购买门票
     * @param id 商品id
     * @param price 实际支付数量
     * @param pwd 支付密码
     * @param listener
     */
    public void payForTicket(String id, String price,String pwd, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        // The item id goes under "waresid" and the price argument goes under "num".
        params.put("waresid", id);
        params.put("num", price);
        params.put("token", SharePreferUtil.getToken());
        // The payment password is sent as given, in the same parameter map as the token.
        params.put("paypsw", pwd);
        Subscription subscription = HttpRequestManager.getApiServices()
                .payForTicket(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(CouponBean bean) {
                        // The single bean returned by the purchase is wrapped in a one-element
                        // list, as in doGetWaresInfo.
                        List<CouponBean> couponInfoBeanList = new ArrayList<>();
                        couponInfoBeanList.add(bean);
                        listener.loadSuccess(couponInfoBeanList);                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 使用门票
     * @param id
     * @param listener
     */
    public void useTicket(String id, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // The id argument is sent under the key "benefitno".
        params.put("benefitno",id);
        Subscription subscription = HttpRequestManager.getApiServices()
                .useTicket(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(String bean) {
                        // The string reply is wrapped in a one-element list for loadSuccess.
                        List<String> strings = new ArrayList<>();
                        strings.add(bean);
                        listener.loadSuccess(strings);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 门票，优惠券订单
     * @param page
     * @param type
     * @param listener
     */
    public void getUserTicket(int page,int type,final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Page and type come from the arguments here, not from the page field, so this call
        // ignores setPage.
        params.put("page",String.valueOf(page));
        params.put("type",String.valueOf(type));
        Subscription subscription = HttpRequestManager.getApiServices()
                .getUserWares(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CouponBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(List<CouponBean> bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 我的优惠券
     * @param listener
     */
    public void getUserCoupon(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Page and coupon state are read from the fields at call time, so setPage and
        // setCouponstate must be called first.
        params.put("page",String.valueOf(page));
        params.put("couponstate", String.valueOf(couponstate));
        Subscription subscription = HttpRequestManager.getApiServices()
                .getUserCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CouponBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(List<CouponBean> bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 周边分类优惠券
     * @param locaion
     * @param listener
     */
    public void getCategoryCoupons(BDLocation locaion, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Uses the same longitude,latitude format as doGetWares, taken from the locaion argument.
        params.put("coords", locaion.getLongitude()+","+locaion.getLatitude());
        params.put("category", couponCategory);
        Subscription subscription = HttpRequestManager.getApiServices()
                .getCategoryCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CouponBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(List<CouponBean> bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }
}
