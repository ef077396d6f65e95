/*
 * Holds the fields of a merchant coupon form as data-binding properties and runs the merchant
 * coupon network calls: adding a coupon, fetching categories, listing coupons, reading the
 * redemption log and deleting a coupon. Each call builds a parameter map that starts with the
 * stored token. It runs the request on a new thread and delivers the result on the Android main
 * thread to a RequestImpl listener. It then passes the Subscription to listener.addSubscription so
 * the caller can keep or cancel it. addCoupons and getMerChantCouponsConvertLog read fields set
 * earlier through the setters, so those setters must run before these calls.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.operation.ImageFactory;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.AES;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponsManagerViewModel extends BaseObservable {
    private String couponPhoto;
    private String couponTypeName;
    private String couponType;
    private String content;
    private String address;
    /**
     * Filled from the location search result's "ll" extra and sent to the server as "coords".
     */
    private String ll;
    /**
     * Kept as "yyyy-MM-dd" text for display, and converted to epoch seconds only when addCoupons
     * builds its request.
     */
    private String endTime;
    /**
     * Sent as the "up" parameter when the coupon is added.
     */
    private String count;
    /**
     * Sent as the "one" parameter when the coupon is added.
     */
    private String num;
    private String price;
    /**
     * Read only by getMerChantCouponsConvertLog; getMerChantCoupons takes its page as an argument
     * instead.
     */
    private int page;
    private String unUseCount;
    private String usedCount;

    @Bindable
    public String getUnUseCount() {
        return unUseCount;
    }

    public void setUnUseCount(String unUseCount) {
        this.unUseCount = unUseCount;
        notifyPropertyChanged(BR.unUseCount);
    }

    @Bindable
    public String getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
        notifyPropertyChanged(BR.usedCount);
    }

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

    /**
     * Sent as the "status" parameter of the redemption log request.
     */
    private int couponstate;
    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }

    @Bindable
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
        notifyPropertyChanged(BR.num);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public String getCouponPhoto() {
        return couponPhoto;
    }

    public void setCouponPhoto(String couponPhoto) {
        this.couponPhoto = couponPhoto;
        notifyPropertyChanged(BR.couponPhoto);
    }

    @Bindable
    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
        notifyPropertyChanged(BR.couponTypeName);
    }

    public String getLl() {
        return ll;
    }

    public void setLl(String ll) {
        this.ll = ll;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * addCoupons passes this to ImageFactory, so a view model used for adding coupons must be
     * built with the Context constructor.
     */
    private Context mContext;

    public CouponsManagerViewModel() {
    }

    public CouponsManagerViewModel(Context context) {
        mContext = context;
    }

    /**
     * @Event
     * @Brief 添加优惠券
     */
    @SuppressWarnings("unchecked")
    public void addCoupons(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("name", "");
        params.put("address", address);
        params.put("price", price);
        params.put("info", content);
        params.put("type", "2");
        params.put("coords", ll);
        params.put("up", count);
        params.put("one", num);
        params.put("category", couponType);
        MLog.d("addCoupons", couponType);
        // The date is parsed as local midnight and divided by 1000 to get seconds, for example
        // 1,500,000 ms becomes "1500".
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            params.put("endtime", String.valueOf(dateFormat.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            // A date that does not match the pattern is sent as "0" instead of aborting the
            // request.
            params.put("endtime", "0");
        }
        MLog.d("addCoupons", params.toString());
        ImageFactory imageFactory = ImageFactory.getInstance();
        // Builds a zoomed copy of the chosen photo named after the current millisecond and uploads
        // that copy, not the original file.
        File file = new File(imageFactory.getZoomImageFile(mContext, couponPhoto, String.valueOf(System.currentTimeMillis())).getPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The image goes in the multipart field "warespic" under the copy's file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("warespic", file.getName(), requestBody);
        // The whole parameter map is serialized to JSON and AES-encrypted, then sent as a second
        // part named "rsa" with no file name or media type.
        requestBody = RequestBody.create(null, AES.getInstance().encrypt(JSON.toJSONString(params)));
        MultipartBody.Part paramspart =  MultipartBody.Part.createFormData("rsa", null, requestBody);
        // The network work runs off the UI thread; observeOn(mainThread) makes every listener
        // callback safe to touch views.
        Subscription subscription = HttpRequestManager.getApiServices().addCoupons(paramspart, part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message reaches the listener, so callers see text
                        // rather than the Throwable.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        listener.loadSuccess(bean);
                    }
                });
        // Handing the subscription to the listener lets its owner unsubscribe when it goes away.
        listener.addSubscription(subscription);
    }

    /**
     * @Event
     * @Brief 获取优惠券分类

     */
    @SuppressWarnings("unchecked")
    public void getCouponTypes(RequestImpl listener) {
        // The category request needs nothing but the token; the parsed list is passed to the
        // listener unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager.getApiServices()
                .getCouponType(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CouponsCategoryBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CouponsCategoryBean> bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * @Event
     * @Brief 获取优惠券列表
     */
    @SuppressWarnings("unchecked")
    public void getMerChantCoupons(int page, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        // The page comes from the argument, unlike the redemption log, which uses the page field.
        map.put("page", String.valueOf(page));
        map.put("type", "2");
        Subscription subscription = HttpRequestManager.getApiServices()
                .getMerChantCoupons(map)
                .subscribeOn(Schedulers.newThread())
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
     * @Event
     * @Brief 获取兑换日志
     */
    @SuppressWarnings("unchecked")
    public void getMerChantCouponsConvertLog(String id, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("waresid", String.valueOf(id));
        // page and couponstate are read from fields here, so callers must set them through setPage
        // and setCouponstate before calling.
        map.put("page", String.valueOf(page));
        map.put("status", String.valueOf(couponstate));
        Subscription subscription = HttpRequestManager.getApiServices()
                .getMerChantCouponsConvertLog(map)
                .subscribeOn(Schedulers.newThread())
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
                        // The response is one JSON array. Its last element carries "count2", the
                        // unused total, and the one before it carries "count1", the used total.
                        // Every earlier element is a redemption record.
                        JSONArray data = JSON.parseArray(bean);
                        // An array shorter than two has no summary pair, so it is routed through
                        // onError and the listener gets "wrong length".
                        if(data.size() < 2) {
                            onError(new Throwable("wrong length"));
                        } else {
                            JSONObject unuseObj = data.getJSONObject(data.size() - 1);
                            JSONObject useObj = data.getJSONObject(data.size() - 2);
                            // The bound counts are updated before loadSuccess, so the totals show
                            // even when the record list is empty.
                            setUnUseCount(unuseObj.getString("count2"));
                            setUsedCount(useObj.getString("count1"));
                            // Removing the last index twice strips both summaries. For example, a
                            // size-5 array drops index 4 and then index 3, leaving records 0 to 2.
                            data.remove(data.size() - 1);
                            data.remove(data.size() - 1);
                            List<ReceiveCouponInfoBean> rrcoinLogBeen = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                // Each record is turned back into a string and re-parsed into the
                                // bean type.
                                ReceiveCouponInfoBean rrCoinLogObject = JSON.parseObject(obj.toString(), ReceiveCouponInfoBean.class);
                                rrcoinLogBeen.add(rrCoinLogObject);
                            }
                            listener.loadSuccess(rrcoinLogBeen);
                        }
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * Deletes a coupon by its id, sent as "waresid", and passes the server's reply string straight
     * to the listener.
     */
    public void deleteCoupon(String id, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("waresid", id);
        Subscription subscription = HttpRequestManager.getApiServices()
                .deleteCoupon(map)
                .subscribeOn(Schedulers.newThread())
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
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }
}
