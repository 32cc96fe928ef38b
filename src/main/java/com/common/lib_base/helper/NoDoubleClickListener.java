/*
 * Calls onNoDoubleClick only when more than 1000 ms have passed since the last accepted click;
 * ignored clicks don't move the timer, and a click exactly 1000 ms later is still ignored.
 */
package com.common.lib_base.helper;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔不足一秒时忽略后一次
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
