/* Stand-in for XXPermissions' Permission constants: a small working replacement written for this project, called members only. */
package com.hjq.permissions;

/** Permission names used with {@link XXPermissions#permission(String...)}. */
public final class Permission {

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
