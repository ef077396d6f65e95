package cn.synenor.rrwallet.entity;

/**
 * One transfer record: amount, time in milliseconds, state (2 or 3 have own labels) and the other
 * party.
 */
public class TransferR {
    private String num;
    private long time;
    private int isPay;
    private String name;

    public TransferR(String num, long time, int isPay, String name) {
        this.num = num;
        this.time = time;
        this.isPay = isPay;
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public long getTime() {
        return time;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getName() {
        return name;
    }
}
