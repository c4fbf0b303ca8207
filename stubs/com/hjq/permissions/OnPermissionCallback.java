/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the request's callback.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param all whether every permission asked for is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never whether the user refused for good (only the settings page can grant them now) */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
