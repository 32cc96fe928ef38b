/* Stand-in for MPAndroidChart's Description: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.components;

/** The chart's description text settings (only the enabled flag is used). */
public class Description extends ComponentBase {

    public Description() {
    }
}
