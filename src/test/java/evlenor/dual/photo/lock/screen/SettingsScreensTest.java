/*
 * Robolectric tests for the main screen's lock, sound, rate and settings buttons, for the settings
 * screen, and for the screens for security questions, slide text and clock colours. Each test
 * builds activities over the shared "MyPref" preferences. It clicks views, with the main looper
 * idled after every click, and checks the stored values, the started or stopped activities and
 * services, and the dialogs shown. Several results are also checked on a real PagerActivity lock
 * screen.
 */
package evlenor.dual.photo.lock.screen;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The main screen, settings, security question, slide text and clock colour screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("MyPref", 0);
        LockScreen.showing = null;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs posted work, such as dialog setup and started results,
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private void assertStarted(Class<?> type) {
        // Takes the next started activity from the application's queue, so the checks must follow
        // the order in which screens were started.
        assertEquals(type.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertIcon(int drawable, View view) {
        // Compares the resource id the view's background drawable was created from.
        assertEquals(drawable, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    private String pref(String key) {
        return prefs.getString(key, null);
    }

    @Test
    public void lockNeedsOverlayPermissionAndToggles() {
        MainLockActivity main = open(MainLockActivity.class);
        assertIcon(R.drawable.lockoff, main.lockButton);
        // Runs twice, first with the overlay permission denied and then with it granted. Only the
        // granted pass stores "enable" and starts the lock service.
        for (boolean granted : new boolean[] { false, true }) {
            click(main.lockButton);
            Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
            ShadowSettings.setCanDrawOverlays(granted);
            // The permission screen returns RESULT_CANCELED either way, so the activity decides
            // from canDrawOverlays alone.
            shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
            assertEquals(granted ? "enable" : null, pref("enable"));
        }
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertIcon(R.drawable.lockon, main.lockButton);
        // A freshly opened main screen also shows lockon, so the state is read from storage.
        assertIcon(R.drawable.lockon, open(MainLockActivity.class).lockButton);

        // Turning the lock off needs no permission. It stores "disable", stops the service and
        // switches the icon back.
        click(main.lockButton);
        assertEquals("disable", pref("enable"));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertIcon(R.drawable.lockoff, main.lockButton);
    }

    @Test
    public void soundTogglesAndSettingsOpen() {
        SettingsStore.setSoundEnabled(app, true);
        MainLockActivity main = open(MainLockActivity.class);
        assertIcon(R.drawable.soundon, main.soundButton);
        click(main.soundButton);
        assertFalse(SettingsStore.isSoundEnabled(app));
        assertIcon(R.drawable.soundoff, main.soundButton);
        click(main.soundButton);
        assertTrue(SettingsStore.isSoundEnabled(app));
        assertIcon(R.drawable.soundon, main.soundButton);
        click(main, R.id.settings);
        assertStarted(SecondActivity.class);
    }

    @Test
    public void rateAsksFirstAndToastsOffline() {
        MainLockActivity main = open(MainLockActivity.class);
        click(main, R.id.rate);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the rate dialog without starting anything. The positive
        // button opens the store page for this package.
        click(ask.getButton(BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        click(main, R.id.rate);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
        assertEquals("market://details?id=" + PhotoLockApplication.packageName,
                shadowOf(app).getNextStartedActivity().getDataString());

        // reset clears the latest dialog, so the final null shows that no dialog was opened while
        // offline.
        ShadowAlertDialog.reset();
        // With no active network, rate shows a toast instead of asking.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(main, R.id.rate);
        assertEquals("Please cheack your internet connection ! ! !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsSetLockTypeAndOpenScreens() {
        prefs.edit().putInt("SWIPE_PIN_PATTERN", 3).putBoolean("setPasscode_Enable", true).commit();
        SecondActivity settings = open(SecondActivity.class);
        // Swipe stores mode 1 and turns the passcode off.
        click(settings, R.id.swipe);
        assertEquals(1, prefs.getInt("SWIPE_PIN_PATTERN", 0));
        assertFalse(prefs.getBoolean("setPasscode_Enable", true));
        // PIN does not store its mode yet; it sets the static mode to 2 and first opens the
        // security question screen.
        click(settings, R.id.pin);
        assertEquals(2, PhotoLockApplication.swipePatternMode);
        assertStarted(Security_Questions.class);

        int[] ids = { R.id.couple_photo, R.id.key_photos, R.id.clock_colors, R.id.slide_text, R.id.change_question };
        Class<?>[] screens = { Couple_Photo.class, PhotoPickerActivity.class, ColorPickerActivity.class,
                Set_Editttext.class, Change_Security_Questions.class };
        // The ids and screens arrays are paired by index, and each click is checked against the
        // next started activity.
        for (int i = 0; i < ids.length; i++) {
            click(settings, ids[i]);
            assertStarted(screens[i]);
        }
    }

    @Test
    public void styleAndSlideTextReachLockScreen() {
        SecondActivity settings = open(SecondActivity.class);
        click(settings, R.id.clock_style);
        // Clock style item 7 leads to a 96 px clock text on the lock screen, with a tolerance of
        // 0.5.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        click(settings, R.id.unlock_sound);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        Set_Editttext text = open(Set_Editttext.class);
        // Saving before any typing leaves the slide label as ">> Slide To Unlock".
        click(text, R.id.save);
        assertEquals(">> Slide To Unlock", SettingsStore.getSlideLabel(app));
        text.slideTextInput.setText("Swipe, dear");
        click(text, R.id.save);
        // Choosing item 4 in the unlock sound list stores sound position 5.
        assertEquals(5, SettingsStore.getSoundPosition(app));

        PagerActivity lock = open(PagerActivity.class);
        TextView label = lock.findViewById(R.id.slideunlockscreen), time = lock.findViewById(R.id.timing);
        assertEquals("Swipe, dear", label.getText().toString());
        assertEquals(96f, time.getTextSize(), 0.5f);
    }

    @Test
    public void patternAsksQuestionThenLocksInChangeMode() {
        click(open(SecondActivity.class), R.id.pattern);
        // The security question screen is built from the intent the pattern button started.
        Security_Questions ask = Robolectric.buildActivity(Security_Questions.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Saving with no answer stores nothing and starts no service.
        click(ask, R.id.save);
        assertFalse(prefs.contains("Security_Ans"));
        assertNull(shadowOf(app).getNextStartedService());

        Spinner list = ask.findViewById(R.id.question_list);
        list.setSelection(2);
        ask.answerInput.setText("Paris");
        click(ask, R.id.save);
        assertEquals("Paris", pref("Security_Ans"));
        assertEquals(list.getItemAtPosition(2), pref("Security_Que"));
        // A valid question and answer store them, and set the Security, ChangePasscode and
        // setPasscode_Enable flags together with mode 3. The screen then starts the lock service,
        // finishes and opens the lock screen so a first pattern can be drawn.
        assertTrue(prefs.getBoolean("Security", false) && prefs.getBoolean("ChangePasscode", false)
                && prefs.getBoolean("setPasscode_Enable", false));
        assertEquals(3, prefs.getInt("SWIPE_PIN_PATTERN", 0));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ask.isFinishing());
        assertStarted(PagerActivity.class);
    }

    @Test
    public void changeQuestionRefusesEmptyAnswer() {
        prefs.edit().putString("Security_Ans", "old").commit();
        Change_Security_Questions change = open(Change_Security_Questions.class);
        // An empty answer leaves the stored "old" answer unchanged.
        click(change, R.id.save);
        assertEquals("old", pref("Security_Ans"));

        Spinner list = change.findViewById(R.id.question_list);
        list.setSelection(4);
        change.answerField.setText("Anna");
        click(change, R.id.save);
        assertEquals("Anna", pref("Security_Ans"));
        assertEquals(list.getItemAtPosition(4), pref("Security_Que"));
    }

    @Test
    public void pickedColoursBecomeOpaqueAndBackAsks() {
        ColorPickerActivity picker = open(ColorPickerActivity.class);
        // Before anything is saved, back asks the "No colour saved" question, and the negative
        // button keeps the screen open.
        back(picker, false, BUTTON_NEGATIVE);
        picker.colorPicker.setColor(0x80FF0000);
        // The picker itself keeps the alpha channel. Only the saved clock colour is forced opaque:
        // 0x80FF0000 becomes 0xFFFF0000 and 0x4000FF00 becomes 0xFF00FF00.
        assertEquals(0x80FF0000, picker.colorPicker.getColor());
        click(picker, R.id.time_color);
        assertEquals(0xFFFF0000, SettingsStore.getClockColor1(app));
        picker.colorPicker.setColor(0x4000FF00);
        click(picker, R.id.date_color);
        assertEquals(0xFF00FF00, SettingsStore.getClockColor2(app));

        back(picker, true, BUTTON_NEGATIVE);
        back(picker, true, BUTTON_POSITIVE);
        // A new picker asks the "No colour saved" question again even though colours are stored,
        // so the saved state belongs to the screen instance.
        back(open(ColorPickerActivity.class), false, BUTTON_POSITIVE);
    }

    /**
     * Presses back and checks which of the two leave messages appears. It then clicks the given
     * button and expects the screen to finish only when the button is the positive one.
     */
    private static void back(ColorPickerActivity picker, boolean changed, int button) {
        picker.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(changed ? "Colour saved. Leave this screen?" : "No colour saved. Leave this screen?",
                shadowOf(ask).getMessage().toString());
        click(ask.getButton(button));
        assertFalse(ask.isShowing());
        assertEquals(button == BUTTON_POSITIVE, picker.isFinishing());
    }
}
