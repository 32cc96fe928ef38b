/*
 * Shows centered Android toasts through one shared static Toast, so each new message cancels the
 * previous one instead of queueing behind it. Each method builds a fresh Toast with either the
 * caller's context or the context from UIUtils.getContext(), centers it and shows it. The seconds
 * variant also posts a delayed cancel on a Handler.
 */
package com.common.lib_base.utils.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Last toast shown by any method here; null until the first call, then replaced on every call.
     */
    private static Toast toast;

    public static void showShortToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            // Cancelling first hides the message still on screen, so a fast second call replaces
            // the first rather than waiting for it to expire.
            toast.cancel();
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        // Centered on screen with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.cancel();
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as the context overload, but uses UIUtils.getContext() instead of a caller-supplied
     * context.
     */
    public static void showShortToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.cancel();
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * duration is in seconds: 3 becomes a 3000 ms delay before the cancel.
     */
    public static void showLongToast(String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.cancel();
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // cancel the toast after the given number of seconds
        final Toast shown = toast;
        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This cancels the toast shown above, not whichever toast is current when it
                // fires.
                shown.cancel();
            }
        }, duration * 1000);
    }
}
