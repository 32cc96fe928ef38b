package com.tormevex.lib_gys.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.tormevex.lib_gys.R;

/**
 * 首页底部导航栏：四个标签（找业务、看队伍、消息、我的）加中间的发布按钮
 * <p>
 * Tab positions are 0 to 3 from left to right; the publish button in the middle has no
 * position and never becomes selected. The selected tab's text uses the selected colour and the
 * others the default colour. A tab tap selects the tab, moves a bound ViewPager to the same
 * page and then calls onIconClick with the tab's view id and position.
 */
public class BottomNavigationBar extends LinearLayout {

    /**
     * 标签数量
     */
    public static final int TAB_COUNT = 4;

    /**
     * 标签视图 id，下标即位置
     */
    private static final int[] TAB_IDS = {
            R.id.bottom_nav_tab_project,
            R.id.bottom_nav_tab_team,
            R.id.bottom_nav_tab_message,
            R.id.bottom_nav_tab_mine
    };

    private final TextView[] tabViews = new TextView[TAB_COUNT];
    private View centerView;

    private int selectedColor;
    private int defaultColor;

    /**
     * 当前选中的位置，初始为 0
     */
    private int currentPosition = 0;

    private onBottomNavClickListener listener;
    private ViewPager viewPager;

    /**
     * Keeps the bar in step when the bound pager changes page by itself.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position == currentPosition || position < 0 || position >= TAB_COUNT) {
                return;
            }
            selectTab(position);
            // A page change the bar did not start (for example a swipe) is reported like a tap,
            // so the host can follow it.
            if (listener != null) {
                listener.onIconClick(TAB_IDS[position], position);
            }
        }
    };

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.lib_gys_bottom_nav_bg));
        }
        selectedColor = ContextCompat.getColor(context, R.color.lib_gys_bottom_nav_selected);
        defaultColor = ContextCompat.getColor(context, R.color.lib_gys_bottom_nav_default);

        LayoutInflater.from(context).inflate(R.layout.lib_gys_bottom_navigation_bar, this, true);

        for (int i = 0; i < TAB_COUNT; i++) {
            final int position = i;
            tabViews[i] = (TextView) findViewById(TAB_IDS[i]);
            tabViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
        }
        centerView = findViewById(R.id.bottom_nav_center);
        centerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCenterIconClick();
                }
            }
        });
        selectTab(currentPosition);
    }

    /**
     * 设置点击监听
     */
    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定 ViewPager：点击标签时切换到对应页，页面变化时同步选中标签
     * <p>
     * A pager bound earlier is released. Null just unbinds.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * 选中指定位置的标签，并让绑定的 ViewPager 跳到该页（不带动画）
     * <p>
     * This is a change made from code: the listener is not called. A position outside 0 to 3
     * is ignored.
     */
    public void setCurrentPage(int position) {
        if (position < 0 || position >= TAB_COUNT) {
            return;
        }
        selectTab(position);
        moveViewPager(position);
    }

    /**
     * 当前选中的位置
     */
    public int getCurrentPage() {
        return currentPosition;
    }

    private void onTabClick(View v, int position) {
        // The tab is selected before the pager moves, so the pager's own callback sees the same
        // position and does not report the change a second time.
        selectTab(position);
        moveViewPager(position);
        if (listener != null) {
            listener.onIconClick(v.getId(), position);
        }
    }

    private void moveViewPager(int position) {
        if (viewPager != null && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getCount()
                && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * 刷新标签的选中状态与文字颜色
     */
    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < TAB_COUNT; i++) {
            boolean selected = i == position;
            tabViews[i].setSelected(selected);
            tabViews[i].setTextColor(selected ? selectedColor : defaultColor);
        }
    }

    /**
     * 底部导航点击回调
     */
    public interface onBottomNavClickListener {
        /**
         * 点击标签
         *
         * @param viewId   被点击标签的视图 id
         * @param position 标签位置 0~3
         */
        void onIconClick(int viewId, int position);

        /**
         * 点击中间的发布按钮
         */
        void onCenterIconClick();
    }
}
