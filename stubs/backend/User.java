// Stand-in for the app's PHP backend (see Backend): a user account.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user. phone is "" until one is registered or bound; payPassword null until set. The IM
 * (NetEase) account is the phone when the user has one at creation, else "u" + id; it never
 * changes. balance is the RRC balance, manual the energy ("体力").
 */
public class User {
    public int id;
    public String phone = "";
    public String password = "";
    public String payPassword;
    public String nickname = "";
    /** "1" male, "2" female, "0" not given. */
    public String gender = "0";
    public String photo = "";
    public String qq = "";
    public String wechat = "";
    public String imAccount = "";
    public String imToken = "";
    /** Wallet address: what another user types or scans as payee (type 2). */
    public String address = "";
    public String inviteCode = "";
    public BigDecimal balance = Money.ZERO;
    public int manual;
    /** RRC got from red packets on todayDate. */
    public BigDecimal today = Money.ZERO;
    public LocalDate todayDate = LocalDate.now();
    /** Steps turned into energy on stepsDate, and the step count of the last check. */
    public int stepsConverted;
    public int lastStep;
    public LocalDate stepsDate = LocalDate.now();
    /** Id of the newest system message getPush has handed to this user (getRedPoint counts the newer ones). */
    public int pushRead;
    /** Energy given, per receiver id, last day of giving. */
    public final Map<Integer, LocalDate> gifts = new HashMap<>();

    public BigDecimal today() {
        if (!LocalDate.now().equals(todayDate)) {
            today = Money.ZERO;
            todayDate = LocalDate.now();
        }
        return today;
    }

    public int stepsConverted() {
        if (!LocalDate.now().equals(stepsDate)) {
            stepsConverted = 0;
            lastStep = 0;
            stepsDate = LocalDate.now();
        }
        return stepsConverted;
    }

    /** The name shown to others: the nickname, else the phone, else the wallet address. */
    public String name() {
        return !nickname.isEmpty() ? nickname : !phone.isEmpty() ? phone : address;
    }

    /** user/getInfo (UserInfoBean, old entity.User). */
    public Map<String, Object> info(State state) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userid", String.valueOf(id));
        map.put("user", nickname);
        map.put("phone", phone);
        map.put("photo", photo);
        map.put("gender", gender);
        map.put("qq", qq);
        map.put("wechat", wechat);
        map.put("paypsw", payPassword == null ? 0 : 1);
        Merchant merchant = state.merchantOf(this);
        map.put("sid", merchant == null ? 0 : merchant.id);
        Anchor anchor = state.anchorOf(this);
        map.put("aid", anchor == null ? 0 : anchor.id);
        map.put("neteaseaccid", imAccount);
        return map;
    }
}
