package com.hz.stat;

import android.content.Context;

import com.hz.sdk.core.SDKCore;
import com.hz.sdk.core.api.HZParameter;
import com.hz.sdk.core.task.TaskManager;
import com.hz.sdk.core.task.Worker;
import com.hz.stat.bll.active.UserManager;

/**
 * Entry point that sets the statistics SDK up.
 */
public class HZStatistic {

    /**
     * Sets up the SDK for a Wz product under appId and channel, then registers the device with
     * the statistics server on the SDK's business thread (the request is synchronous), ahead of
     * any event queued after this call. The device ID is kept in preferences only (no file
     * permission needed).
     */
    public static void initWzPlat(Context context, int appId, String channel, HZStatisticInitListener listener) {
        SDKCore.init(context.getApplicationContext(), String.valueOf(appId));
        SDKCore.isWzProduct = true;
        HZParameter.setChannelId(channel);
        TaskManager.getInstance().executeBizSingleTask(new Worker() {
            @Override
            public void work(Object... args) {
                UserManager.getInstance().init(false, listener);
            }
        });
    }
}
