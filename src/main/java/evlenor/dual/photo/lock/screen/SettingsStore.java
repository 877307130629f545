package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Centralized accessor for shared preference keys and values.
 * Holds preference key constants and provides static helper methods
 * for reading and writing lock screen settings like sound, vibration,
 * clock colors and background.
 */
public class SettingsStore {

    private static String passcodeEnabledKey = "setPasscode_Enable";
    /**
     * These strings are the keys stored on disk. Renaming one loses any value saved under the old
     * spelling.
     */
    private static String clockColor1Key = "clockcolor1";
    private static String clockColor2Key = "clockcolor2";
    private static String clockSizeKey = "clocksize";
    private static String clockKey = "clock";
    private static String backgroundKey = "background1";
    private static String lockEnabledKey = "LockEnnabe";
    private static String soundKey = "Sound";
    private static String vibrateKey = "vibrate";
    private static String soundPositionKey = "Sound_position";
    private static String timeThemePosKey = "TimeThemepos";
    /**
     * This key text is also the default label that getSlideLabel returns.
     */
    private static String slideLabelKey = ">> Slide To Unlock";
    private static String photoKey = "Photo";

    /**
     * All accessors use the package-named preferences file in private mode. Defaults to false when
     * nothing is stored.
     */
    public static Boolean isPasscodeEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        return prefs.getBoolean(passcodeEnabledKey, false);
    }

    /** Saves the selected sound resource position to preferences. */
    public static void setSoundPosition(Context context, int position) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // commit writes synchronously and blocks the caller until the write finishes.
        prefs.edit().putInt(soundPositionKey, position).commit();
    }

    /** Enables or disables sound playback on the lock screen. */
    public static void setSoundEnabled(Context context, Boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        prefs.edit().putBoolean(soundKey, enabled).commit();
    }

    /** Saves the slide-to-unlock label text to preferences. */
    public static void setSlideLabel(Context context, String label) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        prefs.edit().putString(slideLabelKey, label).commit();
    }

    /** Returns whether sound is enabled on the lock screen. */
    public static Boolean isSoundEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Defaults to false when nothing is stored.
        return prefs.getBoolean(soundKey, false);
    }

    /** Saves the clock theme position to preferences. */
    public static void setTimeThemePos(Context context, int position) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        prefs.edit().putInt(timeThemePosKey, position).commit();
    }

    /** Returns whether vibrate feedback is enabled on the lock screen. */
    public static Boolean isVibrateEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Defaults to false when nothing is stored.
        return prefs.getBoolean(vibrateKey, false);
    }

    /** Saves the first clock color to preferences. */
    public static void setClockColor1(Context context, int color) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        prefs.edit().putInt(clockColor1Key, color).commit();
    }

    /** Returns the current background index from preferences. */
    public static int getBackgroundIndex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Defaults to 0 when nothing is stored.
        return prefs.getInt(backgroundKey, 0);
    }

    /** Saves the second clock color to preferences. */
    public static void setClockColor2(Context context, int color) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        prefs.edit().putInt(clockColor2Key, color).commit();
    }

    /** Returns the current sound resource position from preferences. */
    public static int getSoundPosition(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Defaults to 1, which PatternConfirmListener maps to ring_01.
        return prefs.getInt(soundPositionKey, 1);
    }

    /** Returns the current clock theme position from preferences. */
    public static int getTimeThemePos(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Defaults to 1 when nothing is stored.
        return prefs.getInt(timeThemePosKey, 1);
    }

    /** Returns the slide-to-unlock label text from preferences. */
    public static String getSlideLabel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // With nothing stored, the key text itself comes back as the label.
        return prefs.getString(slideLabelKey, slideLabelKey);
    }

    /** Returns the first clock color from preferences. */
    public static int getClockColor1(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // White unless a color has been stored.
        return prefs.getInt(clockColor1Key, Color.WHITE);
    }

    /** Returns the second clock color from preferences. */
    public static int getClockColor2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // White unless a color has been stored.
        return prefs.getInt(clockColor2Key, Color.WHITE);
    }
}
