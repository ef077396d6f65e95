package cn.synenor.rrwallet.modules.transaction.transferrecord;

/**
 * One transfer (coin/transLog): the other side's name, the amount, the time in seconds and the
 * status (2 is shown as r_t_2, 3 as r_t_3, anything else as r_t_1).
 */
public class TransferRecordBean {
    private String user;
    private String num;
    private String addtime;
    private int status;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
