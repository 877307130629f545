/*
 * A Robolectric test that serves the start feed from a local HTTP server. It follows the launch
 * intent from activity to activity, recording each class and whether a dialog is showing. It then
 * waits until the grid's two items finish loading and renders the final window to a PNG. tearDown
 * stops the server and resets the shared URL and image loader state.
 */
package evlenor.dual.photo.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** README's start command: launches the app, follows it to the start screen, saves its PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    HttpServer server;

    @After
    public void tearDown() {
        // Stops the server and restores the static URL and the image loader singleton, so later
        // tests start from the same state.
        server.stop(0);
        LockAppConfig.tickToStartAdUrl = StartScreenTest.URL;
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void launchSettlesOnTheStartScreen() throws Exception {
        server = StartScreenTest.serve(StartScreenTest.FEED + "]}");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String chain = "";
        Activity activity = null;
        // At most five hops, ending early once an activity starts nothing further.
        for (int i = 0; i < 5 && intent != null; i++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            chain += activity.getClass().getSimpleName() + (ShadowDialog.getLatestDialog().isShowing() ? "+dialog " : " ");
            // Advances the clock just past LockAppConfig.delayMillis, so any start delayed by that
            // amount fires before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LockAppConfig.delayMillis + 1));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The launcher activity is expected to show a dialog and start AppListActivity, which
        // starts nothing.
        assertEquals("AdHostActivity+dialog AppListActivity ", chain);

        GridView grid = ((AppListActivity) activity).appGrid;
        // Ticks up to 250 times, until the grid has exactly two children and neither shows its
        // R.id.pb progress bar.
        for (int i = 0; i < 250 && (grid.getChildCount() != 2
                || grid.getChildAt(0).findViewById(R.id.pb).isShown()
                || grid.getChildAt(1).findViewById(R.id.pb).isShown()); i++) {
            StartScreenTest.tick();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Checked after the PNG is written, so the image exists even when the grid did not fill.
        assertEquals(2, grid.getChildCount());
    }
}
