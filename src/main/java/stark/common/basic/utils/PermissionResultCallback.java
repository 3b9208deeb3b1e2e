/*
 * Forwards XXPermissions results to a PermissionListener and a ResultCallback. The callback hears
 * true only when every requested permission was granted, and false on any denial.
 */
package stark.common.basic.utils;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionResultCallback implements OnPermissionCallback
{
    public final PermissionRequester.PermissionListener listener;
    public final PermissionRequester.ResultCallback callback;

    public PermissionResultCallback(PermissionRequester requester, PermissionRequester.PermissionListener listener, PermissionRequester.ResultCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // The denied list and the doNotAskAgain flag are not forwarded; the listener only learns
        // that a denial happened.
        if (listener != null) {
            listener.onDenied();
        }
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (listener != null) {
            listener.onGranted(permissions, allGranted);
        }
        // A partial grant reaches only the listener. The callback gets its false only through
        // onDenied.
        if (allGranted && callback != null) {
            callback.onResult(true);
        }
    }

}
