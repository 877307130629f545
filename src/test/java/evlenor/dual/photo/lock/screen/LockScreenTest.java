/*
 * These Robolectric tests drive LockService through broadcasts and PagerActivity through its
 * pager. Settings go straight into MyPref or through SettingsStore. Static fields
 * (LockScreen.showing, PagerActivity.pager, PagerActivity.passcodeRequired) link the service, the
 * lock entry point and the activity, so setUp clears LockScreen.showing before each test.
 */
package evlenor.dual.photo.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.time.Duration;

import mom.dad.lock.screen.view.SlideUnlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The lock service, the lock screen's clock page, battery state and swipe unlock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Otherwise an activity left over from an earlier test would count as a lock already
        // showing, and LockScreen.lock would start nothing.
        LockScreen.showing = null;
    }

    private void store(String key, String value) {
        // Mode 0 is MODE_PRIVATE. commit stores the value before the next broadcast is sent.
        app.getSharedPreferences("MyPref", 0).edit().putString(key, value).commit();
    }

    private LockService startService() {
        ServiceController<LockService> controller = Robolectric.buildService(LockService.class);
        // Registered before create, so a bind to LockService during create is answered with this
        // service's own binder. The first test checks this through LockService.localBinder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LockService.class), controller.get().onBind(null));
        LockService service = controller.create().get();
        // Runs the work posted to the main looper during creation before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private Intent nextStarted() {
        // Pops the next recorded activity start, or null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffLocksOnlyWhenEnabled() {
        LockService service = startService();
        assertSame(service, LockService.localBinder.getService());

        // "enable" is read when the broadcast arrives, so changing it between broadcasts changes
        // the outcome.
        store("enable", "disable");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        store("enable", "enable");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = nextStarted();
        assertEquals(PagerActivity.class.getName(), lock.getComponent().getClassName());
        // NEW_TASK is required because the start comes from a service rather than an activity.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void ringingHidesTheLockAndIdleBringsItBack() {
        startService();
        store("enable", "enable");
        ActivityController<PagerActivity> lock = Robolectric.buildActivity(PagerActivity.class).setup();

        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // A ringing call finishes the lock activity. destroy removes it before the idle state is
        // sent.
        assertTrue(lock.get().isFinishing());
        lock.destroy();

        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(PagerActivity.class.getName(), nextStarted().getComponent().getClassName());

        store("enable", "disable");
        // With locking disabled, returning to idle starts nothing.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(nextStarted());
    }

    private void phoneState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clockPageShowsStoredStyleColoursAndMovingLabel() {
        SettingsStore.setTimeThemePos(app, 4);
        SettingsStore.setClockColor1(app, 0xFFFF0000);
        SettingsStore.setClockColor2(app, 0xFF00FF00);
        SettingsStore.setSlideLabel(app, "Slide, love");
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();

        // Item 1 is the clock page; item 0 is the swipe page used by the unlock tests.
        assertEquals(1, PagerActivity.pager.getCurrentItem());
        LockPagerAdapter adapter = (LockPagerAdapter) PagerActivity.pager.getAdapter();
        TextView time = adapter.timingText;
        // Two digits, a colon, then two digits, as in 09:41.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(0xFFFF0000, time.getCurrentTextColor());
        assertEquals(0xFF00FF00, adapter.datesText.getCurrentTextColor());
        SlideUnlockView label = activity.findViewById(R.id.slideunlockscreen);
        assertEquals("Slide, love", label.getText().toString());

        Bitmap first = draw(label);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // 400 ms at one step per 50 ms is eight shine steps, moving the shine 0.4 of the width, so
        // the two renderings differ.
        assertFalse(first.sameAs(draw(label)));
    }

    private static Bitmap draw(android.view.View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void batteryIconFollowsLevelBandsAndCharging() {
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();
        // Each row holds a level, a plugged flag and the expected icon. Level 5 gives battery1, 42
        // gives battery4 and 95 gives battery_full, while 42 plugged in gives battery_charg.
        int[][] cases = { { 5, 0, R.drawable.battery1 }, { 42, 0, R.drawable.battery4 },
                { 95, 0, R.drawable.battery_full }, { 42, 1, R.drawable.battery_charg } };
        for (int[] c : cases) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, c[0])
                    .putExtra(BatteryManager.EXTRA_PLUGGED, c[1]));
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap shown = ((BitmapDrawable) activity.batteryImage.getDrawable()).getBitmap();
            Bitmap expected = ((BitmapDrawable) app.getResources().getDrawable(c[2])).getBitmap();
            // Compares one pixel of each bitmap, because the decoded resource is a different
            // object from the one shown.
            assertEquals(expected.getPixel(1, 1), shown.getPixel(1, 1));
            assertEquals(c[0] + "%", activity.batteryText.getText().toString());
        }
    }

    @Test
    public void swipeUnlocksWithSoundWhenNoPasscode() {
        SettingsStore.setSoundEnabled(app, true);
        SettingsStore.setSoundPosition(app, 3);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.ring_03), new ShadowMediaPlayer.MediaInfo(300, 0));
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        // Moving to page 0 is the swipe that unlocks.
        PagerActivity.pager.setCurrentItem(0);
        assertTrue(activity.isFinishing());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.raw.ring_03, shadowOf(activity.mediaPlayer).getSourceResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second runs past the 300 ms clip, and END is the state after release, so the player
        // was released once playback ended.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void swipeKeepsTheLockWhenAPasscodeIsSet() {
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("setPasscode_Enable", true)
                .putInt("SWIPE_PIN_PATTERN", 2).commit();
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();

        PagerActivity.pager.setCurrentItem(0);
        assertFalse(activity.isFinishing());
        assertTrue(PagerActivity.passcodeRequired);
    }

    @Test
    public void lockBeforeTheServiceAndRefreshDismisses() {
        LockScreen.lock();
        // With no lock showing, lock() starts PagerActivity even though no service was created.
        assertEquals(PagerActivity.class.getName(), nextStarted().getComponent().getClassName());

        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();
        LockScreen.lock();
        // A second lock() while the activity exists starts nothing, and refresh then finishes that
        // activity.
        assertNull(nextStarted());
        LockService.refresh();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsStoredBackgroundAndCouplePhotos() {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        // An 8x8 red bitmap, encoded the same way the app stores photos. Reading red back at pixel
        // (2, 2) shows it was decoded and applied.
        store("malephoto", PhotoLockApplication.encodeBitmap(red));
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();

        BitmapDrawable male = (BitmapDrawable) activity.findViewById(R.id.malephoto).getBackground();
        assertEquals(0xFFFF0000, male.getBitmap().getPixel(2, 2));
        // A background is present even though none was stored.
        assertNotNull(activity.findViewById(R.id.lockbackground).getBackground());
    }
}
