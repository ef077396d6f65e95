// Stand-in for the app's PHP backend (see Backend): an order to buy coins.
package backend;

import java.math.BigDecimal;

/** num RRC for total yuan; status 0 unpaid, 1 paid (only when notifyUrl is called). */
public class Order {
    public String orderno = "";
    public User user;
    public int num;
    public BigDecimal total = Money.ZERO;
    public int status;
    public long addtime;
    public String notifyUrl = "";
}
