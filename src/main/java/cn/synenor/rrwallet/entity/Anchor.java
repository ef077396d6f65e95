/*
 * Anchor application record that can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order, because
 * a Parcel carries no field names. Adding a field means changing both in step.
 */
package cn.synenor.rrwallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An anchor application (anchor/anchorInfo): name, phone, room, ID number, both ID card images
 * and status (1 approved, 2 rejected).
 */
public class Anchor implements Parcelable {
    private String name;
    private String phone;
    private String room;
    private String idcard;
    private String idcard_z;
    private String idcard_f;
    /**
     * A new object leaves status at 0, which is neither the approved nor the rejected value.
     */
    private int status;

    public Anchor() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: six strings, then status as
     * an int. A mismatch would shift every later value.
     */
    protected Anchor(Parcel in) {
        name = in.readString();
        phone = in.readString();
        room = in.readString();
        idcard = in.readString();
        idcard_z = in.readString();
        idcard_f = in.readString();
        status = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances. newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(Parcel in) {
            return new Anchor(in);
        }

        @Override
        public Anchor[] newArray(int size) {
            return new Anchor[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(room);
        dest.writeString(idcard);
        dest.writeString(idcard_z);
        dest.writeString(idcard_f);
        dest.writeInt(status);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard_z() {
        return idcard_z;
    }

    public void setIdcard_z(String idcard_z) {
        this.idcard_z = idcard_z;
    }

    public String getIdcard_f() {
        return idcard_f;
    }

    public void setIdcard_f(String idcard_f) {
        this.idcard_f = idcard_f;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
