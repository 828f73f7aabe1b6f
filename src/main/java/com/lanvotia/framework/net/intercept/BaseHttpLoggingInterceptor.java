/*
 * Collects the lines OkHttp's logging interceptor emits for an exchange into one buffer and
 * pretty-prints lines that look like JSON. When the response end line arrives, it writes the whole
 * buffer as a single info log entry.
 */
package com.lanvotia.framework.net.intercept;

import android.text.TextUtils;

import kotlin.text.StringsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import sj.mblog.LogJsonUtil;
import sj.mblog.Logx;

/**
 * 格式化请求日志
 */
public final class BaseHttpLoggingInterceptor implements HttpLoggingInterceptor.Logger {
    private final StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        try {
            // Each request line clears the buffer; its end line ("--> END ...") does not.
            if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                mMessage.setLength(0);
            }
            // A line counts as JSON only if it is wrapped in braces or brackets; unicode escapes
            // are decoded before formatting.
            if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                String json = LogJsonUtil.formatJson(LogJsonUtil.decodeUnicode(message));
                // If formatting yields nothing, the raw line is kept.
                if (!TextUtils.isEmpty(json)) {
                    message = json;
                }
            }
            // trimIndent strips the template's blank first and last lines and its indentation, so
            // each entry is set off by line breaks.
            mMessage.append(StringsKt.trimIndent("\n                 " + message + "\n    \n                "));
            // The buffer is not cleared after printing; the next request line clears it.
            if (message.startsWith("<-- END HTTP")) {//end
                Logx.i("httpLog==", mMessage.toString());
            }
        } catch (Throwable e) {
            // Any failure, including in the JSON helpers, is logged here instead of reaching the
            // OkHttp call.
            Logx.e("http log fail", e);
        }
    }
}
