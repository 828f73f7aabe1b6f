/*
 * Records statistics events through static calls. Timed events keep a start time in milliseconds
 * in a shared map keyed by event id; the end call works out the elapsed milliseconds and sends
 * them as the parameter of addEventAction, which passes the event to BehavStatImpl. Keyed events
 * from eventStat are queued through TaskManager to a worker that builds an EventStat for
 * EventStatManager to buffer and upload, and the three-argument form can allow one report per day
 * for a key and parameter pair. uploadEvent asks the manager to send the buffered events now.
 */
package com.hz.stat.api;

import android.text.TextUtils;

import com.hz.sdk.core.SDKCore;
import com.hz.sdk.core.task.TaskManager;
import com.hz.sdk.core.task.Worker;
import com.hz.sdk.core.utils.DateUtils;
import com.hz.sdk.core.utils.SPUtils;
import com.hz.stat.R;
import com.hz.stat.base.IEventListener;
import com.hz.stat.bean.EventStat;
import com.hz.stat.bll.active.EventStatManager;

import java.util.HashMap;
import java.util.Map;

public class HZReport {

    /**
     * Start times in milliseconds keyed by event id; a new start for the same id overwrites the
     * old one, and end never removes the entry, so a second end call measures from the same start.
     */
    private static final Map<Integer, Long> mEventTimeActionMap = new HashMap<>();

    public static void addEventStartAction(int event) {
        addEventStartAction(event, null);
    }
    /**
     * Add the time when the specified event started,
     * which is automatically calculated together with the end time of the event
     * @param event event id
     */
    public static void addEventStartAction(int event, IEventListener listener) {

        // nanoTime is monotonic, so a change to the wall clock does not alter the duration;
        // dividing by 1,000,000 gives milliseconds, e.g. 5,000,000,000 ns becomes 5000.
        mEventTimeActionMap.put(event, System.nanoTime()/1000000);

        if(listener != null) {
            listener.onSuccess("event action: " + event + "start time update success!");
        }
    }

    public static void addEventEndAction(int event){
        addEventEndAction(event, null);
    }

    public static void addEventEndAction(int event, IEventListener listener) {

        // Without a recorded start the listener gets onFail and nothing is reported.
        if (mEventTimeActionMap != null && mEventTimeActionMap.containsKey(event)) {
            try {
                long end = System.nanoTime() / 1000000;
                // The elapsed time becomes the event parameter as a decimal string, e.g. start
                // 1000 and end 3500 give "2500".
                String time = "" + (end - mEventTimeActionMap.get(event));

                addEventAction(event, time, listener);
            }catch (Throwable t){
                if (listener != null) listener.onFail("add event end action fail: " + t.getMessage());
            }
        } else {
            if(listener != null) {
                listener.onFail("event action:" + event + "please call addEventStartAction()!!!");
            }
        }
    }

    public static void addEventAction(int event, String eventParam) {
        addEventAction(event, eventParam, null);
    }

    /**
     * add event report action
     * @param event event id
     * @param eventParam event params
     */
    public static void addEventAction(int event, String eventParam, IEventListener listener) {
        BehavStatImpl.getInstance().requestEventAction(event, eventParam, listener);
    }

    /**
     * 统计事件
     *
     * @param eventKey 统计字点key
     * @param eventParam 统计参数
     */
    public static void eventStat(final String eventKey, final String eventParam) {

        // Key and parameter travel as worker arguments and are read back by position, so index 0
        // must be the key and index 1 the parameter.
        TaskManager.getInstance().executeBizSingleTask(new Worker(eventKey, eventParam) {

            @Override
            public void work(Object... args) {

                String key = (String) args[0];
                String param = (String) args[1];

                EventStat eventStat = new EventStat();
                eventStat.eventKey = key;
                eventStat.eventParam = param;

                EventStatManager.getInstance().request(eventStat);
            }
        });
    }

    /**
     * 统计事件
     *
     * @param eventKey  统计标识
     * @param eventParam 统计参数
     * @param oneDay  标识是否每天只上报一次
     */
    public static void eventStat(String eventKey, String eventParam, boolean oneDay) {
        if(oneDay){

            // The last report time is stored under the key and parameter joined with no separator.
            long key = SPUtils.getInstance().getLong(eventKey + eventParam);
            boolean today = DateUtils.isToday(key);

            if(!today){
                eventStat(eventKey, eventParam);
                // The time is saved once the event is queued, not after the upload succeeds, so a
                // queued but unsent event still counts for today.
                SPUtils.getInstance().put(eventKey + eventParam, System.currentTimeMillis());
            }
        }else{
            eventStat(eventKey, eventParam);
        }
    }

    /**
     * 上传已缓存的统计事件
     */
    public static void uploadEvent() {

        // Takes the class lock around the trigger; uploadByUser also synchronizes on the manager
        // instance.
        synchronized(HZReport.class) {
            EventStatManager.getInstance().uploadByUser();
        }
    }

    /**
     * 返回SDK版本名
     *
     * @return 版本名
     */
    public static String getSDKVersionName() {
        // Returns the string resource, or an empty string when the resource is empty.
        if (!TextUtils.isEmpty(SDKCore.getContext().getString(R.string.stat_verion_name))) {
            return SDKCore.getContext().getString(R.string.stat_verion_name);
        }
        return "";
    }
}
