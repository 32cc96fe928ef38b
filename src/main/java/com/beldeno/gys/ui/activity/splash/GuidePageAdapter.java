/*
 * Feeds a ViewPager from a fixed list of prebuilt views. instantiateItem attaches the view at a
 * position and returns that same view as the page key, isViewFromObject matches by identity
 * against that key, and destroyItem detaches it again. getCount treats a null list as zero pages.
 */
package com.beldeno.gys.ui.activity.splash;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * @Description: 引导页 ViewPager 适配器，每页是一个现成的 View（引导图）
 */
public class GuidePageAdapter extends PagerAdapter {

    /**
     * The caller's list is kept by reference, so if it changes the pager must be told through
     * notifyDataSetChanged.
     */
    private final List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 把第 position 页加入容器，并以该 View 作为页面的 key
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // 同一个 View 被重新实例化前可能还挂在容器上，先移除避免重复 addView
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
