/*
 * Holds the bindable state of the coin purchase and transfer screens and runs their network calls.
 * numOfCoin, unitPrice and price are linked: setting the unit price or the amount recomputes the
 * two-decimal total, which bound views observe. Each request method builds a parameter map, mostly
 * with the stored token. It runs the call on the io scheduler and delivers on the main thread. It
 * hands results to RequestImpl.loadSuccess as a list, or the error message to loadFailed, and
 * gives the subscription to the listener. getPrice feeds setUnitPrice and getMoney feeds
 * setNumOfCoin, so the total updates on its own once both have arrived. buyCoin and doTransfer
 * send the stored amount and payee fields.
 */
package cn.synenor.rrwallet.modules.transaction;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.BuyCoin.BuyCoinResultBean;
import cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean;
import cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean;
import cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean;
import cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean;
import cn.synenor.rrwallet.modules.transaction.transferrecord.TransferRecordBean;
import cn.synenor.rrwallet.modules.usercenter.MoneyBean;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransactionViewModel extends BaseObservable {
    /**
     * Kept as the raw text the user typed or the balance set it to; only setPrice parses it.
     */
    private String numOfCoin;
    /**
     * price is the cached total, always stored at scale 2; unitPrice is the per-coin price last
     * received from getPrice.
     */
    private BigDecimal price, unitPrice;
    private String payee;
    private String payeeId;
    private String transactionmount;

    @Bindable
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Whatever is passed to setPrice is discarded. It recomputes from numOfCoin and this new
     * unitPrice, so a new unit price refreshes the total at once.
     */
    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
        notifyPropertyChanged(65);
        setPrice(BigDecimal.ZERO);
    }

    @Bindable
    public BigDecimal getPrice() {
        // A null total is replaced by 0.00 at scale 2. Because BigDecimal.equals also compares
        // scale, the check in setPrice then matches a computed 0.00 and stays quiet.
        price = price == null ? BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP) : price;
        return price;
    }

    /**
     * Price is numOfCoin times unitPrice, rounded half-up to two decimals: "3" at 1.255 gives
     * 3.765, stored as 3.77. An empty numOfCoin gives 0.00. numOfCoin must parse as a decimal, and
     * unitPrice must be set whenever numOfCoin is non-empty, or this throws. Only a changed total
     * is announced: the bound total view hands its own text back here, and announcing an unchanged
     * total would rebind it on every frame.
     */
    public void setPrice(BigDecimal price) {
        // The argument is overwritten here, so callers may pass any value. The scale is fixed at 2
        // so the equality check compares like with like: without it, 3.770 and 3.77 would count as
        // different.
        price = (TextUtils.isEmpty(numOfCoin) ? BigDecimal.ZERO : new BigDecimal(numOfCoin).multiply(unitPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (price.equals(this.price)) {
            return;
        }
        this.price = price;
        notifyPropertyChanged(50);
    }

    @Bindable
    public String getNumOfCoin() {
        return numOfCoin;
    }

    @Bindable
    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getTransactionmount() {
        return transactionmount;
    }

    @Bindable
    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        // Unlike the other setters, this one announces nothing, so views bound to payeeId don't
        // refresh when it changes.
        this.payeeId = payeeId;
    }

    public void setTransactionmount(String transactionmount) {
        this.transactionmount = transactionmount;
        notifyPropertyChanged(63);
    }

    /**
     * Once the unit price is known, a new amount also recomputes price, so the bound total follows
     * the typed amount.
     */
    public void setNumOfCoin(String numOfCoin) {
        this.numOfCoin = numOfCoin;
        notifyPropertyChanged(39);
        // Before the first unit price arrives, the total is left alone, because multiplying by a
        // null unitPrice would throw. setUnitPrice brings it up to date later.
        if (unitPrice != null) {
            setPrice(price);
        }
    }

    public void getMoney(RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from preferences each time a call is made, so a changed login applies
        // to the next request.
        map.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager.getApiServices().getMoney(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoneyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(MoneyBean moneyBean) {
                        List<MoneyBean> moneyBeans = new ArrayList<>();
                        moneyBeans.add(moneyBean);
                        // The single bean is wrapped in a list because loadSuccess takes a list.
                        // The listener runs before the amount is filled in.
                        listener.loadSuccess(moneyBeans);
                        // Fills the amount with the whole balance. If the unit price is known,
                        // this also recomputes the total: a balance of 12 at 0.5 gives 6.00.
                        setNumOfCoin(String.valueOf(moneyBean.getRrc().getNum()));
                    }
                });
        listener.addSubscription(subscription);
    }

    public void getPrice(RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coin", "2");
        Subscription subscription = HttpRequestManager.getApiServices().getPrice(map)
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
                    public void onNext(String msg) {
                        BigDecimal price;
                        try {
                            // Line breaks are stripped before parsing. A body that still isn't a
                            // number, or a null body (its NullPointerException is caught too),
                            // gives a unit price of zero, so the total shows 0.00 and loadFailed
                            // is not called.
                            price = new BigDecimal(msg.replace("\n", ""));
                        } catch (Exception e) {
                            price = BigDecimal.ZERO;
                        }
                        MLog.d("unitPrice", price);
                        List<BigDecimal> buyCoinResultBeanList = new ArrayList<>();
                        buyCoinResultBeanList.add(price);
                        listener.loadSuccess(buyCoinResultBeanList);
                        // Called after loadSuccess. It also resets the total against the current
                        // amount.
                        setUnitPrice(price);
                    }
                });
        listener.addSubscription(subscription);
    }


    public void buyCoin(RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        // Concatenation turns a null amount into the text "null" rather than dropping the
        // parameter.
        map.put("num", "" + this.numOfCoin);
        map.put("coin", "2");
        Subscription subscription = HttpRequestManager.getApiServices().buyCoin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyCoinResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BuyCoinResultBean buyCoinResultBean) {
                        List<BuyCoinResultBean> buyCoinResultBeanList = new ArrayList<>();
                        buyCoinResultBeanList.add(buyCoinResultBean);
                        listener.loadSuccess(buyCoinResultBeanList);
                        MLog.d(buyCoinResultBean.toString());
                    }
                });
        listener.addSubscription(subscription);

    }

    public void getCoinRecord(int page, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        // The page number is sent as text; this method and the other record queries pass the
        // returned list to loadSuccess unchanged.
        map.put("page", String.valueOf(page));
        Subscription subscription = HttpRequestManager.getApiServices().getCoinRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CoinRecordBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CoinRecordBean> coinBuyRecordBeans) {
                        listener.loadSuccess(coinBuyRecordBeans);
                    }
                });
        listener.addSubscription(subscription);

    }

    public void getRedPacketRecord(int page, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("page", String.valueOf(page));
        Subscription subscription = HttpRequestManager.getApiServices().getRedPacketRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RedPacketBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<RedPacketBean> redPacketBeans) {
                        listener.loadSuccess(redPacketBeans);
                    }
                });
        listener.addSubscription(subscription);
    }

    public void getConvertRecord(int page, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("page", String.valueOf(page));
        Subscription subscription = HttpRequestManager.getApiServices().getConvertRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ConvertRecordResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ConvertRecordResultBean> redPacketBeans) {
                        listener.loadSuccess(redPacketBeans);
                    }
                });
        listener.addSubscription(subscription);
    }

    public void getTransferRecord(int type, int page, RequestImpl listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("page", String.valueOf(page));
        // Unlike the other record queries, this one also sends the caller's type, as text.
        map.put("type", String.valueOf(type));
        Subscription subscription = HttpRequestManager.getApiServices().getTransferRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TransferRecordBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<TransferRecordBean> transferRecordBeans) {
                        MLog.d("getTransferRecord", transferRecordBeans);
                        listener.loadSuccess(transferRecordBeans);
                    }
                });
        listener.addSubscription(subscription);
    }

    public void getWalletAddress(RequestImpl request) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("coin", "2");
        Subscription subscription = HttpRequestManager.getApiServices().getWalletAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReceiveAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        request.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(ReceiveAddressBean bean) {
                        List<ReceiveAddressBean> receiveAddressBeen = new ArrayList<>();

                        receiveAddressBeen.add(bean);
                        request.loadSuccess(receiveAddressBeen);
                    }
                });
        request.addSubscription(subscription);
    }

    public void doTransfer(String password, RequestImpl request) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharePreferUtil.getToken());
        map.put("coin", "2");
        // The target is payeeId when it is set, otherwise payee. The type is "1" when the target
        // passes Util.isPhoneNumber and "2" otherwise. For example, with payeeId empty and payee
        // passing that check, type is "1" and address is payee.
        if (TextUtils.isEmpty(payeeId)) {
            MLog.d("doTransfer", payeeId);
            if (Util.isPhoneNumber(payee)) {
                map.put("type", "1");
                MLog.d("doTransfer", "1");
            } else {
                map.put("type", "2");
                MLog.d("doTransfer", "2");
            }
        } else {
            if (Util.isPhoneNumber(payeeId)) {
                map.put("type", "1");
                MLog.d("doTransfer", "1");
            } else {
                map.put("type", "2");
                MLog.d("doTransfer", "2");
            }
        }

        // address follows the same choice as type, so both always describe the same target.
        map.put("address", TextUtils.isEmpty(payeeId) ? payee : payeeId);
        // The amount is sent exactly as stored, with no parsing or rounding, unlike the computed
        // purchase total.
        map.put("num", transactionmount);
        map.put("platform", "android");
        map.put("versionNo", AppUtils.getVersionName());
        // The payment password is taken per call and never stored in this model.
        map.put("paypsw", password);
        Subscription subscription = HttpRequestManager.getApiServices().doTransfer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        request.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        // The plain-text response is wrapped in a one-item list to fit
                        // loadSuccess.
                        MLog.d("doTransfer", bean);
                        List<String> strings = new ArrayList<>();

                        strings.add(bean);
                        request.loadSuccess(strings);
                    }
                });
        request.addSubscription(subscription);
    }


}
