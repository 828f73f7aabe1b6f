/*
 * Buffers statistics events as a JSON array in shared preferences and uploads them in batches.
 * request appends each event to the stored array and starts an upload once at least minNum entries
 * are stored, while uploadByUser sends whatever is stored with no minimum. upload posts at most
 * maxNum entries on a pool thread and keeps the rest in waitForSave, whose JSON replaces the
 * stored array when the post succeeds or times out. isRequesting, guarded by the instance lock,
 * lets only one upload run at a time: upload sets it, and it is cleared when there is nothing to
 * send or by the response and error handlers.
 */
package com.hz.stat.bll.active;

import android.text.TextUtils;

import com.hz.sdk.core.json.JList;
import com.hz.sdk.core.json.JSON;
import com.hz.sdk.core.task.TaskManager;
import com.hz.sdk.core.task.Worker;
import com.hz.sdk.core.utils.LogUtils;
import com.hz.sdk.core.utils.SPUtils;
import com.hz.stat.bean.EventStat;
import com.hz.stat.request.active.EventStatRequest;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStatManager {
    private static EventStatManager instance = null;
    /**
     * While true, request only stores new events and uploadByUser returns at once.
     */
    private boolean isRequesting;

    //event list about attributes
    int minNum = 5;
    /**
     * Upper bound per post; with 60 stored entries the first 50 are sent and 10 are kept.
     */
    int maxNum = 50;
    //native persistent attributes
    String SP = "eventList";
    /**
     * Events to keep in storage when the current post ends: after a split it holds the overflow,
     * otherwise it is emptied and then gathers events that arrive while the post runs.
     */
    private List<EventStat> waitForSave = new ArrayList<>();

    public static EventStatManager getInstance() {
        synchronized (EventStatManager.class) {
            if (instance == null) {
                instance = new EventStatManager();
            }
            return instance;
        }
    }

    /**user report*/
    public synchronized void request(EventStat eventStat) {
        //save this eventdata time
        long time = System.currentTimeMillis();

        //get save eventlist in sharepreferences
        String eventListData = SPUtils.getInstance().getString(SP, "");
        JSONArray jsonarray;
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put("eventKey", eventStat.eventKey);
            eventJson.put("eventParam", eventStat.eventParam);
            eventJson.put("eventTime", time);

            if(eventListData == null || eventListData.isEmpty()) {
                jsonarray = new JSONArray();
                jsonarray.put(eventJson);
                LogUtils.d("EventStat", "jsonarray:" + jsonarray.toString());
            }else {
                // Bad stored text throws JSONException, handled below by logging and returning
                // without storing the new event.
                jsonarray = new JSONArray(eventListData);
                jsonarray.put(eventJson);
                LogUtils.d("EventStat", "jsonarray:" + jsonarray.toString());
            }

            //update eventList in sharepreferences
            SPUtils.getInstance().put(SP, jsonarray.toString());

            //add event to waitForSave
            EventStat pendingEvent = new EventStat();
            pendingEvent.eventTime = time + "";
            pendingEvent.eventKey = eventStat.eventKey;
            pendingEvent.eventParam = eventStat.eventParam;

            // Also kept here so an event that arrives during a post survives when the success
            // handler overwrites storage with waitForSave.
            waitForSave.add(pendingEvent);

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logInL("error", "parse eventlist error");
            LogUtils.e("EventStat", "parse eventlist error");
            isRequesting = false;
            return;
        }

        LogUtils.e("EventStatSize", "jsonArray.length()：" + jsonarray.length());
        LogUtils.logInL("提交池大小", "jsonArray.length()：" + jsonarray.length());

        //check eventList whose size is enough
        if (isRequesting) {
            return;
        }

        // With minNum 5, the fifth stored event starts an upload; fewer stay in storage only.
        if (jsonarray.length() >= minNum) {
            upload(jsonarray);
        } else {
            isRequesting = false;
        }
    }

    /**
     * Sends any stored events with no minimum count; returns early when storage is empty or cannot
     * be parsed.
     */
    public synchronized void uploadByUser(){
        if (isRequesting) {
            return;
        }

        //get save eventlist in sharepreferences
        String eventListData = SPUtils.getInstance().getString(SP, "");
        JSONArray jsonarray;
        try {
            if(TextUtils.isEmpty(eventListData)) {
                LogUtils.d("EventStat", "eventListData is empty");
                return;
            }
            jsonarray = new JSONArray(eventListData);
            LogUtils.d("EventStat", "jsonarray:" + jsonarray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("EventStat", "parse eventlist error");
            return;
        }

        upload(jsonarray);
    }

    /**
     * data collection, report to server
     */
    private void upload(JSONArray jsonarray) {
        isRequesting = true;

        LogUtils.d("EventStat", " eventlist upload");

        String waitForUpLoad = "";

        // Stored entries become EventStat objects so the batch can be split by count.
        JList eventLists = JSON.parseList(jsonarray, EventStat.class);

        try {
            if (eventLists.size() > maxNum) {
                // The first maxNum entries are serialized for sending and the rest become
                // waitForSave.
                List<EventStat> limitedList = eventLists.subList(0, maxNum);
                List<EventStat> noLimitList = eventLists.subList(maxNum, eventLists.size());
                LogUtils.e("EventStatSize", limitedList.size() + "");
                LogUtils.e("EventStatSize", noLimitList.size() + "");
                waitForUpLoad = com.alibaba.fastjson.JSON.toJSONString(limitedList);
                waitForSave = noLimitList;
            }else {
                // Within the limit the whole stored array is sent and nothing is kept, so after
                // success storage holds only events added meanwhile.
                waitForUpLoad = jsonarray.toString();
                waitForSave.clear();
            }
        }catch (Exception e){
            // If the exception comes before waitForUpLoad is assigned, it stays empty and the
            // check below ends the upload without posting.
            e.printStackTrace();
        }

        LogUtils.d("EventStat", waitForUpLoad);
        LogUtils.d("EventStat", com.alibaba.fastjson.JSON.toJSONString(waitForSave));

        //nothing to upload
        if (TextUtils.isEmpty(waitForUpLoad) || "[]".equals(waitForUpLoad)) {
            isRequesting = false;
            return;
        }

        final String finalWaitForUpLoad = waitForUpLoad;

        TaskManager.getInstance().runOnThreadPool(new Worker() {
            @Override
            public void work(Object... args) {
                EventStatRequest request = new EventStatRequest(finalWaitForUpLoad);

                try {
                    request.doPost("YOUR_EVENT_STAT_APP_KEY", response -> {
                        // The handler runs outside upload's lock, so it takes the instance lock
                        // before reading waitForSave and clearing isRequesting.
                        synchronized (EventStatManager.this) {
                            LogUtils.d("EventStat"," response, success: " + response);
                            LogUtils.e("EventStatSize", "success" + waitForSave.size());
                            LogUtils.logInL("提交成功", response);
                            // Storage now holds only the events not sent, so the sent batch leaves
                            // the buffer.
                            SPUtils.getInstance().put(SP, com.alibaba.fastjson.JSON.toJSONString(waitForSave));
                            isRequesting = false;
                        }
                    });
                } catch (Throwable error) {
                    synchronized (EventStatManager.this) {
                        LogUtils.logInL("提交异常", error.getMessage());
                        // Only an exact SocketTimeoutException rewrites storage with waitForSave;
                        // other errors leave the stored array as it was, so the same events are
                        // sent again on a later trigger.
                        if (error.getClass().equals(SocketTimeoutException.class)) {
                            LogUtils.d("EventStatSize", "timeout" + waitForSave.size());
                            SPUtils.getInstance().put(SP, com.alibaba.fastjson.JSON.toJSONString(waitForSave));
                        }
                        LogUtils.d("EventStat", "[aderror] ad error response, success: " + error);

                        error.printStackTrace();
                        isRequesting = false;
                    }
                }
            }
        });
    }

}
