package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (com.hjq.permissions, not served here): the
 * permissions granted (all or some) and those denied.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
