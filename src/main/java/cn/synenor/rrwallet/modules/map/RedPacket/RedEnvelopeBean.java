/*
 * Holds one map red packet's fields exactly as the server sends them, with a getter and setter for
 * each. st stays an int, and coords stays a single combined string that a reader must split.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

/**
 * One red packet on the map, as red/mapRed lists them.
 */
public class RedEnvelopeBean {

    /**
     * id : 红包id
     * photo : 发红包者头像
     * title : 标题
     * st : 状态
     * coords : 坐标 "经度,纬度"
     */

    private String id;
    private String photo;
    private String title;
    private int st;
    private String coords;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public String getCoords() {
        return coords;
    }

    public void setCoords(String coords) {
        this.coords = coords;
    }

    @Override
    public String toString() {
        // Prints all five fields, with the strings quoted and st bare. For example:
        // RedEnvelopeBean{id='7', photo='p', title='t', st=1, coords='116.3,39.9'}.
        return "RedEnvelopeBean{" +
                "id='" + id + '\'' +
                ", photo='" + photo + '\'' +
                ", title='" + title + '\'' +
                ", st=" + st +
                ", coords='" + coords + '\'' +
                '}';
    }
}
