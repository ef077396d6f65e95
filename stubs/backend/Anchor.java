// Stand-in for the app's PHP backend (see Backend): an anchor (live host) application.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** A user's anchor application: status 0 waiting, 1 passed, 2 refused (set through Backend). */
public class Anchor {
    public int id;
    public User user;
    public String name = "";
    public String phone = "";
    public String room = "";
    public String idcard = "";
    public String idcardZ = "";
    public String idcardF = "";
    public int status;

    /** anchor/anchorInfo (old entity.Anchor). */
    public Map<String, Object> bean() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("room", room);
        map.put("idcard", idcard);
        map.put("idcard_z", idcardZ);
        map.put("idcard_f", idcardF);
        map.put("status", status);
        return map;
    }
}
