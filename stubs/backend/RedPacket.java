// Stand-in for the app's PHP backend (see Backend): a red packet placed on the map.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** money RRC in shares parts, at coords ("lng,lat"), valid days days from addtime. */
public class RedPacket {
    public int id;
    public User sender;
    public BigDecimal money = Money.ZERO;
    public int shares;
    public String title = "";
    public String cont = "";
    public String address = "";
    public String coords = "";
    public String adurl = "";
    public String adpic = "";
    public long addtime;
    public int days;
    public final List<Claim> claims = new ArrayList<>();

    /** One share taken. */
    public static class Claim {
        public User user;
        public BigDecimal money;
        public long addtime;
    }

    public BigDecimal left() {
        BigDecimal left = money;
        for (Claim claim : claims) {
            left = left.subtract(claim.money);
        }
        return left;
    }

    public boolean expired(long now) {
        return now >= addtime + days * 86400L;
    }

    public boolean active(long now) {
        return claims.size() < shares && !expired(now);
    }

    public Claim claimOf(User user) {
        for (Claim claim : claims) {
            if (claim.user == user) {
                return claim;
            }
        }
        return null;
    }
}
