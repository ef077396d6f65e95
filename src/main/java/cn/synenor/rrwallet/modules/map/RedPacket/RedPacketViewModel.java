/*
 * Fetches one red packet's details and the list of its receivers. The server replies with a JSON
 * array whose first element is the packet object and whose second is the receiver list. The packet
 * is stored in the public field redPacketInfoBean before the receivers go to the listener's
 * loadSuccess, so the listener can read the field when it is called.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacketViewModel {
    /**
     * Null until the first successful load and replaced on each later one;
     * RedPacketInfoFragment.toAD checks it for null before use.
     */
    public RedPacketInfoBean redPacketInfoBean;

    public void getRedPacketInfo(String rid, RequestImpl listener) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("rid", rid);
        Subscription subscription = HttpRequestManager.getApiServices().getRedPacketInfo(map)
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
                        MLog.d("getRedPacketInfo", bean.toString());
                        JSONArray jsonArray = JSON.parseArray(bean);
                        JSONObject o = jsonArray.getJSONObject(0);
                        redPacketInfoBean = JSON.parseObject(o.toString(), RedPacketInfoBean.class);
                        JSONArray userInfoArray = jsonArray.getJSONArray(1);
                        List<ReceiveInfoBean> receiveInfoBeanList = new ArrayList<>();
                        // A null second element leaves the list empty rather than null, so
                        // loadSuccess gets a list either way.
                        if (userInfoArray != null) {
                            receiveInfoBeanList = JSON.parseArray(userInfoArray.toString(), ReceiveInfoBean.class);
                        }
                        listener.loadSuccess(receiveInfoBeanList);
                    }
                });
        listener.addSubscription(subscription);
    }
}
