/* Stand-in for XXPermissions' OnPermissionCallback: a small working replacement written for this project, called members only. */
package com.hjq.permissions;

import java.util.List;

/** Result of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted.
     *
     * @param all true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called with the permissions that are not granted (after {@link #onGranted} when some were).
     *
     * @param never true when at least one of them was denied for good (the system dialog will
     *              not be shown again, so only the settings page can grant it)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
