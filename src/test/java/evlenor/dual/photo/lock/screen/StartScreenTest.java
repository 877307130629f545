/*
 * Drives AppListActivity under Robolectric against a local HTTP server that serves an app feed and
 * icon files. The tests cover the grid of listed apps, the offline dialog, the Start, Rate and
 * More buttons, and the prompt shown on back press. serve() points LockAppConfig.tickToStartAdUrl
 * at the server. setUp sets that URL to an unusable value and empties the static AppLinkStore
 * lists. tearDown stops the server, restores the URL and destroys the ImageLoader singleton, so no
 * state carries over from one test to the next.
 */
package evlenor.dual.photo.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ads.made.AppLinkStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start screen: "more apps" grid, offline dialog, Start, Rate, More and exit. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Left without the closing "]}" so a test can append more entries before closing it; each '@'
     * becomes the server's base address.
     */
    static final String FEED = "{Applications:[{ap_link:'market://details?id=a.a',ap_icon:'@lockon.png'},"
            + "{ap_link:'market://details?id=a.b',ap_icon:'@soundon.png'}";
    /**
     * Read once at class load, so tearDown can restore the value that serve() and setUp overwrite.
     */
    static final String URL = LockAppConfig.tickToStartAdUrl;
    HttpServer server;
    Application app = RuntimeEnvironment.getApplication();

    /** Serves the feed ("@" = its address) and icons from res/drawable. */
    static HttpServer serve(final String feed) throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back to build base.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                // Any path gets the feed with '@' replaced by base, so '@lockon.png' becomes base
                // + "lockon.png". A request for "/lockon.png" then reads
                // src/main/res/drawable/lockon.png under the server's lock, so a test holding that
                // lock stalls every icon response.
                byte[] out = feed.replace("@", base).getBytes();
                if (path.endsWith(".png")) {
                    synchronized (server) {
                        out = Files.readAllBytes(Paths.get("src/main/res/drawable" + path));
                    }
                }
                // The declared length must match the bytes written, since the feed and the icon
                // bodies differ in size.
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        server.start();
        // Must run before the activity is opened for the activity to fetch from this server.
        LockAppConfig.tickToStartAdUrl = base + "apps.json";
        return server;
    }

    static void tick() throws Exception {
        // The sleep gives server and loader threads time to work, then idle() runs what they
        // posted to the main looper; callers cap this at 250 ticks.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Keeps activities opened without serve() from using the configured feed address.
        LockAppConfig.tickToStartAdUrl = "bad:";
        AppLinkStore.appLinks = new ArrayList();
        AppLinkStore.appIcons = new ArrayList();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        LockAppConfig.tickToStartAdUrl = URL;
        ImageLoader.getInstance().destroy();
    }

    private AppListActivity open() {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(AppListActivity.class).setup().get();
    }

    private Intent next() {
        // Returns the next intent the app started, or null if there was none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gridShowsRowsWithIconsAndOpensLinks() throws Exception {
        server = serve(FEED + ",{ap_link:'MARKET://DETAILS?ID=',ap_icon:'@x'}]}");
        View row;
        // While this lock is held no icon can be served, so the row is taken while its progress
        // bar must still show. The third entry's upper-case link with an empty id is expected to
        // be stored as detailsUrl with pendingUrl as its icon.
        synchronized (server) { // holds back the icons
            GridView grid = open().appGrid;
            for (int i = 0; i < 250 && grid.getChildCount() != 3; i++) tick();
            row = grid.getChildAt(1);
        }
        View bar = row.findViewById(R.id.pb);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Icons arrive only after the lock above is released.
        for (int i = 0; i < 250 && bar.getVisibility() != View.GONE; i++) tick();
        assertEquals(View.GONE, bar.getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.appicon)).getDrawable());
        assertEquals("[market://details?id=a.a, market://details?id=a.b, " + LockAppConfig.detailsUrl + "]",
                AppLinkStore.appLinks.toString());
        assertEquals(LockAppConfig.pendingUrl, AppLinkStore.appIcons.get(2));

        // Row 1 is the second feed entry, so its link a.b is opened.
        row.performClick();
        assertEquals("market://details?id=a.b", next().getDataString());
    }

    @Test
    public void noAppsOrNoServerLeavesGridEmpty() throws Exception {
        server = serve("{}");
        // The first run gets "{}" with no Applications. After stop(0), the second run has no
        // server at all. Each run adds "stale" first, so the list must be cleared, not just left
        // empty.
        for (int run = 0; run < 2; run++) {
            AppLinkStore.appLinks.add("stale");
            GridView grid = open().appGrid;
            for (int i = 0; i < 250 && grid.getAdapter().getCount() != 0; i++) tick();
            assertEquals(0, grid.getAdapter().getCount());
            server.stop(0);
        }
    }

    @Test
    public void offlineDialogCloses() {
        // With no active network the activity is expected to show the offline dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startViaAdThenDirectRateAndMore() {
        AppListActivity activity = open();
        // The stub show() clears loaded and calls onAdClosed at once, so after the first press no
        // ad is loaded. The test expects the second press to leave one loaded, and both presses to
        // start MainLockActivity.
        for (int press = 0; press < 2; press++) {
            activity.findViewById(R.id.btnStart).performClick();
            assertEquals(MainLockActivity.class.getName(), next().getComponent().getClassName());
            assertEquals(press == 1, activity.interstitialAd.isLoaded());
        }
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        activity.findViewById(R.id.btnMore).performClick();
        assertEquals(LockAppConfig.searchUrl, next().getDataString());
    }

    @Test
    public void backAsksBeforeExiting() {
        AppListActivity activity = open();
        // Negative must leave the activity running, which the loop's next check confirms; positive
        // must finish it. idle() runs the click handling posted to the looper.
        for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
