/*
 * Holds the bindable friend-search text and runs three API calls, each on the IO scheduler with
 * callbacks on the main thread to a RequestImpl listener that also receives the Subscription.
 * searchUser sends the current queryStr, so setQueryStr must come first, and unlike the other two
 * calls it sends no token. getHotUser labels each returned entry with a 1-based rank and a friend
 * flag from the NIM FriendService before handing the list on. giveManual wraps its single string
 * reply in a one-element list.
 */
package cn.synenor.rrwallet.modules.friend;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.friend.friend.HotFriendBean;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchFriendBean;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendViewModel extends BaseObservable {


    private String queryStr;
    @Bindable

    public String getQueryStr() {
        return queryStr;
    }



    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
        // Raises a data-binding property change so views bound to the getter read the new text.
        notifyPropertyChanged(52);
    }


    public void giveManual(String toId, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // The target is identified by the account id passed as toId, under the key
        // "toNeteaseaccid".
        params.put("toNeteaseaccid",toId);
        Subscription subscription = HttpRequestManager.getApiServices()
                .giveManual(params)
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
                        List<String> list = new ArrayList<>();
                        list.add(bean);
                        listener.loadSuccess(list);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * 获取推荐好友
     *  @param listener
     */
    public void getHotUser(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager.getApiServices()
                .getHotUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HotFriendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<HotFriendBean> bean) {
                        // Ranks are 1-based while list positions are 0-based, so entry i-1 gets
                        // index i; three entries get 1, 2 and 3, and an empty list skips the loop
                        // and is delivered empty.
                        for (int i = 1; i <= bean.size(); i++) {
                            bean.get(i-1).setIndex(i);
                            // Each entry's friend flag is set explicitly, true or false, from the
                            // NIM friend service, checked against the entry's account id on the
                            // main thread.
                            if (NIMClient.getService(FriendService.class).isMyFriend(bean.get(i-1).getNeteaseaccid())) {
                                bean.get(i-1).setFriend(true);
                            }else {
                                bean.get(i-1).setFriend(false);

                            }
                        }
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }
    /**
     * 搜索好友
     *
     */
    public void searchUser(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        // queryStr is null until setQueryStr or data binding sets it, and the null is put into the
        // map as is.
        params.put("queryCondition", queryStr);
        Subscription subscription = HttpRequestManager.getApiServices()
                .searchUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SearchFriendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void onNext(List<SearchFriendBean> bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }
}
