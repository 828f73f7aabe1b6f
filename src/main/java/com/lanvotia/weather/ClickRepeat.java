/*
 * A click listener that passes a tap on to onNoRepeatClick only when more than minDelayTime ms
 * (1300 by default) have passed since the last tap it passed on.
 */
package com.lanvotia.weather;

import android.view.View;

import java.util.Calendar;

public abstract class ClickRepeat implements View.OnClickListener {

    private long lastClickTime = 0;
    private int minDelayTime = MIN_CLICK_DELAY_TIME;

    public static final int MIN_CLICK_DELAY_TIME = 1300;

    public ClickRepeat() {
    }

    public ClickRepeat(int minDelayTime) {
        this.minDelayTime = minDelayTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Ignored taps leave lastClickTime unchanged. With 1300 ms, taps at t, t+1000 and t+1400
        // fire only the first and the third. A gap of exactly minDelayTime is still rejected.
        if (currentTime - lastClickTime > minDelayTime) {
            lastClickTime = currentTime;
            onNoRepeatClick(v);
        }
    }

    protected abstract void onNoRepeatClick(View v);


}
