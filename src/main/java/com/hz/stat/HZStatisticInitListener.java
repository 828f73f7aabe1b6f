package com.hz.stat;

import com.hz.stat.bll.active.UserManager;

/**
 * Hears how the device registration started by HZStatistic.initWzPlat ended: onSuccess() once
 * the hzToken is stored, onFail(String) with the reason. Called on a background thread.
 */
public interface HZStatisticInitListener extends UserManager.UserRegisterCallBack {
}
