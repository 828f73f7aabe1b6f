/*
 * Posts any object to the default EventBus, reaching subscribers registered for its type.
 */
package com.lanvotia.framework.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    fun post(any: Any) {
        EventBus.getDefault().post(any)
    }
}
