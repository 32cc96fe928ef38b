/* Stand-in for MPAndroidChart's LineDataSet: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line, with its label and look (the look is kept, not drawn). */
public class LineDataSet implements ILineDataSet {

    private final List<Entry> values;
    private final String label;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int color;
    private int circleColor;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    /** The largest y of the entries (0 when there are none). */
    @Override
    public float getYMax() {
        if (values.isEmpty()) {
            return 0f;
        }
        float max = -Float.MAX_VALUE;
        for (Entry e : values) {
            if (e != null && e.getY() > max) {
                max = e.getY();
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }
}
