/*
 * Exercises several small helpers directly and checks their results at edge values. The only state
 * shared between tests is the static fields the helpers keep, such as the click time and the
 * limiter singleton, and the tests that use them set or reconfigure them at their start.
 */
package stark.common.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.HomeActivity;
import privirio.privirio.bykvm_if122.privirio.bykvm_new1.SlidingWindowLimiter;
import sanu.dahu.cmak.R;

/** The maker's small utilities on their rules and edges. */
@RunWith(RobolectricTestRunner.class)
public class SmallUtilsTest {

    @Test
    public void clickThrottleAcceptsOneClickPer500ms() {
        // Zeroing the static time makes the first check fall far outside the window, whatever an
        // earlier test left there.
        ClickThrottle.lastClickTime = 0;
        // An accepted click returns false and records its time, so an immediate second call
        // returns true.
        assertFalse(ClickThrottle.isFastClick());
        long accepted = ClickThrottle.lastClickTime;
        assertTrue(ClickThrottle.isFastClick());
        // A rejected click does not move the window.
        assertEquals(accepted, ClickThrottle.lastClickTime);
        // A click 500 ms or more after the accepted one is let through, so the window's edge is
        // accepted.
        ClickThrottle.lastClickTime = System.currentTimeMillis() - 500;
        assertFalse(ClickThrottle.isFastClick());
    }

    @Test
    public void md5Middle16KeepsHexCharacters8To24() {
        // md5("admin") = 21232f29 7a57a5a743894a0e 4a801fc3: 0x0e is zero-padded.
        assertEquals("7a57a5a743894a0e", Md5Util.md5Middle16("admin"));
        // Empty input is hashed rather than rejected.
        assertEquals("8f00b204e9800998", Md5Util.md5Middle16(""));
    }

    @Test
    public void splitToList() {
        // The separator is a regular expression, so a literal dot must be escaped as "\\.".
        assertEquals(Arrays.asList("arm64-v8a", "armeabi-v7a"), StringSplitter.splitToList("arm64-v8a,armeabi-v7a", ","));
        assertEquals(Arrays.asList("a", "b"), StringSplitter.splitToList("a.b", "\\."));
        // An empty separator leaves the string whole in a one-element list, while an empty input
        // gives null rather than an empty list.
        assertEquals(Arrays.asList("a.b"), StringSplitter.splitToList("a.b", ""));
        assertNull(StringSplitter.splitToList("", ","));
    }

    @Test
    public void argsLoggerWritesOneLinePerArgumentAtError() {
        // Three arguments give a single log entry: each becomes an ARGS[i] line ended by the
        // platform line separator, and null prints as "null".
        ArgsLogger.logArgs("init ret = ", null, 3);
        // The tag includes the trailing colon and space.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("LogUtil: ").get(0);
        assertEquals(Log.ERROR, item.type);
        String nl = System.getProperty("line.separator");
        assertEquals("ARGS[0] = init ret = " + nl + "ARGS[1] = null" + nl + "ARGS[2] = 3" + nl, item.msg);
    }

    @Test
    public void slidingWindowLimiter() throws InterruptedException {
        SlidingWindowLimiter limiter = SlidingWindowLimiter.getInstance();
        // Going by these asserts, with limits (2, 300) the first two calls return false and the
        // third returns true, so true means the call is over the limit.
        limiter.configure(2, 300);
        assertFalse(limiter.tryAcquire());
        assertFalse(limiter.tryAcquire());
        assertTrue(limiter.tryAcquire());
        // The same limits keep the count; new limits start it again.
        limiter.configure(2, 300);
        // Calling configure again with the same limits kept the count at two, so this call is
        // still over the limit.
        assertTrue(limiter.tryAcquire());
        // New limits (1, 200) reset the count, so one call passes and the next is refused.
        limiter.configure(1, 200);
        assertFalse(limiter.tryAcquire());
        assertTrue(limiter.tryAcquire());
        // Sleeping 250 ms, past the 200 ms window, lets the earlier call age out, so one more
        // passes.
        Thread.sleep(250);
        assertFalse(limiter.tryAcquire());
        assertTrue(limiter.tryAcquire());
        // With a limit of zero, neither call is refused.
        limiter.configure(0, 200);
        assertFalse(limiter.tryAcquire());
        assertFalse(limiter.tryAcquire());
    }

    @Test
    public void screensAreOnTheActivityStackUntilDestroyed() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // setup() has created and resumed the activity, and by then it is on top of the stack.
        assertEquals(controller.get(), ActivityStack.activities.peek());
        controller.destroy();
        // After destroy it is absent from the whole stack, not only from the top.
        assertFalse(ActivityStack.activities.contains(controller.get()));
    }

    @Test
    public void confirmClickListenerDismissesThenCallsTheListener() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Boolean> showingWhenCalled = new ArrayList<>();
        // The listener records whether the latest dialog is still showing; the expected [false]
        // shows it runs once and only after the popup is dismissed.
        new ConfirmClickListener(popup(activity), v -> showingWhenCalled.add(ShadowDialog.getLatestDialog().isShowing()))
                .onClick(new View(activity));
        assertEquals(Arrays.asList(false), showingWhenCalled);
        // Without a listener it only closes the popup.
        new ConfirmClickListener(popup(activity), null).onClick(new View(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Shows a confirm popup with the app's own layout and checks that it is visible, so each case
     * starts from an open dialog.
     */
    private static ConfirmPopupView popup(HomeActivity activity) {
        ConfirmPopupView popup = new XPopup.Builder(activity).asConfirm("", "content", "", "", null, null, false,
                R.layout.stk_xpopup_ync_confirm).show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return popup;
    }
}
