/*
 * Issues the map screen's network requests through the shared API service. Every method builds a
 * string form map that starts with the stored login token, subscribes on the IO scheduler, and
 * delivers results on the Android main thread. Results go to the caller's RequestImpl: loadSuccess
 * gets a list and loadFailed gets the error message. Replies that arrive as a single object or
 * string are wrapped in a one-element list, so every success uses the same list callback. Each
 * Subscription is handed to listener.addSubscription, which leaves unsubscribing to the caller.
 */
package cn.synenor.rrwallet.modules.map;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.map.RedPacket.RedEnvelopeBean;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapViewModel {
    /**
     * Requests one page of red packets near the given location and passes the server's list to
     * loadSuccess unchanged.
     */
    public void getRedPacket(BDLocation location, int pageNum, RequestImpl listener){
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        // Longitude comes first, joined to latitude by a comma with no space; for example,
        // longitude 116.4 and latitude 39.9 give "116.4,39.9".
        map.put("coords", location.getLongitude() + "," + location.getLatitude());
        // The page number is sent as its decimal text, so 2 becomes "2".
        map.put("pageNumber", pageNum + "");
        Subscription subscription = HttpRequestManager.getApiServices().getRedPacket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RedEnvelopeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null for exceptions raised without a message, so
                        // loadFailed may receive null here and in the other requests.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<RedEnvelopeBean> bean) {
                        MLog.d(bean.toString());
                        listener.loadSuccess(bean);
                    }
                });
        // The subscription is passed back as soon as subscribe returns, while the request may
        // still be in flight, so the caller is able to cancel it.
        listener.addSubscription(subscription);
    }
    /**
     * Loads the account figures and returns the single AssetsBean as a list whose only element is
     * at index 0.
     */
    public void getManual(RequestImpl listener){
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager.getApiServices().getManual(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(AssetsBean bean) {
                        List<AssetsBean> manualBeanList=new ArrayList<>();
                        manualBeanList.add(bean);
                        listener.loadSuccess(manualBeanList);
                    }
                });
        listener.addSubscription(subscription);
    }
    /**
     * Sends the given text as the form parameter step and returns the server's ConvertManualBean
     * as a one-element list.
     */
    public void checkManual(String num,RequestImpl listener){
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("step", num);
        Subscription subscription = HttpRequestManager.getApiServices().checkManual(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConvertManualBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(ConvertManualBean bean) {
                        List<ConvertManualBean> beanList=new ArrayList<>();
                        beanList.add(bean);
                        listener.loadSuccess(beanList);
                    }
                });
        listener.addSubscription(subscription);
    }
    /**
     * Asks the server to convert num units. The int is sent as text via String.valueOf, and the
     * raw string reply comes back in a one-element list.
     */
    public void convertManual(int num,RequestImpl listener){
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("num", String.valueOf(num));
        Subscription subscription = HttpRequestManager.getApiServices().convertManual(map)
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
                        List<String> beanList=new ArrayList<>();
                        beanList.add(bean);
                        listener.loadSuccess(beanList);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * Claims the red packet with the given id, identifying the client by the fixed platform value
     * and the app's version name, and returns the string reply in a one-element list.
     */
    public void doRedEnvelope(String id,RequestImpl listener){
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("rid", id);
        map.put("platform", "android");
        map.put("versionNo", AppUtils.getVersionName());
        Subscription subscription = HttpRequestManager.getApiServices().doRedEnvelope(map)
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
                        List<String> beanList=new ArrayList<>();
                        beanList.add(bean);
                        listener.loadSuccess(beanList);
                    }
                });
        listener.addSubscription(subscription);
    }
}
