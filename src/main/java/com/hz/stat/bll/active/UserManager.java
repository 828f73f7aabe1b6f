/*
 * Registers the device with a server to get a token kept through HZParameter. init saves the
 * callback and file-permission flag, then registers at once if a token exists or a device id is
 * available, and otherwise polls every second on a one-thread scheduler until an id appears. The
 * private request reports to the callback given to init and uses isInit to allow one attempt until
 * it fails; the public request reports to a listener passed with each call and uses isRequest to
 * refuse overlapping calls. Both treat an empty response, or one with no hzToken, as a failure.
 */
package com.hz.stat.bll.active;

import android.text.TextUtils;

import com.hz.sdk.core.SDKCore;
import com.hz.sdk.core.api.HZParameter;
import com.hz.sdk.core.json.JSON;
import com.hz.sdk.core.net.HttpCallBack;
import com.hz.sdk.core.task.Worker;
import com.hz.sdk.core.utils.DeviceIdConfig;
import com.hz.sdk.core.utils.LogUtils;
import com.hz.stat.bean.UserRegisterInfo;
import com.hz.stat.request.active.UserRequest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UserManager {
    private static UserManager instance;
    private boolean isInit;
    private boolean isRequest;
    private static final String TAG = "<" + UserManager.class.getSimpleName() + ">, ";
    private UserRegisterCallBack mCallBack;
    /**
     * One-thread scheduler used only by loop and shut down after the first tick that finds a
     * device id.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);

    public interface UserRegisterCallBack {
        void onSuccess();
        void onFail(String desc);
    }

    public interface ActivitySuccessListener {
        void onSuccess();
        void onFail(String desc);
    }

    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (instance == null) {
                instance = new UserManager();
            }
            return instance;
        }
    }

    public void init(boolean needFilePerm, UserRegisterCallBack userRegisterCallBack){
        this.mCallBack = userRegisterCallBack;
        // Set before any device id lookup below.
        DeviceIdConfig.isNeedFilePerm = needFilePerm;
        // With a stored token, registration runs without checking for a device id.
        if (TextUtils.isEmpty(HZParameter.getToken())){
            String deviceId = DeviceIdConfig.getInitDeviceId(SDKCore.getContext());
            LogUtils.d("init---getInitDeviceId ===> deviceId : " + deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                request();
            } else {
                loop();
            }
        }else{
            request();
        }
    }

    // polls until a device id is available, then registers once
    private void loop(){
        // First check after 100 ms, then one every 1000 ms until an id is found.
        scheduledExecutorService.scheduleAtFixedRate(new Worker() {
            @Override
            public void work(Object... args) {
                String deviceId = DeviceIdConfig.getInitDeviceId(SDKCore.getContext());
                if (!TextUtils.isEmpty(deviceId)) {
                    request();
                    if (scheduledExecutorService != null){
                        scheduledExecutorService.shutdown();
                    }
                }
            }
        }, 100, 1000, TimeUnit.MILLISECONDS);

    }

    /**
     * Reports to the listener given here rather than mCallBack, and stores the token with setToken
     * whatever the product flag.
     */
    public synchronized void request(ActivitySuccessListener activitySuccessListener) {
        // An overlapping call returns without telling its listener.
        if (isRequest) {
            return;
        }

        isRequest = true;

        try {
            UserRequest request = new UserRequest();

            request.doPost("YOUR_USER_APP_KEY", new HttpCallBack(){

                @Override
                public void onSuccess(String response) throws Throwable {
                    LogUtils.d("[user] user response, success: " + response);
                    if (TextUtils.isEmpty(response)) {
                        if (activitySuccessListener != null) {
                            activitySuccessListener.onFail("response is null");
                        }
                        isRequest = false;
                        return;
                    }

                    // Three outcomes follow: a token is present, the token is empty, or parsing
                    // gave null; each clears isRequest.
                    UserRegisterInfo ur = JSON.parseObject(response, UserRegisterInfo.class);

                    if (ur != null && !TextUtils.isEmpty(ur.hzToken)) {
                        HZParameter.setToken(ur.hzToken);
                        if (activitySuccessListener != null) {
                            activitySuccessListener.onSuccess();
                        }
                        isRequest = false;
                    }else if (ur != null && TextUtils.isEmpty(ur.hzToken)) {
                        if (activitySuccessListener != null) {
                            activitySuccessListener.onFail("response success but hzToken is null!");
                        }
                        isRequest = false;
                    }else{
                        if (activitySuccessListener != null) {
                            activitySuccessListener.onFail("unknow exception");
                        }
                        isRequest = false;
                    }
                }
            });
        } catch (final Throwable error) {
            LogUtils.e("[user] request user info fail", error);
            error.printStackTrace();
            if (activitySuccessListener != null) {
                activitySuccessListener.onFail(error.getMessage());
            }
            isRequest = false;
        }
    }

    /**
     * isInit stays true after a token is received, so later calls do nothing. It is cleared for
     * an answer without a token or a thrown error, which lets init retry.
     */
    private synchronized void request() {
        if (isInit) {
            return;
        }

        // Set before posting, so a call from init or loop during the post returns at once.
        isInit = true;

        try {
            UserRequest request = new UserRequest();

            request.doPost("YOUR_USER_APP_KEY", new HttpCallBack(){

                @Override
                public void onSuccess(String response) throws Throwable {
                    LogUtils.d("[user] user response, success: " + response);
                    if (TextUtils.isEmpty(response)) {
                        if (mCallBack != null){
                            mCallBack.onFail("response is null");
                        }
                        // Cleared so a later init can post again.
                        isInit = false;
                        return;
                    }

                    UserRegisterInfo ur = JSON.parseObject(response, UserRegisterInfo.class);

                    // A response without a token is a failure, and a later init may try again.
                    if (ur == null || TextUtils.isEmpty(ur.hzToken)) {
                        if (mCallBack != null){
                            mCallBack.onFail("response success but hzToken is null!");
                        }
                        isInit = false;
                        return;
                    }
                    // The isWzProduct flag decides whether the token goes through setToken or
                    // setTokenInSp.
                    if (SDKCore.isWzProduct){
                        HZParameter.setToken(ur.hzToken);
                    }else{
                        HZParameter.setTokenInSp(ur.hzToken);
                    }

                    if (mCallBack != null){
                        mCallBack.onSuccess();
                    }
                }
            });
        } catch (final Throwable error) {
            LogUtils.e("[user] request user info fail", error);
            if (mCallBack != null){
                mCallBack.onFail(error.getMessage());
            }
            isInit = false;
        }
    }
}
