// Stand-in for the runtime-permission library's callback (the library is not served).
package com.hjq.permissions;

import android.util.Log;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** The default handling of a denial: it is logged. */
    default void onDenied(List<String> permissions, boolean never) {
        Log.w("permissions", "权限被拒绝 (denied" + (never ? ", never ask again" : "") + "): " + permissions);
    }
}
