/*
 * Callback through which an event action reports success or failure as one text message.
 */
package com.hz.stat.base;

/**
 * Result of an event action: onSuccess with the server's answer or a note, onFail with the reason.
 */
public interface IEventListener {
    void onSuccess(String msg);

    void onFail(String msg);
}
