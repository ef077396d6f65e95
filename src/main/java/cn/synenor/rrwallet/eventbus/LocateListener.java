/*
 * Holds the BDLocation given to its constructor in one public field.
 */
package cn.synenor.rrwallet.eventbus;

import com.baidu.location.BDLocation;

public class LocateListener {
    public BDLocation mLocation;

    public LocateListener(BDLocation location) {
        mLocation = location;
    }
}
