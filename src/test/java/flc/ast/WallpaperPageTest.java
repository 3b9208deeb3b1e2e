/*
 * Tests the wallpaper page that HomeActivity shows after a tap on tvWallpaper. The category list
 * from the server becomes tabs with custom views, each ViewPager page holds a RecyclerView grid of
 * that category's wallpapers loaded 12 at a time, and a tap on a grid row starts
 * WallpaperDetailActivity with that row's read URL in its static field. When the server cannot be
 * reached there must be a toast and no tabs; an empty category list gives no tabs and no toast.
 * Tests that point stk.server elsewhere call StandInServer.start() again in finally.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.adapter.WallpaperResourceAdapter;

import sanu.dahu.cmak.R;

import stark.common.bean.StkResourceBean;

/** The wallpaper page of the home screen against the stand-in resource server. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPageTest {

    /**
     * Replaced by the failure tests, so tabs() and grid() always read the most recently built
     * activity.
     */
    private HomeActivity home;

    @Before
    public void openWallpaperPage() {
        standin.StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs before every test, so each one starts on the wallpaper page of a freshly built home
        // screen.
        home.findViewById(R.id.tvWallpaper).performClick();
    }

    private TabLayout tabs() {
        return home.findViewById(R.id.tabLayout);
    }

    /** The grid of the page's category, once the page has its view. */
    private RecyclerView grid(int page) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Returns null until the pager has more than page children, for example null for page 0
        // while it has none, so Wait.until can poll this before any page view exists.
        View view = pager.getChildCount() > page ? pager.getChildAt(page) : null;
        return view == null ? null : view.findViewById(R.id.rvWallpaper);
    }

    @Test
    public void categoriesBecomeTabsStyledBySelection() throws Exception {
        // The server's category list yields five tabs, the first named Scenery; tvIsSelector is
        // visible only on the selected tab.
        Wait.until(() -> tabs().getTabCount() == 5);
        View first = tabs().getTabAt(0).getCustomView();
        assertEquals("Scenery", ((android.widget.TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvIsSelector).getVisibility());
        tabs().getTabAt(2).select();
        // After tab 2 is selected, the marker must be hidden (INVISIBLE, not GONE) on tab 0 and
        // shown on tab 2.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tvIsSelector).getVisibility());
        assertEquals(View.VISIBLE, tabs().getTabAt(2).getCustomView().findViewById(R.id.tvIsSelector).getVisibility());
    }

    @Test
    public void categoryPageShowsItsWallpapersPageByPage() throws Exception {
        // The first load gives 12 items. Scrolling to the last index, 11, must fetch the next
        // page, bringing the count to 24.
        Wait.until(() -> grid(0) != null && grid(0).getAdapter().getItemCount() == 12);
        WallpaperResourceAdapter adapter = (WallpaperResourceAdapter) grid(0).getAdapter();
        String url = adapter.getItem(0).getRead_url();
        // The message argument is the URL itself, so a failure shows which address the adapter
        // holds; it must begin with the stk.server base plus /resource/image/.
        assertTrue(url, url.startsWith(System.getProperty("stk.server") + "/resource/image/"));
        grid(0).scrollToPosition(11);
        Wait.until(() -> adapter.getItemCount() == 24);
    }

    @Test
    public void tapOnAWallpaperOpensItsDetail() throws Exception {
        Wait.until(() -> grid(0) != null && grid(0).getAdapter().getItemCount() > 0);
        RecyclerView grid = grid(0);
        // Rows are laid out after the data arrives, so the holder is awaited. Position 1 rather
        // than 0 checks that the tapped row's own bean is passed on.
        Wait.until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        StkResourceBean bean = ((WallpaperResourceAdapter) grid.getAdapter()).getItem(1);
        assertEquals(bean.getRead_url(), WallpaperDetailActivity.wallpaperDetailsUrl);
    }

    @Test
    public void serverFailureShowsAToastAndNoTabs() throws Exception {
        // Points the client at a loopback address where the request fails.
        System.setProperty("stk.server", "http://127.0.0.1:1");
        try {
            // Clears earlier toasts so that one raised by the activity from @Before cannot satisfy
            // the wait.
            ShadowToast.reset();
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Wait.until(() -> ShadowToast.getLatestToast() != null);
            assertNotNull(ShadowToast.getTextOfLatestToast());
            assertEquals(0, tabs().getTabCount());
        } finally {
            standin.StandInServer.start();
        }
    }

    @Test
    public void anEmptyCategoryListLeavesNoTabs() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers every path with code 0 and
        // an empty data array.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"msg\":\"success\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the body, which the write then sends
            // in full.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        System.setProperty("stk.server", "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            ShadowToast.reset();
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.tvWallpaper).performClick();
            // A pager adapter shows the response has been handled. No tabs and no toast then mean
            // an empty list is treated as valid data, not as an error.
            Wait.until(() -> ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
            assertEquals(0, tabs().getTabCount());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // stop(0) closes the server at once, before StandInServer.start() runs again.
            empty.stop(0);
            standin.StandInServer.start();
        }
    }
}
