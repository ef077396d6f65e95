package cn.synenor.rrwallet.entity;

/**
 * One row of the consumption record: the RRC spent, the time in milliseconds and the row type
 * (0 a purchase, 1 a date heading as in ConsumptionRTime). A purchase also names the shop and its
 * picture.
 */
public class ConsumptionR {
    private String num;
    private long time;
    private int type;
    private String name;
    private String photo;

    public ConsumptionR(String num, long time, int type) {
        this.num = num;
        this.time = time;
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
