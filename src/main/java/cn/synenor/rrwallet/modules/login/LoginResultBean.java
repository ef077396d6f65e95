package cn.synenor.rrwallet.modules.login;

/**
 * What a sign-in answers: the session token, the user id, the invitation code and the user's IM
 * account.
 */
public class LoginResultBean {
    private String token;
    private String userid;
    private String code;
    private String neteaseaccid;
    private String neteasetoken;

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public String getCode() {
        return code;
    }

    public String getNeteaseaccid() {
        return neteaseaccid;
    }

    public String getNeteasetoken() {
        return neteasetoken;
    }
}
