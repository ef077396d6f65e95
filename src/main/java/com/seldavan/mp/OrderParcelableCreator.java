package com.seldavan.mp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an XxBeiOrder from the parcel that carries it to the pay screen.
 */
final class OrderParcelableCreator implements Parcelable.Creator<XxBeiOrder> {

    @Override
    public XxBeiOrder createFromParcel(Parcel source) {
        return new XxBeiOrder(source);
    }

    @Override
    public XxBeiOrder[] newArray(int size) {
        return new XxBeiOrder[size];
    }
}
