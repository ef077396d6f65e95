// Stand-in for the app's PHP backend (see Backend): a merchant application / merchant.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** A user's merchant application: status 0 waiting, 1 passed, 2 refused (set through Backend). */
public class Merchant {
    public int id;
    public User user;
    public String name = "";
    public String phone = "";
    public String address = "";
    public String own = "";
    public String idcardZ = "";
    public String idcardF = "";
    public String shopcard = "";
    public int status;
    public long addtime;

    /** business/businessInfo (MerchantBean). */
    public Map<String, Object> bean() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("own", own);
        map.put("idcard_z", idcardZ);
        map.put("idcard_f", idcardF);
        map.put("shopcard", shopcard);
        map.put("status", status);
        return map;
    }
}
