// Stand-in for the app's PHP backend (see Backend): one answer envelope {"status":N,"msg":...}.
package backend;

/**
 * An answer: status 1 ok, 0 failure with the text to show, 2 session expired, 3 pay password
 * needed or wrong, 999 last page (map red packets). msg is text or a JSON-able value (Map, List,
 * String, Number). Thrown to stop a handler early, returned otherwise.
 */
public class Reply extends RuntimeException {
    public final int status;
    public final Object msg;

    public Reply(int status, Object msg) {
        super(String.valueOf(msg), null, false, false);
        this.status = status;
        this.msg = msg;
    }

    public static Reply ok(Object msg) {
        return new Reply(1, msg);
    }

    public static Reply fail(String text) {
        return new Reply(0, text);
    }

    public static Reply expired() {
        return new Reply(2, "登录已失效，请重新登录");
    }

    public static Reply payPassword(String text) {
        return new Reply(3, text);
    }
}
