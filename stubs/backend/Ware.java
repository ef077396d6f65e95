// Stand-in for the app's PHP backend (see Backend): a coupon (ware) a merchant offers.
package backend;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A coupon: type 1 代金券 / 2 优惠券, price in RRC, stock remain (up at creation), per-user
 * limit one, end time (epoch seconds), category code, its own place (couponAddress, coords).
 */
public class Ware {
    public int id;
    public Merchant merchant;
    public String name = "";
    public String info = "";
    public String warespic = "";
    public int type;
    public String category = "";
    public BigDecimal price = Money.ZERO;
    public int up;
    public int remain;
    public int one;
    public long endtime;
    public long addtime;
    public String couponAddress = "";
    public String coords = "";
    public boolean deleted;

    /** Open to buy: not deleted, stock left, not past its end day. */
    public boolean active(long now) {
        return !deleted && remain > 0 && !expired(now);
    }

    /** Past its end: usable through the end day (endtime is that day's first second). */
    public boolean expired(long now) {
        return now >= endtime + 86400;
    }

    /** CouponBean / old entity.Coupon, without the fields of a user's ticket. */
    public Map<String, Object> bean() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("type", type);
        map.put("category", category);
        map.put("warespic", warespic);
        map.put("info", info);
        map.put("price", price);
        map.put("up", up);
        map.put("gets", up - remain);
        map.put("remain", remain);
        map.put("one", one);
        map.put("endtime", endtime);
        map.put("addtime", addtime);
        map.put("coords", coords);
        map.put("couponAddress", couponAddress);
        map.put("sid", merchant.id);
        map.put("sname", merchant.name);
        map.put("address", merchant.address);
        map.put("phone", merchant.phone);
        map.put("photo", merchant.user.photo);
        return map;
    }
}
