// Stand-in for the app's PHP backend (see Backend): a coupon a user bought.
package backend;

import java.math.BigDecimal;
import java.util.Map;

/** A bought coupon: benefitno is its number, status 1 not used yet, 0 used. */
public class Ticket {
    public int id;
    public String benefitno = "";
    public User user;
    public Ware ware;
    public BigDecimal price = Money.ZERO;
    public long addtime;
    public int status = 1;
    public long usetime;
    public String qrcode = "";

    /** The ware's CouponBean plus the ticket's number, state and QR code. */
    public Map<String, Object> bean() {
        Map<String, Object> map = ware.bean();
        map.put("benefitno", benefitno);
        map.put("status", status);
        map.put("qrcode", qrcode);
        return map;
    }
}
