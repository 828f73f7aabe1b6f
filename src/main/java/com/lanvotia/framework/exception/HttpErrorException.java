/*
 * Checked exception that keeps the server's code and message apart; the message is also the
 * exception text that getMessage returns.
 */
package com.lanvotia.framework.exception;

/**
 * A response whose errCode is not a success, carrying the server's code and message.
 */
public class HttpErrorException extends Exception {
    private final String code;
    private final String msg;

    public HttpErrorException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
