/* Stand-in for XXPermissions: a small working replacement written for this project, called members only. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions.
 * <p>
 * Usage: {@code XXPermissions.with(context).permission(a, b).permission(c).request(callback)}.
 * Permissions the platform already grants are reported at once; the others are asked for with
 * the system dialog through a headless fragment added to the activity, and reported when the
 * answer comes. MANAGE_EXTERNAL_STORAGE (and the other "special" permissions) cannot be asked
 * for with that dialog: they count as granted when the platform says so, else as denied (not for
 * good, since the settings page can still grant them).
 * <p>
 * The callback gets {@code onGranted(granted, all)} when anything is granted, then
 * {@code onDenied(denied, never)} when anything is not.
 */
public final class XXPermissions {

    static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** Starts a request from an activity, a fragment's context or any other context. */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** Adds permissions to the request; may be called several times. */
    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (p != null && !this.permissions.contains(p)) {
                    this.permissions.add(p);
                }
            }
        }
        return this;
    }

    /** Checks and, where needed, asks for the permissions added so far. */
    public void request(final OnPermissionCallback callback) {
        if (context == null || permissions.isEmpty()) {
            return;
        }
        final List<String> granted = new ArrayList<>();
        final List<String> deniedSpecial = new ArrayList<>();
        final List<String> toAsk = new ArrayList<>();
        for (String p : permissions) {
            if (isSpecial(p)) {
                if (isSpecialGranted(context, p)) {
                    granted.add(p);
                } else {
                    deniedSpecial.add(p);
                }
            } else if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                toAsk.add(p);
            }
        }
        if (toAsk.isEmpty()) {
            deliver(callback, granted, deniedSpecial, false);
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            // Nowhere to show the system dialog: the missing permissions stay denied.
            List<String> denied = new ArrayList<>(deniedSpecial);
            denied.addAll(toAsk);
            deliver(callback, granted, denied, false);
            return;
        }
        PermissionFragment.request((FragmentActivity) activity, toAsk, new PermissionFragment.Result() {
            @Override
            public void onResult(List<String> nowGranted, List<String> nowDenied, boolean never) {
                List<String> allGranted = new ArrayList<>(granted);
                allGranted.addAll(nowGranted);
                List<String> denied = new ArrayList<>(deniedSpecial);
                denied.addAll(nowDenied);
                // Order the lists as the permissions were added.
                sortLike(allGranted);
                sortLike(denied);
                deliver(callback, allGranted, denied, never);
            }
        });
    }

    /**
     * Opens the settings page where the given permissions can be granted by hand: the all-files
     * access page for MANAGE_EXTERNAL_STORAGE (API 30+), else the app's details page.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        if (context == null) {
            return;
        }
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        Intent intent = null;
        if (permissions != null && permissions.size() == 1) {
            String p = permissions.get(0);
            if (MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30) {
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg);
            } else if (SYSTEM_ALERT_WINDOW.equals(p) && Build.VERSION.SDK_INT >= 23) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
            } else if (WRITE_SETTINGS.equals(p) && Build.VERSION.SDK_INT >= 23) {
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, pkg);
            }
        }
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        }
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            findActivity(context).startActivity(intent);
        }
    }

    private void sortLike(List<String> list) {
        final List<String> order = permissions;
        java.util.Collections.sort(list, new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return order.indexOf(a) - order.indexOf(b);
            }
        });
    }

    private static void deliver(OnPermissionCallback callback, List<String> granted,
                                List<String> denied, boolean never) {
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    static boolean isSpecial(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission)
                || SYSTEM_ALERT_WINDOW.equals(permission)
                || WRITE_SETTINGS.equals(permission);
    }

    static boolean isSpecialGranted(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    return Environment.isExternalStorageManager();
                } catch (RuntimeException unknownPackage) {
                    // The platform could not tell (e.g. no package known for this uid): not granted.
                    return false;
                }
            }
            // Before Android 11 the storage permissions stand in for it.
            for (String p : Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        if (WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return false;
    }

    static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                if (base == c) {
                    return null;
                }
                c = base;
            } else {
                return null;
            }
        }
        return null;
    }
}
