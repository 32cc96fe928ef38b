package com.tormevex.lib_gys.ui.view.imagepicker;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 完全展开的网格布局管理器
 * <p>
 * Meant for a RecyclerView set to wrap_content inside a scrolling parent. The grid measures
 * all rows (GridLayoutManager auto-measures by default), and it never scrolls itself along its
 * orientation, so the outer list or scroll view does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * @param orientation   GridLayoutManager.VERTICAL 或 HORIZONTAL
     * @param reverseLayout 是否倒序排列
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        if (getOrientation() == VERTICAL) {
            return false;
        }
        return super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        if (getOrientation() == HORIZONTAL) {
            return false;
        }
        return super.canScrollHorizontally();
    }
}
