package cn.synenor.rrwallet.modules.friend.locality;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A POI row of the place list, with whether it is the chosen one.
 */
public class PoiInfoBean extends PoiInfo {

    private boolean choose;

    public void convert(PoiInfo info) {
        name = info.name;
        address = info.address;
        location = info.location;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
