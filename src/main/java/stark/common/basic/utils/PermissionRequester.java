package stark.common.basic.utils;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求类，全部通过才算通过，否则就不通过
 */
public class PermissionRequester
{
    public List<String> permissions = new ArrayList<>();
    public FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the permissions: the listener hears what was granted and denied, the callback
     * whether all were granted.
     */
    public void request(PermissionListener listener, ResultCallback callback) {
        XXPermissions.with(activity).permission(permissions).request(new PermissionResultCallback(this, listener, callback));
    }

    /**
     * Overall outcome, which counts as a success only when every requested permission is granted.
     */
    public interface ResultCallback
    {
        void onResult(boolean success);
    }

    public interface PermissionListener
    {
        void onGranted(List<String> permissions, boolean allGranted);

        void onDenied();
    }

}
