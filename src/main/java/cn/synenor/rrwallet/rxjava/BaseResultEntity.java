package cn.synenor.rrwallet.rxjava;

/**
 * The {ret, error} answer that CstSubscriber reads: ret 1 is success.
 */
public class BaseResultEntity {
    private int ret;
    private String error;

    public int getRet() {
        return ret;
    }

    public String getError() {
        return error;
    }
}
