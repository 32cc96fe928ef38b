/*
 * Places adapter items on a fixed-column grid in two passes: computeCells gives every item a start
 * row, a start column and its spans, and fill then lays out only the items whose rows cross the
 * visible band at scrollOffset. Measuring and layout rerun the span pass, scrolling reuses its
 * arrays, and cellHeight is recomputed from the width before rows become pixels. getRowOf and
 * getColumnOf let GridDividerItemDecoration find first-row and first-column cells.
 */
package com.tormevex.feature_company.ui.table;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 表格布局管理器：固定列数的网格，单元格可以跨列、跨行（如一个“类别”格子纵向跨过它所有的“名称”行）。
 * <p>
 * 单元格宽 = 可用宽度 / 列数，单元格高 cellHeight = 单元格宽 / cellAspectRatio，每一行等高。
 * 各项按顺序逐行从左到右放入第一个放得下的空位（已被上方跨行单元格占住的格子会跳过），
 * 纵向可滚动。高度为 wrap_content 时按总行数撑开（总高 = getSpannedRowCount() * cellHeight + 上下内边距）。
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 每一项所占的行列数
     */
    public interface GridSpanLookup {
        /**
         * Asked once per position on every span pass, so answers may change with the data; a null
         * answer means a 1 by 1 cell.
         */
        SpanInfo getSpanInfo(int position);
    }

    /**
     * 跨列数、跨行数（至少为 1；跨列数超过列数时按列数算）
     */
    public static class SpanInfo {
        public final int columnSpan;
        public final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;

    /**
     * 单元格（一行）的高度，px；在测量、布局时按宽度算出
     */
    public int cellHeight;

    /**
     * 各项的起始行、起始列、跨行数、跨列数
     */
    private int[] itemRow = new int[0];
    private int[] itemColumn = new int[0];
    private int[] itemRowSpan = new int[0];
    private int[] itemColumnSpan = new int[0];
    private int spannedRowCount;

    /**
     * 纵向已滚动的距离，px
     */
    private int scrollOffset;

    private final Rect decorInsets = new Rect();

    /**
     * @param spanLookup      每一项的跨行跨列，布局时才读取，数据可以在设置之后再填充
     * @param columns         列数
     * @param cellAspectRatio 单元格宽高比（宽 / 高）
     */
    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        // A column count below 1 becomes 1, so the span and edge arithmetic never divides by zero.
        this.columns = Math.max(1, columns);
        this.cellAspectRatio = cellAspectRatio > 0 ? cellAspectRatio : 1f;
    }

    /**
     * 所有单元格占用的总行数（以 cellHeight 为一行）
     */
    public int getSpannedRowCount() {
        return spannedRowCount;
    }

    /**
     * 第 position 项的起始行，不在范围内时为 -1
     */
    int getRowOf(int position) {
        return position >= 0 && position < itemRow.length ? itemRow[position] : -1;
    }

    /**
     * 第 position 项的起始列，不在范围内时为 -1
     */
    int getColumnOf(int position) {
        return position >= 0 && position < itemColumn.length ? itemColumn[position] : -1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 宽度按父布局给的规格；高度未定（wrap_content）时按总行数撑开
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Spans are computed here as well as in layout because the wrap_content height depends on
        // the row count; chooseSize keeps the spec size for EXACTLY and caps the desired size for
        // AT_MOST.
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getMinimumWidth());
        computeCells(state.getItemCount());
        computeCellHeight(width);
        int desiredHeight = getPaddingTop() + getPaddingBottom() + spannedRowCount * cellHeight;
        int height = chooseSize(heightSpec, desiredHeight, getMinimumHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            computeCells(0);
            scrollOffset = 0;
            return;
        }
        computeCells(itemCount);
        computeCellHeight(getWidth());
        // Clamped because the data or size may have shrunk since the last scroll: for 10 rows of
        // 240 px in a 1000 px view, the offset cannot pass 1400.
        scrollOffset = Math.max(0, Math.min(scrollOffset, getMaxScrollOffset()));
        fill(recycler);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        // Example: at offset 1300 with a maximum of 1400, dy 300 gives 1400 and returns 100
        // consumed, telling RecyclerView the rest hit the end.
        int newOffset = Math.max(0, Math.min(scrollOffset + dy, getMaxScrollOffset()));
        int consumed = newOffset - scrollOffset;
        if (consumed != 0) {
            scrollOffset = newOffset;
            fill(recycler);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= itemRow.length) {
            return;
        }
        scrollOffset = itemRow[position] * cellHeight;
        // 超出可滚动范围的部分在 onLayoutChildren 中收回
        requestLayout();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Views from the old adapter cannot serve the new one, so all are removed and scrolling
        // restarts at the top.
        scrollOffset = 0;
        removeAllViews();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getVisibleHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return spannedRowCount * cellHeight;
    }

    /**
     * 依次为每一项找位置：从上一项之后开始，逐行从左到右找第一个放得下（跨越的格子都空着）的位置
     */
    private void computeCells(int itemCount) {
        itemRow = new int[itemCount];
        itemColumn = new int[itemCount];
        itemRowSpan = new int[itemCount];
        itemColumnSpan = new int[itemCount];
        spannedRowCount = 0;
        // One boolean row per grid row, grown on demand; true marks a cell already covered by an
        // earlier item, including cells below a row-spanning one.
        List<boolean[]> occupied = new ArrayList<>();
        // The cursor only moves forward, so a gap left behind it is never filled: with 2 columns,
        // a 1-wide item and then a 2-wide item leave cell (0,1) empty and put the second item on
        // row 1.
        int row = 0;
        int column = 0;
        for (int i = 0; i < itemCount; i++) {
            SpanInfo info = spanLookup == null ? null : spanLookup.getSpanInfo(i);
            // Column span is clamped to between 1 and columns, so an empty row always fits the
            // item; row span has only a lower bound.
            int columnSpan = info == null ? 1 : Math.max(1, Math.min(info.columnSpan, columns));
            int rowSpan = info == null ? 1 : Math.max(1, info.rowSpan);
            while (true) {
                // Example with 3 columns: item 0 is 1 wide and 2 tall at (0,0), item 1 is 2 wide
                // at (0,1); item 2 no longer fits after column 3, wraps to row 1, finds (1,0)
                // taken by item 0 and lands on (1,1).
                if (column + columnSpan > columns) {
                    row++;
                    column = 0;
                    continue;
                }
                ensureRows(occupied, row + rowSpan);
                if (isFree(occupied, row, column, rowSpan, columnSpan)) {
                    break;
                }
                column++;
            }
            for (int r = row; r < row + rowSpan; r++) {
                boolean[] cells = occupied.get(r);
                for (int c = column; c < column + columnSpan; c++) {
                    cells[c] = true;
                }
            }
            itemRow[i] = row;
            itemColumn[i] = column;
            itemRowSpan[i] = rowSpan;
            itemColumnSpan[i] = columnSpan;
            // Taken as a maximum because an earlier item's row span may reach further down than
            // this one.
            spannedRowCount = Math.max(spannedRowCount, row + rowSpan);
            column += columnSpan;
        }
    }

    private void ensureRows(List<boolean[]> occupied, int rowCount) {
        while (occupied.size() < rowCount) {
            occupied.add(new boolean[columns]);
        }
    }

    private boolean isFree(List<boolean[]> occupied, int row, int column, int rowSpan, int columnSpan) {
        for (int r = row; r < row + rowSpan; r++) {
            boolean[] cells = occupied.get(r);
            for (int c = column; c < column + columnSpan; c++) {
                if (cells[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private void computeCellHeight(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Example: 1080 px with no padding, 3 columns and ratio 1.5 give cells 360 px wide and 240
        // px tall; a width not yet known gives 0, and fill then lays out nothing.
        cellHeight = available > 0 ? Math.round(available / (float) columns / cellAspectRatio) : 0;
    }

    /**
     * 第 k 条列线距内容左边的距离；按比例取整，各列加起来正好等于可用宽度
     */
    private int columnEdge(int k) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Edges are rounded from the fraction rather than summing rounded widths, so errors do not
        // add up: 1000 px over 3 columns gives edges 0, 333, 667 and 1000, and widths 333, 334 and
        // 333.
        return Math.round(k * available / (float) columns);
    }

    private int getVisibleHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private int getMaxScrollOffset() {
        // 0 when all rows fit, so content shorter than the view does not scroll.
        return Math.max(0, spannedRowCount * cellHeight - getVisibleHeight());
    }

    /**
     * 按当前滚动位置摆放与可见区相交的单元格，其余回收
     */
    private void fill(RecyclerView.Recycler recycler) {
        // All attached views go to scrap first, and getViewForPosition below takes matching ones
        // back from scrap before binding new ones.
        detachAndScrapAttachedViews(recycler);
        int visibleHeight = getVisibleHeight();
        int itemCount = Math.min(getItemCount(), itemRow.length);
        if (visibleHeight > 0 && cellHeight > 0) {
            int visibleTop = scrollOffset;
            int visibleBottom = scrollOffset + visibleHeight;
            for (int i = 0; i < itemCount; i++) {
                int cellTop = itemRow[i] * cellHeight;
                int cellBottom = (itemRow[i] + itemRowSpan[i]) * cellHeight;
                // Edges that only touch are left out: with 240 px cells and a band from 0 to 480,
                // an item starting on row 2 at 480 is skipped.
                if (cellBottom <= visibleTop || cellTop >= visibleBottom) {
                    continue;
                }
                View child = recycler.getViewForPosition(i);
                addView(child);
                int left = getPaddingLeft() + columnEdge(itemColumn[i]);
                int right = getPaddingLeft() + columnEdge(itemColumn[i] + itemColumnSpan[i]);
                int top = getPaddingTop() + cellTop - scrollOffset;
                int bottom = getPaddingTop() + cellBottom - scrollOffset;
                measureCell(child, right - left, bottom - top);
                layoutDecoratedWithMargins(child, left, top, right, bottom);
            }
        }
        // 没有重新摆放的旧视图交给回收池
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * 按单元格大小（减去分割线占位和外边距）精确测量
     */
    private void measureCell(View child, int width, int height) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        calculateItemDecorationsForChild(child, decorInsets);
        // Insets and margins are taken out of the cell so the decorated bounds match it;
        // GridDividerItemDecoration adds no insets, so with it only margins shrink the view.
        int childWidth = Math.max(0, width - decorInsets.left - decorInsets.right - lp.leftMargin - lp.rightMargin);
        int childHeight = Math.max(0, height - decorInsets.top - decorInsets.bottom - lp.topMargin - lp.bottomMargin);
        child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
    }
}
