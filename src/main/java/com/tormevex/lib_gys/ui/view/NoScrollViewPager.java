package com.tormevex.lib_gys.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager
 * <p>
 * Swiping is off by default, so pages change only through setCurrentItem (for example from a
 * TabLayout bound with setupWithViewPager). setNoScroll(false) gives the normal swipe back.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * true 时禁止手势滑动
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否禁止滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    /**
     * While swiping is off the event is left unhandled, so it reaches the parent and the page
     * does not move.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Never steals touches from the page's children while swiping is off, so their clicks and
     * inner scrolling keep working.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
