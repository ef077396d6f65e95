package cn.synenor.rrwallet.entity;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Handler of a pay-password request's answer. It travels to the password screen as a Parcelable
 * and carries no state: each subclass's CREATOR makes a fresh instance.
 */
public abstract class VirtualKey implements Parcelable {

    protected VirtualKey() {
    }

    /**
     * Called with the screen that sent the password and the raw answer.
     */
    public abstract void reBack(Activity activity, String response);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
