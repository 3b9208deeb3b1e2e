/*
 * Follows the launch of SplashActivity: the launcher intent must name it, an agreement dialog
 * appears on first start, and its buttons lead either to fetching the config and opening
 * HomeActivity or to exiting the process. setUp starts StandInServer and clears the shared config,
 * so each test fetches it again. waitFor, also used by AdHelperTest, polls a condition while
 * advancing the main looper and sleeping, so asynchronous fetches and posted steps can finish.
 */
package stark.common.core.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.SplashActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.appconfig.AppConfigManager;

/** The start: agreement, config from the config server, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppConfigManager config = AppConfigManager.AppConfigManagerHolder.sManager;

    @Before
    public void setUp() {
        standin.StandInServer.start();
        config.appConfig = null;
        config.configKey = context.getPackageName();
    }

    /**
     * Up to 200 rounds, each advancing the looper clock 25 ms and sleeping 25 ms, about 5 s at
     * most; on timeout it returns without failing and leaves the check to the caller's asserts.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    private SplashActivity launch() {
        // Using the manifest's launcher intent also checks that SplashActivity is the entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static AlertDialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means no dialog is on screen.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static void assertWentHome(Activity splash) throws InterruptedException {
        // The splash must finish itself and start HomeActivity next.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreeingFetchesTheConfigAndGoesHomeAndASecondStartGoesStraightThrough() throws Exception {
        SplashActivity splash = launch();
        AlertDialog dialog = agreement();
        assertNotNull(dialog);
        assertFalse(splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertWentHome(splash);
        AppConfigManager.AppConfig answer = config.appConfig;
        assertNotNull(answer);
        // Values from the fetched config: page 3 has ad type 3, the type-2 after-ad is enabled,
        // and ads are not disabled.
        assertEquals(3, answer.advanced.getPageConfig(3).getADType());
        assertTrue(config.getAFTConfig(2).isADEnable());
        assertFalse(config.isAdDisabled(splash));

        // Reset so agreement() sees only the second launch; the agreement is remembered, so no
        // dialog appears.
        ShadowDialog.reset();
        SplashActivity again = launch();
        assertNull(agreement());
        assertWentHome(again);
    }

    @Test
    public void withNoConfigTheDefaultsHoldAndTheSplashGoesHome() throws Exception {
        // An empty key yields no config; the splash still goes home, with ads treated as disabled
        // and after-ad 1 off.
        config.configKey = "";
        SplashActivity splash = launch();
        agreement().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertWentHome(splash);
        assertNull(config.appConfig);
        assertTrue(config.isAdDisabled(splash));
        assertFalse(config.getAFTConfig(1).isADEnable());
    }

    @Test
    public void disagreeingEndsTheApp() {
        SplashActivity splash = launch();
        SecurityManager before = System.getSecurityManager();
        int[] exit = {-1};
        // System.exit now throws instead of ending the test JVM, after recording the status; the
        // empty checkPermission lets the finally block restore the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            agreement().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Drained inside the try in case the exit happens in a posted task.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // System.exit was called.
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thePrivacyLinkOpensThePolicyPage() throws Exception {
        SplashActivity splash = launch();
        TextView message = agreement().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking the link starts an activity; building that activity from the intent shows which
        // URL its web view loads.
        links[0].onClick(message);
        Intent next = shadowOf(splash).getNextStartedActivity();
        BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, next).setup().get();
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(BaseWebviewActivity.DEF_PRIVACY, shadowOf(webView).getLastLoadedUrl());
        // The bundled privacy.html asset must carry the same title.
        assertTrue(new String(context.getAssets().open("privacy.html").readAllBytes()).contains("Privacy Policy"));
    }
}
