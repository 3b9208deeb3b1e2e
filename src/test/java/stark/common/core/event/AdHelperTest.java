/*
 * Drives the app's ad helpers through whole flows. setUp starts StandInServer, fetches the app
 * config and opens HomeActivity. Ads appear as a child view in a container or as a dialog; the
 * tests find them through ShadowDialog and tap them to close. StandInAd.fill decides whether loads
 * succeed, and each completed flow bumps done through the shared callback. tearDown restores fill,
 * the config and the ad listener, since all three are static.
 */
package stark.common.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static stark.common.core.splash.SplashStartTest.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;
import flc.ast.SplashActivity;
import sanu.dahu.cmak.R;
import standin.StandInAd;
import stark.ad.gromore.GroMoreAds;
import stark.common.adks.KsAdAdapter;
import stark.common.basic.event.AdEventListener.AdEventCallback;
import stark.common.basic.event.AdEventManager;
import stark.common.core.appconfig.AppConfigManager;

/** The ad helpers on the SDK stand-ins: chosen at start, containers, ad by page, each ad type. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shared config singleton; tests edit appConfig directly to disable ads or remove the
     * config.
     */
    private final AppConfigManager config = AppConfigManager.AppConfigManagerHolder.sManager;
    /**
     * An array so the lambda can increment it; each completed ad flow adds one.
     */
    private final int[] done = {0};
    private final AdEventCallback callback = () -> done[0]++;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start();
        config.configKey = context.getPackageName();
        // The config is fetched synchronously with execute(), so every test starts with a real
        // appConfig.
        config.appConfig = config.configApi.getConfig(config.configKey).execute().body();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Tests clear fill, null the config or make KsAdAdapter the listener; all three are
        // static, so they are put back here.
        StandInAd.fill = true;
        config.appConfig = null;
        AdEventManager.AdEventManagerHolder.sManager.adListener = GroMoreAds.Holder.instance;
    }

    /**
     * Waits for a showing dialog, then returns the first child of its content frame, which is the
     * ad or popup view that the tests tap.
     */
    private static View shownAd() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Shows each ad type and taps it closed; each must reach the callback once. */
    private void eachTypeCloses(BaseAdHelper helper) throws InterruptedException {
        for (int type = 1; type <= 3; type++) {
            // Clearing the dialog record makes shownAd wait for this type's dialog instead of
            // returning the previous one.
            ShadowDialog.reset();
            helper.showAdByType(activity, type, callback);
            shownAd().performClick();
            // An effectively final copy for the lambda; after type n, done must be exactly n.
            int expected = type;
            waitFor(() -> done[0] == expected);
            assertEquals(type, done[0]);
        }
    }

    /**
     * waitFor gives up without failing after 200 rounds of 25 ms, so when no ad comes the
     * container is simply returned empty.
     */
    private FrameLayout container() throws InterruptedException {
        FrameLayout container = new FrameLayout(activity);
        activity.getStartEvent1(container);
        waitFor(() -> container.getChildCount() > 0);
        return container;
    }

    @Test
    public void theHelperChosenAtStartShowsItsExpressAdInAContainer() throws Exception {
        assertSame(GroMoreAds.Holder.instance, AdEventManager.AdEventManagerHolder.sManager.adListener);
        assertEquals("946100075", GroMoreAds.Holder.instance.adConfig.idExpress());
        FrameLayout container = container();
        TextView ad = (TextView) container.getChildAt(0);
        assertTrue(ad.getText().toString().contains("express"));
        // Tapping the express ad removes it from the container.
        ad.performClick();
        assertEquals(0, container.getChildCount());

        // With ads disabled, or with no config at all, the container stays empty.
        config.appConfig.ad_disabled = true;
        assertEquals(0, container().getChildCount());
        config.appConfig = null;
        assertEquals(0, container().getChildCount());
    }

    @Test
    public void aPageAdGoesThroughTheConfirmDialog() throws Exception {
        // Cancel and the middle button each call the callback at once, because done is 2 straight
        // after the loop without any waiting.
        for (int button : new int[]{R.id.tv_cancel, R.id.tv_middle}) {
            ShadowDialog.reset();
            GroMoreAds.Holder.instance.showAd(activity, 2, callback);
            shownAd().findViewById(button).performClick();
        }
        assertEquals(2, done[0]);
        done[0] = 0;
        ShadowDialog.reset();
        GroMoreAds.Holder.instance.showAd(activity, 2, callback);
        View popup = shownAd();
        assertEquals("Watch a short ad to open this page?", ((TextView) popup.findViewById(R.id.tv_content)).getText());
        TextView vip = popup.findViewById(R.id.tv_middle);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals("Go ad-free", vip.getText());
        // While it is open, the popup loads exactly one ad of its own into rl_container.
        ViewGroup dialogAd = popup.findViewById(R.id.rl_container);
        waitFor(() -> dialogAd.getChildCount() > 0);
        assertEquals(1, dialogAd.getChildCount());
        // Reset before confirming, so the next shownAd finds the interstitial rather than the
        // popup.
        ShadowDialog.reset();
        popup.findViewById(R.id.tv_confirm).performClick();
        View interstitial = shownAd();
        assertTrue(((TextView) interstitial).getText().toString().contains("interstitial"));
        // Confirming alone does not complete the flow; only closing the interstitial calls the
        // callback.
        assertEquals(0, done[0]);
        interstitial.performClick();
        assertEquals(1, done[0]);
    }

    @Test
    public void aPageShownAgainAndTheAfterAdShowTheirAds() throws Exception {
        // Page "0" gets ad_type 2, which shows as a full video ad when the page is shown again.
        AppConfigManager.PageFFTConfig home = new AppConfigManager.PageFFTConfig();
        home.ad_type = 2;
        config.appConfig.advanced.pages.put("0", home);
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        // Hiding and then showing the first fragment counts as the page being shown again;
        // commitNow applies each change at once.
        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertTrue(((TextView) shownAd()).getText().toString().contains("full video"));

        // After its interstitial, showAfterAd later replaces appConfig with a new object, so the
        // test waits for the reference to change.
        AppConfigManager.AppConfig before = config.appConfig;
        ShadowDialog.reset();
        GroMoreAds.Holder.instance.showAfterAd(activity);
        assertTrue(((TextView) shownAd()).getText().toString().contains("interstitial"));
        waitFor(() -> config.appConfig != before);
        assertNotSame(before, config.appConfig);
    }

    @Test
    public void eachGroMoreAdTypeReachesItsCloseCallback() throws Exception {
        eachTypeCloses(GroMoreAds.Holder.instance);
    }

    @Test
    public void failedLoadsDisabledAdsAndNoConfigStillComplete() throws Exception {
        // With fill off every load fails, yet each type still reaches the callback.
        StandInAd.fill = false;
        for (int type = 1; type <= 3; type++) {
            GroMoreAds.Holder.instance.showAdByType(activity, type, callback);
            int expected = type;
            waitFor(() -> done[0] == expected);
        }
        assertEquals(3, done[0]);
        // Type 5, then type 2 with ads disabled, then type 2 with no config each call the callback
        // with no wait, taking done from 3 to 6.
        GroMoreAds.Holder.instance.showAd(activity, 5, callback);
        config.appConfig.ad_disabled = true;
        GroMoreAds.Holder.instance.showAd(activity, 2, callback);
        config.appConfig = null;
        GroMoreAds.Holder.instance.showAd(activity, 2, callback);
        assertEquals(6, done[0]);
    }

    @Test
    public void theKuaishouHelperLoadsShowsAndCloses() throws Exception {
        KsAdAdapter ks = KsAdAdapter.SingletonHolder.instance;
        // The KsAdAdapter is initialised with ids built from the context and made the listener;
        // tearDown undoes this.
        ks.initSdk(context, new AppConfigManager.ADConfig(context));
        AdEventManager.AdEventManagerHolder.sManager.adListener = ks;
        FrameLayout container = container();
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        // An express ad with a null container and a width of 320; draining the looper runs its
        // posted work, which only needs to avoid throwing.
        ks.showExpressAd(activity, null, 320, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        eachTypeCloses(ks);
        // eachTypeCloses left done at 3, so one failed type-3 load brings it to 4.
        StandInAd.fill = false;
        ks.showAdByType(activity, 3, callback);
        waitFor(() -> done[0] == 4);
        assertEquals(4, done[0]);
    }

    /**
     * Records the terms as agreed before launching, so no agreement dialog blocks the path; with
     * tapTheAd it first waits for the splash ad and taps it closed.
     */
    private void splashGoesHome(boolean tapTheAd) throws InterruptedException {
        // commit() writes synchronously, before the activity reads the flag.
        context.getSharedPreferences("stk_terms", 0).edit().putBoolean("agreed", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (tapTheAd) {
            ViewGroup adContainer = splash.findViewById(R.id.fl_splash_ad);
            waitFor(() -> adContainer.getChildCount() > 0);
            assertTrue(((TextView) adContainer.getChildAt(0)).getText().toString().contains("splash"));
            adContainer.getChildAt(0).performClick();
        }
        waitFor(splash::isFinishing);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSplashAdEndsOnTheHomeScreen() throws Exception {
        splashGoesHome(true);
        // Without fill there is no ad to tap, but the splash still goes home.
        StandInAd.fill = false;
        splashGoesHome(false);
        KsAdAdapter ks = KsAdAdapter.SingletonHolder.instance;
        AppConfigManager.ADConfig ids = new AppConfigManager.ADConfig(context);
        // An empty splash id on KsAdAdapter must also end on the home screen.
        ids.splash = "";
        ks.initSdk(context, ids);
        AdEventManager.AdEventManagerHolder.sManager.adListener = ks;
        splashGoesHome(false);
    }
}
