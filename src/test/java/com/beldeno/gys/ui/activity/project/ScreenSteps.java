package com.beldeno.gys.ui.activity.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldeno.gys.testing.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small steps a user takes through several screens: rows of lists, pickers opened for a result. */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    /** The row at the position once the list holds it, laid out so that its views can be clicked. */
    public static View row(RecyclerView list, int position) {
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** A screen the activity started for a result, built from the started intent. */
    public static final class Picker<T extends Activity> {
        public final T activity;
        private final Activity caller;
        private final Intent intent;

        private Picker(Activity caller, Intent intent, T activity) {
            this.caller = caller;
            this.intent = intent;
            this.activity = activity;
        }

        /** Hands the picker's result back to the screen that opened it, as the system does. */
        public void returnResult() {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(caller).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static <T extends Activity> Picker<T> openedForResult(Activity caller, Class<T> cls) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, started.intent).setup().get();
        return new Picker<>(caller, started.intent, activity);
    }

    /** Clicks the right ("确定") button of the latest dialog. */
    public static void confirmDialog(int rightButtonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(rightButtonId).performClick();
    }
}
