/*
 * Robolectric tests that drive the lock screen's pattern page inside a real PagerActivity. setUp
 * stores mode 3, an enabled passcode and the pattern "01258" in the "MyPref" preferences, and open
 * builds the activity and shows pager page 0. The helpers turn digit strings into touch gestures
 * on the PatternView's 3x3 grid. Each test then checks the grid's pattern, the page texts, the
 * vibrator and media player shadows, and the stored preferences. LockScreen.showing is a static
 * field, so it is reset before each test.
 */
package evlenor.dual.photo.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The lock screen's pattern page (mode 3). */
@RunWith(RobolectricTestRunner.class)
public class PatternPageTest {

    private Application app;
    private ActivityController<PagerActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LockScreen.showing = null;
        // Cells are numbered 0 to 8 row by row, so "01258" is the whole top row followed by the
        // right column down to the bottom corner.
        prefs().putInt("SWIPE_PIN_PATTERN", 3).putBoolean("setPasscode_Enable", true)
                .putString("Pattern", "01258").commit();
    }

    private SharedPreferences.Editor prefs() {
        return app.getSharedPreferences("MyPref", 0).edit();
    }

    private PagerActivity open() {
        controller = Robolectric.buildActivity(PagerActivity.class).setup();
        // The pattern page is page 0; the back test shows txt_back moving the pager to page 1.
        PagerActivity.pager.setCurrentItem(0);
        return controller.get();
    }

    private View view(int id) {
        // Lookups go through the static pager, so ids resolve inside its pages and not from the
        // activity root.
        return PagerActivity.pager.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private PatternView grid() {
        return (PatternView) view(R.id.patternView);
    }

    /** Down on the first cell's centre, then moves to the next ones. */
    private void press(String cells) {
        int action = MotionEvent.ACTION_DOWN;
        for (char c : cells.toCharArray()) {
            touch(action, ((c - '0') % 3 + 0.5f) * grid().getWidth() / 3,
                    ((c - '0') / 3 + 0.5f) * grid().getHeight() / 3);
            action = MotionEvent.ACTION_MOVE;
        }
    }

    private void draw(String cells) {
        press(cells);
        // Lifting the finger closes the gesture so the page checks the drawn pattern.
        touch(MotionEvent.ACTION_UP, 0, 0);
    }

    private void touch(int action, float x, float y) {
        // The arguments are down time, event time, action, x, y and meta state; the times do not
        // matter to these checks.
        grid().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private boolean pagerTakesTouches() {
        // Sends a down event straight to the pager and reports whether the pager consumed it. The
        // tests use this to see whether paging is blocked while a pattern is being drawn.
        return PagerActivity.pager.onTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0));
    }

    @Test
    public void storedPatternUnlocksAndAnotherIsRefused() {
        // The unlock sound is switched on so that a successful unlock creates and plays the ring.
        SettingsStore.setSoundEnabled(app, true);
        // The shadow player can only prepare a source that has registered media info. Here the
        // ring gets a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.ring_01), new ShadowMediaPlayer.MediaInfo(300, 0));
        PagerActivity lock = open();
        press("036");
        assertEquals("036", grid().getPattern());
        // While the gesture is open the pager refuses touches, and after the lift it accepts them
        // again.
        assertFalse(pagerTakesTouches());
        touch(MotionEvent.ACTION_UP, 0, 0);
        assertTrue(pagerTakesTouches());
        assertEquals("Wrong Pattern", text(R.id.txt_wrong_pattern));
        assertNotNull(view(R.id.txt_wrong_pattern).getAnimation());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // A wrong pattern vibrates for 500 ms, and the grid is then emptied for the next try.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        assertEquals("", grid().getPattern());
        assertFalse(lock.isFinishing());

        draw("028"); // crosses 1 and 5 on the way
        assertTrue(lock.isFinishing());
        MediaPlayer ring = ((LockPagerAdapter) PagerActivity.pager.getAdapter()).mediaPlayer;
        assertTrue(ring.isPlaying());
        // Idling one second outlasts the 300 ms clip, so the completion callback runs and the
        // player reaches END, the state it enters once released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
    }

    @Test
    public void choosingAPatternAsksTwiceAndRefusesAMismatch() {
        // ChangePasscode makes the page record a new pattern instead of checking the stored one.
        prefs().putBoolean("ChangePasscode", true).commit();
        PagerActivity lock = open();
        assertEquals("Select Pattern", text(R.id.txt_pattern));
        draw("4785");
        assertEquals("Conform Pattern", text(R.id.txt_pattern));
        // After the first pattern is drawn, the title switches to the confirm step and the grid is
        // cleared for the second drawing.
        assertEquals("", grid().getPattern());
        // "478" does not match "4785", so the mismatch is reported and the page stays open until a
        // matching pattern is drawn.
        draw("478");
        assertEquals("Wrong Pattern", text(R.id.txt_wrong_pattern));
        assertFalse(lock.isFinishing());
        draw("4785");
        assertTrue(lock.isFinishing());
        SharedPreferences stored = app.getSharedPreferences("MyPref", 0);
        assertEquals("4785", stored.getString("Pattern", null));
        assertFalse(stored.getBoolean("ChangePasscode", true));
        // After confirmation the new pattern replaces "01258", the change flag is cleared, and the
        // lock stays in mode 3.
        assertEquals(3, stored.getInt("SWIPE_PIN_PATTERN", 0));
    }

    @Test
    public void backForgotCancelAndAnswer() {
        prefs().putString("Security_Que", "First pet?").putString("Security_Ans", "Rex").commit();
        PagerActivity lock = open();
        view(R.id.txt_back).performClick();
        assertEquals(1, PagerActivity.pager.getCurrentItem());

        PagerActivity.pager.setCurrentItem(0);
        view(R.id.txt_forgot).performClick();
        // Forgot hides the grid and shows the stored security question in its place.
        assertEquals(View.GONE, grid().getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rel_forgotpattern_views).getVisibility());
        assertEquals("First pet?", text(R.id.txt_selected_questions));
        EditText answer = (EditText) view(R.id.edit_enter_ans);
        answer.setText("Max");
        view(R.id.btn_submit).performClick();
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
        // Cancel brings the grid back while the typed answer stays in the field, which is why the
        // same EditText is reused afterwards.
        view(R.id.btn_cancel).performClick();
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertFalse(lock.isFinishing());

        answer.setText("Rex");
        view(R.id.btn_submit).performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void patternSurvivesAConfigurationChange() {
        open();
        // The gesture is left open, with no lift, before the activity is recreated. The partial
        // pattern "84" is still on the grid afterwards.
        press("84");
        controller.recreate();
        assertEquals("84", grid().getPattern());
    }
}
