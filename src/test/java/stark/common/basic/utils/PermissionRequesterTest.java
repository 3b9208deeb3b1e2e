/*
 * Runs PermissionRequester on camera and audio and records every callback in order. This shows the
 * sequence of callbacks for none, one and both permissions granted. Grants persist on the
 * application between requests, so the steps must run in this order.
 */
package stark.common.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All granted counts as granted; none or some granted as not. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private static List<String> request() {
        // Each request gets a fresh activity, while grants stay on the application.
        PermissionRequester requester = new PermissionRequester(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        requester.permissions.addAll(Arrays.asList(CAMERA, AUDIO));
        // The list is read right after request returns, so every callback must already have run by
        // then.
        List<String> heard = new ArrayList<>();
        requester.request(new PermissionRequester.PermissionListener() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                heard.add("granted " + permissions + " " + allGranted);
            }

            @Override
            public void onDenied() {
                heard.add("denied");
            }
        }, success -> heard.add("result " + success));
        return heard;
    }

    @Test
    public void grantedDeniedPartial() {
        // With nothing granted, onDenied comes first, then the result false.
        assertEquals(Arrays.asList("denied", "result false"), request());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // With camera only granted, onGranted lists just camera with allGranted false, and
        // onDenied still follows.
        assertEquals(Arrays.asList("granted [" + CAMERA + "] false", "denied", "result false"), request());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        // With both granted, onGranted lists both with true, and onDenied is not called.
        assertEquals(Arrays.asList("granted [" + CAMERA + ", " + AUDIO + "] true", "result true"), request());
    }
}
