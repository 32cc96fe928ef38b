/*
 * Draws cell borders over the children of a RecyclerView after they are drawn, reading each
 * child's decorated bounds from the layout manager. Row and column come from
 * SpannedGridLayoutManager when it is in use; otherwise they are judged from the child's position
 * against the padding.
 */
package com.tormevex.feature_company.ui.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 表格分割线：在每个单元格的四周画线，单元格可跨行跨列（配合 SpannedGridLayoutManager）。
 * <p>
 * 不占用单元格间距（getItemOffsets 为 0），线画在单元格边缘之内：每个单元格画自己的右边和下边，
 * 第一列、第一行的单元格再补画左边、上边，所以相邻单元格之间只有一条线。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final Paint paint;
    /**
     * Reused for every child, so no Rect is allocated per child on each frame.
     */
    private final Rect bounds = new Rect();

    /**
     * @param dividerWidth 线宽（px）
     * @param color        线的颜色
     */
    public GridDividerItemDecoration(int dividerWidth, @ColorInt int color) {
        this.dividerWidth = dividerWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Without a layout manager there are no bounds to read, and a width of 0 or less would
        // draw nothing visible.
        if (layoutManager == null || dividerWidth <= 0) {
            return;
        }
        int contentLeft = parent.getPaddingLeft();
        int contentTop = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so the lines follow a child while it animates; the bounds alone
            // give only its laid-out place.
            int left = bounds.left + Math.round(child.getTranslationX());
            int top = bounds.top + Math.round(child.getTranslationY());
            int right = bounds.right + Math.round(child.getTranslationX());
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            // 右边、下边
            c.drawRect(right - dividerWidth, top, right, bottom, paint);
            c.drawRect(left, bottom - dividerWidth, right, bottom, paint);
            // 第一列补左边，第一行补上边
            boolean firstColumn;
            boolean firstRow;
            int position = parent.getChildAdapterPosition(child);
            // A child being removed has NO_POSITION and falls back to the geometry test below.
            if (layoutManager instanceof SpannedGridLayoutManager && position != RecyclerView.NO_POSITION) {
                SpannedGridLayoutManager spanned = (SpannedGridLayoutManager) layoutManager;
                firstColumn = spanned.getColumnOf(position) == 0;
                firstRow = spanned.getRowOf(position) == 0;
            } else {
                // With 16 px padding, a child at left 16 counts as first column, and a child whose
                // top has scrolled above 16 also counts as first row.
                firstColumn = left <= contentLeft;
                firstRow = top <= contentTop;
            }
            if (firstColumn) {
                c.drawRect(left, top, left + dividerWidth, bottom, paint);
            }
            if (firstRow) {
                c.drawRect(left, top, right, top + dividerWidth, paint);
            }
        }
    }
}
