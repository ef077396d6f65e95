// Stand-in for the app's PHP backend (see Backend): one transfer of coins between users.
package backend;

import java.math.BigDecimal;

/** status 1 done. */
public class TransferLog {
    public User from;
    public User to;
    /** What the sender typed as payee (phone or wallet address). */
    public String address = "";
    public BigDecimal num = Money.ZERO;
    public long addtime;
    public int status = 1;
}
