/* Stand-in for MPAndroidChart's XAxis: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.components;

/** The x axis; it sits at the top unless told otherwise. */
public class XAxis extends AxisBase {

    /** Where the x axis sits. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
