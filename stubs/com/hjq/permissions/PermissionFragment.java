/* Part of the XXPermissions stand-in: a small working replacement written for this project (headless fragment that shows the system permission dialog). */
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible fragment that asks for a set of permissions once, reports the answer and removes
 * itself.
 */
public final class PermissionFragment extends Fragment {

    interface Result {
        void onResult(List<String> granted, List<String> denied, boolean never);
    }

    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static int nextRequestCode = 0x4A10;

    private List<String> permissions;
    private Result result;
    private int requestCode;
    private boolean requested;

    /** Needed by the fragment manager; a restored instance has nothing to do and goes away. */
    public PermissionFragment() {
    }

    static void request(FragmentActivity activity, List<String> permissions, Result result) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.result = result;
        fragment.requestCode = nextRequestCode++ & 0xFFFF;
        if (nextRequestCode > 0xFFFF) {
            nextRequestCode = 0x4A10;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        try {
            fm.beginTransaction().add(fragment, TAG + fragment.requestCode).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The manager is running other transactions: the fragment asks once it is created.
            fm.beginTransaction().add(fragment, TAG + fragment.requestCode).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null || result == null) {
            removeSelf();
            return;
        }
        if (!requested) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] names, @NonNull int[] grantResults) {
        if (code != requestCode || result == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            int state = PackageManager.PERMISSION_DENIED;
            boolean answered = false;
            for (int i = 0; i < names.length && i < grantResults.length; i++) {
                if (p.equals(names[i])) {
                    state = grantResults[i];
                    answered = true;
                    break;
                }
            }
            if (!answered && activity != null) {
                // No answer for it (request cancelled): trust what the platform says now.
                state = ActivityCompat.checkSelfPermission(activity, p);
            }
            if (state == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
                // Denied with an answer, and the system will not explain it again: denied for good.
                if (answered && activity != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                }
            }
        }
        Result r = result;
        result = null;
        removeSelf();
        r.onResult(granted, denied, never);
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
