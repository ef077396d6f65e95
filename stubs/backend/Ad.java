// Stand-in for the app's PHP backend (see Backend): a merchant's advert.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Ad {
    public int id;
    public User owner;
    public String name = "";
    public String adurl = "";
    public String adpic = "";

    /** business/getAd (ADInfoBean). */
    public Map<String, Object> bean() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("adurl", adurl);
        map.put("adpic", adpic);
        return map;
    }
}
