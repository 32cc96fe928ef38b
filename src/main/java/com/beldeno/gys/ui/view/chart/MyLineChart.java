/*
 * Line chart that draws three highlight markers itself. highlightValue resolves the highlighted
 * Entry through findEntry, stores it in highlightEntry and refreshes whichever markers are set,
 * and setData clears it. onDraw, after the normal chart drawing, maps that entry to pixels with
 * getPointPosition and draws each marker by translating the canvas, skipping null markers. Nothing
 * is drawn unless both highlightEntry and the chart's own highlight are present.
 */
package com.beldeno.gys.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.beldeno.gys.ui.view.chart.marker.DetailsMarkerView;
import com.beldeno.gys.ui.view.chart.marker.PositionMarker;
import com.beldeno.gys.ui.view.chart.marker.RoundMarker;

import java.util.List;

/**
 * @Description: 访问量折线图：点亮（highlight）某个值时同时显示三个覆盖物——
 * 圆点（RoundMarker）、焦点圆圈（PositionMarker）和点上方的详情（DetailsMarkerView：日期与数值）。
 * <p>
 * 点亮时用被点亮的数据刷新各覆盖物的内容；绘制时把点的位置按数据范围线性映射到图表内容区
 * （x：数据的最小到最大 x，y：左侧 y 轴的最小到最大值），圆点和焦点圆圈以该点为中心，详情按其 getOffset 偏移。
 */
public class MyLineChart extends LineChart {

    /**
     * Any of the three may stay null; each is checked before it is refreshed or drawn.
     */
    private DetailsMarkerView detailsMarkerView;
    private PositionMarker positionMarker;
    private RoundMarker roundMarker;

    /**
     * 当前点亮的数据点，没有时为 null
     */
    private Entry highlightEntry;

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 详情覆盖物（日期、数值）
     */
    public void setDetailsMarkerView(DetailsMarkerView detailsMarkerView) {
        this.detailsMarkerView = detailsMarkerView;
        // invalidate makes onDraw run again so the new marker shows.
        invalidate();
    }

    /**
     * 焦点圆圈覆盖物
     */
    public void setPositionMarker(PositionMarker positionMarker) {
        this.positionMarker = positionMarker;
        invalidate();
    }

    /**
     * 圆点覆盖物
     */
    public void setRoundMarker(RoundMarker roundMarker) {
        this.roundMarker = roundMarker;
        invalidate();
    }

    /**
     * @return true--三个覆盖物都还没有设置（需要重新创建）
     */
    public boolean isMarkerAllNull() {
        return detailsMarkerView == null && positionMarker == null && roundMarker == null;
    }

    /**
     * 点亮数据并刷新覆盖物内容；highlight 为 null 或找不到对应数据时不显示覆盖物
     */
    @Override
    public void highlightValue(Highlight highlight) {
        // In MPAndroidChart the one-argument form calls highlightValue(h, false), which lands in
        // the override below, so markers refresh on both paths.
        super.highlightValue(highlight);
    }

    @Override
    public void highlightValue(Highlight highlight, boolean callListener) {
        super.highlightValue(highlight, callListener);
        // Reassigned on every highlight, so a null highlight or an unmatched x stops the markers
        // being drawn on the next onDraw; their content keeps the previous values.
        highlightEntry = findEntry(highlight);
        if (highlightEntry != null) {
            if (roundMarker != null) {
                roundMarker.refreshContent(highlightEntry, highlight);
            }
            if (positionMarker != null) {
                positionMarker.refreshContent(highlightEntry, highlight);
            }
            if (detailsMarkerView != null) {
                detailsMarkerView.refreshContent(highlightEntry, highlight);
            }
        }
    }

    /**
     * 换数据后原来点亮的点作废
     */
    @Override
    public void setData(LineData data) {
        super.setData(data);
        highlightEntry = null;
    }

