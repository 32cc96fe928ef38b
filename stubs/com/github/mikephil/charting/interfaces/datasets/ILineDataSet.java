/* Stand-in for MPAndroidChart's ILineDataSet: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** The entries of one line, read by index. */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getYMax();
}
