/*
 * Callback pair that delivers either a response string or an error message.
 */
package cn.synenor.rrwallet.utils.network;

public interface NetWorkBack {
    void onResponse(String string);

    void onError(String error);
}
