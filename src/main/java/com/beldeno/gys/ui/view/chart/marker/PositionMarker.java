/*
 * Chart marker that only inflates the item_chart_round layout and keeps MarkerView's default
 * refresh and offset.
 */
package com.beldeno.gys.ui.view.chart.marker;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.beldeno.gys.R;

public class PositionMarker extends MarkerView {
    public PositionMarker(Context context) {
        super(context, R.layout.item_chart_round);
    }
}
