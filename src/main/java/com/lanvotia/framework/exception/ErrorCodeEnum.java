/*
 * Lists error kinds, each pairing a numeric code with a user-facing message. getVal gives the code
 * as a decimal string, for example "504" for JSON_ERROR.
 */
package com.lanvotia.framework.exception;

public enum ErrorCodeEnum {

    UN_KNOW_ERROR(10001, "未知错误"),
    SERVER_ERROR(500, "服务器繁忙..."),
    LOGIN_ERROR(501, "登录失败"),
    RE_LOGIN_ERROR(502, "token失效"),
    CONNECT_TIMEOUT(503, "网络连接超时"),
    JSON_ERROR(504, "数据解析异常"),
    DATA_ERROR(402, "暂无数据 "),
    NO_NETWORK(403, "网络异常");

    private String message;
    private int code;

    ErrorCodeEnum(int code, String str) {
        this.code = code;
        this.message = str;
    }

    ErrorCodeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getVal() {
        return Integer.toString(code);
    }

    public String getMsg() {
        return message;
    }

    /**
     * Each enum constant is a single shared instance, so changing its message or code here changes
     * it for every user of that constant for the rest of the process.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
