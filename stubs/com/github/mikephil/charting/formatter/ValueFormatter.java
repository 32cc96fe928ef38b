/* Stand-in for MPAndroidChart's ValueFormatter: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.formatter;

/** Turns axis values into label text. */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
