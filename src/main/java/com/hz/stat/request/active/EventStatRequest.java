/*
 * Builds the event-upload call by adding the event list to the common encrypted parameters and
 * handing them to UserRequest.post, which encrypts, sends and delivers the answer.
 */
package com.hz.stat.request.active;

import com.hz.sdk.core.net.HttpCallBack;
import com.hz.sdk.core.utils.HttpUtils;

import java.util.Map;

/**
 * Uploads a JSON array of events; the encrypted parameters carry it as "eventList". The server
 * answers how many events it took.
 */
public class EventStatRequest {

    private final String eventList;

    public EventStatRequest(String jsonArrayBody) {
        this.eventList = jsonArrayBody;
    }

    /**
     * Throws whatever UserRequest.post throws, so the callback only ever sees a 2xx answer.
     */
    public void doPost(String appKey, HttpCallBack callBack) throws Throwable {
        Map<String, Object> params = HttpUtils.getCommonEncryptParams();
        params.put("eventList", eventList);
        UserRequest.post("stat/api/event/report", params, appKey, callBack);
    }
}
