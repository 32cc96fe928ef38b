/* Stand-in for Android-PickerView's TimePickerBuilder: a small working replacement written for this project, called members only. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Builds a {@link TimePickerView}. */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Which columns to show: year, month, day, hours, minutes, seconds (missing entries count as
     * false). The default shows year, month and day.
     */
    public TimePickerBuilder setType(boolean[] type) {
        boolean[] t = new boolean[6];
        if (type != null) {
            System.arraycopy(type, 0, t, 0, Math.min(6, type.length));
        }
        this.type = t;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type.clone());
    }
}
