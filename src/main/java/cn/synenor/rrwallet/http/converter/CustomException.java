package cn.synenor.rrwallet.http.converter;

import java.io.IOException;

/**
 * A failed answer; getMessage returns the server's message.
 */
public class CustomException extends IOException {

    public CustomException(int status, String msg, String response) {
        super(msg);
    }
}
