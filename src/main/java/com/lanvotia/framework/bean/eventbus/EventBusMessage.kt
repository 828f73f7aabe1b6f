package com.lanvotia.framework.bean.eventbus

/**
 * The only constructor takes a message, so the empty default is always replaced.
 */
open class EventBusMessage {

    /**
     * 事件内容
     */
    var message: Any = ""

    /**
     * 构造
     *
     * @param message 信息
     */
    constructor(message: Any) {
        this.message = message
    }

}