    /**
     * 在被点亮的数据集中找 x 相同的第一个点
     */
    private Entry findEntry(Highlight highlight) {
        LineData data = getData();
        if (highlight == null || data == null) {
            return null;
        }
        // The data set comes from the highlight's index; an index outside the data gives null here
        // and so no markers.
        ILineDataSet dataSet = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (dataSet == null) {
            return null;
        }
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            // Exact float match: with entries at x 0, 1, 2 a highlight at 1.0 finds the second,
            // while 1.5 finds none.
            if (entry != null && entry.getX() == highlight.getX()) {
                return entry;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checking the chart's own highlight too means clearing it by a path that skips
        // highlightValue also hides the markers.
        if (highlightEntry == null || getHighlighted() == null) {
            return;
        }
        float[] point = getPointPosition(highlightEntry);
        if (point == null) {
            return;
        }
        // Dot, then ring, then details, so each later marker paints over the earlier ones.
        drawCentered(canvas, roundMarker, point[0], point[1]);
        drawCentered(canvas, positionMarker, point[0], point[1]);
        if (detailsMarkerView != null) {
            MPPointF offset = detailsMarkerView.getOffset();
            drawAt(canvas, detailsMarkerView, point[0] + offset.x, point[1] + offset.y);
        }
    }

    private void drawCentered(Canvas canvas, MarkerView marker, float x, float y) {
        if (marker != null) {
            // Shifting by half the marker's size puts its center on the point; e.g. a 20×20 dot at
            // (100, 50) is drawn from (90, 40).
            drawAt(canvas, marker, x - marker.getWidth() / 2f, y - marker.getHeight() / 2f);
        }
    }

    private void drawAt(Canvas canvas, MarkerView marker, float left, float top) {
        // save and restoreToCount keep the translation from affecting anything drawn afterwards.
        int saveId = canvas.save();
        canvas.translate(left, top);
        marker.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * 数据点在图表上的位置（px），没有数据或内容区为空时为 null
     */
    private float[] getPointPosition(Entry entry) {
        LineData data = getData();
        if (data == null) {
            return null;
        }
        float contentLeft = getViewPortHandler().contentLeft();
        float contentTop = getViewPortHandler().contentTop();
        float contentWidth = getViewPortHandler().contentWidth();
        float contentHeight = getViewPortHandler().contentHeight();
        // A content area with no size, e.g. before layout, has nowhere to place a point.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return null;
        }
        // x 范围：所有数据点的最小、最大 x
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        // Starting at 0 keeps 0 in the fallback y range; negative maxima never lower it.
        float yMaxData = 0f;
        for (ILineDataSet dataSet : data.getDataSets()) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                Entry e = dataSet.getEntryForIndex(i);
                if (e != null) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                }
            }
            yMaxData = Math.max(yMaxData, dataSet.getYMax());
        }
        // Holds only when no data set has any entry.
        if (xMin > xMax) {
            return null;
        }
        // y 范围：左侧 y 轴设定的最小、最大值，未设定（最大值不大于最小值）时取 0 到数据最大值
        float yMin = getAxisLeft().getAxisMinimum();
        float yMax = getAxisLeft().getAxisMaximum();
        // E.g. axis limits unset and largest y 200 give range 0 to 200; if every y is 0 or below
        // the range becomes 0 to 1, avoiding a zero divisor.
        if (yMax <= yMin) {
            yMin = 0f;
            yMax = yMaxData > 0 ? yMaxData : 1f;
        }
        // A single distinct x lands in the middle; e.g. x from 0 to 10 and entry x 4 gives 0.4, so
        // 40% across the content width.
        float xRatio = xMax > xMin ? (entry.getX() - xMin) / (xMax - xMin) : 0.5f;
        float yRatio = (entry.getY() - yMin) / (yMax - yMin);
        // y is negated so larger values rise from the bottom edge; e.g. range 0 to 200, y 50 and
        // height 400 give -100, 100 px above the bottom.
        float[] pos = {xRatio * contentWidth, -yRatio * contentHeight};
        // 叠加缩放、拖动的变换（纵向以内容区底边为 0、向上为负）
        getViewPortHandler().getMatrixTouch().mapPoints(pos);
        float x = contentLeft + pos[0];
        // Adding the offset to the content bottom turns it back into a view coordinate.
        float y = contentTop + contentHeight + pos[1];
        return new float[]{x, y};
    }
}
