package com.hz.stat.api;

import com.alibaba.fastjson.JSON;
import com.hz.sdk.core.task.TaskManager;
import com.hz.sdk.core.task.Worker;
import com.hz.sdk.core.utils.LogUtils;
import com.hz.stat.base.IEventListener;
import com.hz.stat.bean.EventStat;
import com.hz.stat.request.active.EventStatRequest;

import java.util.Collections;

/**
 * Event actions keyed by an int id. Unlike HZReport.eventStat they are not stored for a batch:
 * each is posted at once on its own.
 */
public class BehavStatImpl {

    private static final BehavStatImpl INSTANCE = new BehavStatImpl();

    public static BehavStatImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the event (key = the id as text) on a background thread. The listener, if any,
     * hears the server's answer or the failure, on that thread.
     */
    public void requestEventAction(int event, String eventParam, IEventListener listener) {
        EventStat eventStat = new EventStat();
        eventStat.eventKey = String.valueOf(event);
        eventStat.eventParam = eventParam;
        eventStat.eventTime = String.valueOf(System.currentTimeMillis());
        String eventList = JSON.toJSONString(Collections.singletonList(eventStat));

        TaskManager.getInstance().runOnThreadPool(new Worker() {
            @Override
            public void work(Object... args) {
                try {
                    new EventStatRequest(eventList).doPost("YOUR_EVENT_STAT_APP_KEY", response -> {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    });
                } catch (Throwable error) {
                    LogUtils.e("[event] event action " + event + " fail", error);
                    if (listener != null) {
                        listener.onFail(error.getMessage());
                    }
                }
            }
        });
    }
}
