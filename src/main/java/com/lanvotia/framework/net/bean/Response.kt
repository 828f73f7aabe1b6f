/*
 * Carries the common envelope of a server reply: an error flag, error code, message, timestamp and
 * the payload string obj, which holds an encrypted string when security is set.
 */
package com.lanvotia.framework.net.bean

import java.io.Serializable

/**
 * 返回结果的基类--统一的数据格式
 */
class Response<T>(
    /**
     * 结果码
     */
    var error //0->正常   1->出错
            : Boolean = false,
    /**
     * 结果码
     */
    var errCode //0->正常   1->出错
            : String? = "",

    /**
     * 结果信息
     */
    val msg //错误信息
            : String? = "",

    val timestamp: Long = 0,

    /**
     *   加密时，特指加密字符串
     */
    val obj: String? = "",

    /**
     * 是否加密
     */
    val security: Boolean = false
) : Serializable {

    /**
     * Prints errCode as code and obj as data; error and security are omitted.
     */
    override fun toString(): String {
        return ("ResultBean{" +
                "code=" + errCode +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", data='" + obj + '\'' +
            '}')
    }

}
