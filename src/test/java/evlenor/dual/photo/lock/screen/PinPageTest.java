/*
 * Robolectric tests for the lock screen's PIN page, mode 2, using a real PagerActivity on pager
 * page 0. Digits are entered by clicking the ten key buttons, and the effect dots are read back by
 * the drawable resource they were created from. No PIN is stored in setUp, yet "1234" unlocks, so
 * the tests rely on that being the PIN the page accepts by default. The tests cover a wrong entry,
 * the back key, choosing a new PIN, the forgotten-PIN question and the photos shown on the keys.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The lock screen's PIN page (mode 2). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinPageTest {

    private Application app;
    private PagerActivity lock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A static field shared with the activity, cleared so that no earlier test's lock screen
        // carries over.
        LockScreen.showing = null;
        // UnlockResetTask runs at once; its result waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs().putInt("SWIPE_PIN_PATTERN", 2).putBoolean("setPasscode_Enable", true).commit();
    }

    private SharedPreferences.Editor prefs() {
        return app.getSharedPreferences("MyPref", 0).edit();
    }

    private void open() {
        lock = Robolectric.buildActivity(PagerActivity.class).setup().get();
        PagerActivity.pager.setCurrentItem(0);
    }

    private View view(int id) {
        return PagerActivity.pager.findViewById(id);
    }

    /**
     * Indexed by digit, so KEYS[c - '0'] is the button for the character c.
     */
    private static final int[] KEYS = { R.id.btnkey0, R.id.btnkey1, R.id.btnkey2, R.id.btnkey3,
            R.id.btnkey4, R.id.btnkey5, R.id.btnkey6, R.id.btnkey7, R.id.btnkey8, R.id.btnkey9 };

    private void press(String digits) {
        for (char c : digits.toCharArray()) {
            // performClick returns true only when a click listener ran, so each key must be wired.
            assertTrue(view(KEYS[c - '0']).performClick());
        }
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int dot(int id) {
        // Reports which drawable resource the dot's background came from. In these tests closepass
        // marks a filled dot and openpass an empty one.
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private Vibrator vibrator() {
        return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void wrongPinShakesThenResetsAndRightPinUnlocks() {
        open();
        press("1");
        assertEquals(R.drawable.closepass, dot(R.id.txt_passcodeeffects0));
        // "1235" completes four digits that do not match "1234", so the keypad row shakes and the
        // phone vibrates for 500 ms.
        press("235");
        assertFalse(lock.isFinishing());
        assertNotNull(view(R.id.Lin_passcodeeffects).getAnimation());
        assertEquals(500, shadowOf(vibrator()).getMilliseconds());
        press("12"); // busy: ignored

        // Idling delivers the reset task's result, which empties all the dots. After that, "1234"
        // unlocks even though "12" was pressed during the busy period.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.openpass, dot(R.id.txt_passcodeeffects0));
        assertEquals(R.drawable.openpass, dot(R.id.txt_passcodeeffects3));
        press("1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void backClearsEveryOtherPress() {
        open();
        press("98");
        // The first back after "98" clears the entry, leaving dot 0 empty.
        view(R.id.txt_back).performClick();
        assertEquals(R.drawable.openpass, dot(R.id.txt_passcodeeffects0));
        press("7");
        view(R.id.txt_back).performClick(); // swallowed by the guard
        assertEquals(R.drawable.closepass, dot(R.id.txt_passcodeeffects0));
        view(R.id.txt_back).performClick();
        assertEquals(R.drawable.openpass, dot(R.id.txt_passcodeeffects0));
        // The earlier partial entries have been discarded, so a fresh "1234" still unlocks.
        press("1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void choosingAPinAsksTwiceAndRefusesAMismatch() {
        prefs().putBoolean("ChangePasscode", true).commit();
        open();
        press("5678");
        // The first four digits are kept and the page asks for them again to confirm.
        assertEquals("Confirm Passcode", text(R.id.enterpassword));
        shadowOf(Looper.getMainLooper()).idle();
        press("5679");
        // "5679" does not match, which triggers vibration, and the page stays open after idling.
        assertTrue(shadowOf(vibrator()).isVibrating());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.isFinishing());
        press("5678");
        assertTrue(lock.isFinishing());
        SharedPreferences stored = app.getSharedPreferences("MyPref", 0);
        // The confirmed PIN is stored under "userpinnns", the change flag is cleared, and the lock
        // stays in mode 2.
        assertEquals("5678", stored.getString("userpinnns", null));
        assertFalse(stored.getBoolean("ChangePasscode", true));
        assertEquals(2, stored.getInt("SWIPE_PIN_PATTERN", 0));
    }

    @Test
    public void forgotAsksTheQuestionAndTheStoredAnswerUnlocks() {
        prefs().putString("Security_Que", "First pet?").putString("Security_Ans", "Rex").commit();
        open();
        view(R.id.txt_forgot).performClick();
        assertEquals(View.VISIBLE, view(R.id.rel_forgotpattern_views).getVisibility());
        assertEquals(View.GONE, view(R.id.keypadview).getVisibility());
        assertEquals("First pet?", text(R.id.txt_selected_questions));
        EditText answer = (EditText) view(R.id.edit_enter_ans);
        // "rex" is refused against the stored "Rex", so the answer check is case sensitive.
        answer.setText("rex");
        view(R.id.btn_submit).performClick();
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        view(R.id.btn_cancel).performClick();
        // Cancel brings back the keypad. The later retry reopens Forgot with the same answer
        // field.
        assertEquals(View.VISIBLE, view(R.id.keypadview).getVisibility());

        view(R.id.txt_forgot).performClick();
        answer.setText("Rex");
        view(R.id.btn_submit).performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void keysShowStoredPhotosElseOpennumber() {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        // Only photo3 is stored, so key 3 shows the red bitmap and every other key falls back to
        // opennumber.
        prefs().putString("photo3", PhotoLockApplication.encodeBitmap(red)).commit();
        open();
        Bitmap plain = BitmapFactory.decodeResource(app.getResources(), R.drawable.opennumber);
        assertEquals(0xFFFF0000, keyPixel(R.id.btnkey3));
        assertEquals(plain.getPixel(1, 1), keyPixel(R.id.btnkey4));
    }

    private int keyPixel(int id) {
        // Reads pixel 1,1 of the key's current background bitmap, which is inside even the 8x8
        // test photo.
        return ((BitmapDrawable) view(id).getBackground().getCurrent()).getBitmap().getPixel(1, 1);
    }
}
