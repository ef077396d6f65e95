/*
 * Holds one payment order (id, name, two-decimal price, pay type, transaction id, notify URL, key
 * bytes) and moves it through Android Parcels or into a flat string list. Public setters fill it,
 * writeToParcel and the Parcel constructor copy it field by field in the same order, and one
 * result callback is shared by every order.
 */
package com.seldavan.mp;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 当前一个订单对象，保存支付所需要的信息
 */
public class XxBeiOrder implements Parcelable {
    /**
     * 订单号
     */
    private String orderId = "";
    /**
     * 订单名称
     */
    private String orderName = "";
    /**
     * 支付金额,保留两位小数
     */
    private BigDecimal price = BigDecimal.ZERO;

    /**
     * 支付类型
     */
    private int payType = 0;

    /**
     * Base64编码后的私钥
     */
    private byte[] privateKey;

    /**
     * 交易流水号
     */
    private String transactionId = "";

    /**
     * 通知url
     */
    private String notifyUrl = "";

    /**
     * 异步回调
     */
    private static XxBeiResult callback;

    /**
     * The callback is static, so whichever order called setCallback last decides what every order
     * returns here.
     */
    public final XxBeiResult getCallback() {
        return XxBeiOrder.callback;
    }

    final void setCallback(XxBeiResult callback) {
        XxBeiOrder.callback = callback;
    }

    /**
     * Gives six strings in a fixed order (id, name, price, type, transaction id, notify URL); the
     * private key is left out.
     */
    public final ArrayList toList() {
        ArrayList list = new ArrayList();
        list.add(this.orderId);
        list.add(this.orderName);
        list.add(this.price.toString());
        list.add(Integer.toString(this.payType));
        list.add(this.transactionId);
        list.add(this.notifyUrl);
        return list;
    }

    public final static Creator CREATOR = new OrderParcelableCreator();

    public final byte[] getPrivateKey() {
        return this.privateKey;
    }

    public XxBeiOrder() {
    }

    final void setTransactionId(String s) {
        this.transactionId = s;
    }

    /**
     * Mode 4 is half-up rounding to two places, so 12.345 becomes 12.35.
     */
    public void setPrice(BigDecimal bigDecimal) {
        this.price = bigDecimal.setScale(2, 4);
    }

    /**
     * The float's exact binary value is what gets rounded, so the result can differ from setting
     * the same number as a string.
     */
    public void setPrice(float orderPrice) {
        this.price = new BigDecimal(orderPrice).setScale(2, 4);
    }

    public void setPrice(String orderPrice) {
        this.price = new BigDecimal(orderPrice).setScale(2, 4);
    }

    public void setOrderId(String orderID) {
        this.orderId = orderID;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPayType(int pType) {
        this.payType = pType;
    }

    public void setNotifyurl(String notifiyUrl) {
        this.notifyUrl = notifiyUrl;
    }

    /**
     * Stores the Base64 encoding of the key's bytes in the platform's default charset;
     * Base64.DEFAULT may add line breaks.
     */
    public final void setPrivateKey(String key) {
        byte[] data = key.getBytes();
        this.privateKey = Base64.encode(data, Base64.DEFAULT);
    }

    /**
     * Reads must match writeToParcel's order exactly, including the key bytes between transaction
     * id and notify URL.
     */
    XxBeiOrder(Parcel ib) {
        this.orderId = ib.readString();
        this.orderName = ib.readString();
        this.price = new BigDecimal(ib.readString());
        this.payType = ib.readInt();
        this.transactionId = ib.readString();
        this.privateKey = ib.createByteArray();
        this.notifyUrl = ib.readString();

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel destParcel, int writeFlags) {
        destParcel.writeString(this.orderId);
        destParcel.writeString(this.orderName);
        // Written as a string so the two-place scale survives the round trip.
        destParcel.writeString(this.price.toString());
        destParcel.writeInt(this.payType);
        destParcel.writeString(this.transactionId);
        destParcel.writeByteArray(this.privateKey);
        destParcel.writeString(this.notifyUrl);
    }

}
