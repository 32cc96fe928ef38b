package com.tormevex.lib_gys.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带吸顶效果的 ScrollView
 * <p>
 * Any descendant whose tag is a String containing "sticky" (for example android:tag="sticky"
 * on a category title inside a list item) is a sticky view. Once such a view scrolls past the
 * top edge, a copy of it is drawn pinned at the top until the next sticky view pushes it out.
 * The view pinned at the moment is in {@link #currentlyStickingView}; it is already up to date
 * when a View.OnScrollChangeListener set on this view is called.
 */
public class StickyScrollView extends ScrollView {

    /**
     * 吸顶视图的 tag 标识
     */
    public static final String STICKY_TAG = "sticky";

    /**
     * 当前吸顶显示的视图，没有吸顶时为 null
     */
    public View currentlyStickingView;

    /**
     * 所有带 sticky 标识的子孙视图，每次布局后重新收集
     */
    private final List<View> stickyViews = new ArrayList<>();

    /**
     * Zero or negative: how far the next sticky view has pushed the pinned one up.
     */
    private int stickyViewTopOffset;

    /**
     * Set on a down event inside the pinned copy. The gesture is then moved onto the real view
     * by {@link #touchOffsetY}.
     */
    private boolean redirectTouchesToStickyView;
    private float touchOffsetY;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        collectStickyViews();
        updateStickyView();
    }

    /**
     * The pinned view is worked out before super runs, because super is what calls the
     * OnScrollChangeListener.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        updateStickyView();
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 重新收集吸顶视图
     */
    private void collectStickyViews() {
        stickyViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            findStickyViews(getChildAt(i));
        }
    }

    private void findStickyViews(View view) {
        if (isStickyView(view)) {
            // A sticky view's own children are drawn with it, so they are not searched.
            stickyViews.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    private static boolean isStickyView(View view) {
        Object tag = view.getTag();
        return tag instanceof String && ((String) tag).contains(STICKY_TAG);
    }

    /**
     * 计算当前应吸顶的视图
     * <p>
     * The pinned view is the lowest visible sticky view whose top has reached the top line. The
     * nearest sticky view below the line pushes it up once the two would overlap.
     */
    private void updateStickyView() {
        View candidate = null;
        int candidateTop = 0;
        View next = null;
        int nextTop = 0;
        int line = getScrollY() + getStickyPaddingTop();
        for (View view : stickyViews) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            int top = getTopInContent(view);
            if (top == Integer.MIN_VALUE) {
                // No longer inside this scroll view.
                continue;
            }
            int relativeTop = top - line;
            if (relativeTop <= 0) {
                if (candidate == null || relativeTop > candidateTop) {
                    candidate = view;
                    candidateTop = relativeTop;
                }
            } else {
                if (next == null || relativeTop < nextTop) {
                    next = view;
                    nextTop = relativeTop;
                }
            }
        }
        View old = currentlyStickingView;
        int oldOffset = stickyViewTopOffset;
        if (candidate != null) {
            currentlyStickingView = candidate;
            stickyViewTopOffset = next == null ? 0 : Math.min(0, nextTop - candidate.getHeight());
        } else {
            currentlyStickingView = null;
            stickyViewTopOffset = 0;
        }
        if (old != currentlyStickingView || oldOffset != stickyViewTopOffset) {
            invalidate();
        }
    }

    private int getStickyPaddingTop() {
        return getClipToPadding() ? getPaddingTop() : 0;
    }

    /**
     * 视图顶部在滚动内容中的位置；不在本视图内时返回 Integer.MIN_VALUE
     */
    private int getTopInContent(View view) {
        int top = view.getTop();
        ViewParent parent = view.getParent();
        while (parent != this) {
            if (!(parent instanceof View)) {
                return Integer.MIN_VALUE;
            }
            View parentView = (View) parent;
            top += parentView.getTop() - parentView.getScrollY();
            parent = parentView.getParent();
        }
        return top;
    }

    /**
     * 视图左边在滚动内容中的位置；不在本视图内时返回 Integer.MIN_VALUE
     */
    private int getLeftInContent(View view) {
        int left = view.getLeft();
        ViewParent parent = view.getParent();
        while (parent != this) {
            if (!(parent instanceof View)) {
                return Integer.MIN_VALUE;
            }
            View parentView = (View) parent;
            left += parentView.getLeft() - parentView.getScrollX();
            parent = parentView.getParent();
        }
        return left;
    }

    /**
     * 在顶部绘制吸顶视图的副本
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = currentlyStickingView;
        if (sticky == null) {
            return;
        }
        int left = getLeftInContent(sticky);
        if (left == Integer.MIN_VALUE) {
            return;
        }
        canvas.save();
        canvas.translate(left, getScrollY() + getStickyPaddingTop() + stickyViewTopOffset);
        canvas.clipRect(0, 0, sticky.getWidth(), sticky.getHeight());
        sticky.draw(canvas);
        canvas.restore();
    }

    /**
     * A gesture that starts on the pinned copy is handed to the real view, so taps on the copy
     * act on the view it shows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            redirectTouchesToStickyView = false;
            View sticky = currentlyStickingView;
            if (sticky != null) {
                int stickyTop = getStickyPaddingTop() + stickyViewTopOffset;
                int left = getLeftInContent(sticky) - getScrollX();
                int contentTop = getTopInContent(sticky);
                if (contentTop != Integer.MIN_VALUE
                        && ev.getY() >= stickyTop && ev.getY() < stickyTop + sticky.getHeight()
                        && ev.getX() >= left && ev.getX() < left + sticky.getWidth()) {
                    redirectTouchesToStickyView = true;
                    touchOffsetY = contentTop - getScrollY() - stickyTop;
                }
            }
        }
        if (redirectTouchesToStickyView) {
            ev.offsetLocation(0, touchOffsetY);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (redirectTouchesToStickyView) {
            ev.offsetLocation(0, -touchOffsetY);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            redirectTouchesToStickyView = false;
        }
        return handled;
    }
}
