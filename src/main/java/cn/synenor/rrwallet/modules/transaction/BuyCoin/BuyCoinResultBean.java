package cn.synenor.rrwallet.modules.transaction.BuyCoin;

/**
 * The order that shop/buyCoin creates: its number, the money to pay and the URL the payment
 * gateway calls once it is paid.
 */
public class BuyCoinResultBean {
    private String orderno;
    private String total;
    private String notifyurl;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    @Override
    public String toString() {
        return "BuyCoinResultBean{orderno='" + orderno + "', total='" + total + "', notifyurl='" + notifyurl + "'}";
    }
}
