/* Stand-in for Android-PickerView's OnTimeSelectListener: a small working replacement written for this project, called members only. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the picked time when the time picker's confirm button is pressed. */
public interface OnTimeSelectListener {
    /**
     * @param date the picked time (fields the picker does not show keep the initial time's values)
     * @param v    the confirm button
     */
    void onTimeSelect(Date date, View v);
}
