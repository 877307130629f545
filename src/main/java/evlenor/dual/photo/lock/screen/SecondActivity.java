/*
 * A single click handler serves all ten buttons in BUTTONS and branches on the view id. Swipe is
 * stored at once. PIN and pattern only record the chosen mode in
 * PhotoLockApplication.swipePatternMode and then open the security question screen. Clock style
 * and unlock sound are picked from a numbered list dialog, and the remaining buttons open other
 * screens.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Settings screen: lock type (swipe, PIN, pattern), clock style, unlock sound, and the screens
 * for photos, clock colours, slide text and the security question.
 */
public class SecondActivity extends Activity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_second, since onCreate calls setOnClickListener on each
     * lookup result.
     */
    private static final int[] BUTTONS = { R.id.swipe, R.id.pin, R.id.pattern, R.id.clock_style,
            R.id.unlock_sound, R.id.couple_photo, R.id.key_photos, R.id.clock_colors, R.id.slide_text,
            R.id.change_question };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.swipe) {
            // Mode 1 with setPasscode_Enable false selects swipe. commit writes synchronously,
            // before onClick returns.
            getSharedPreferences("MyPref", MODE_PRIVATE).edit().putInt("SWIPE_PIN_PATTERN", 1)
                    .putBoolean("setPasscode_Enable", false).commit();
        } else if (id == R.id.pin || id == R.id.pattern) {
            // 2 for PIN and 3 for pattern. The mode is not written to preferences here.
            PhotoLockApplication.swipePatternMode = id == R.id.pin ? 2 : 3;
            startActivity(new Intent(this, Security_Questions.class));
        } else if (id == R.id.clock_style) {
            choose("Clock style", "Style ", 9, false);
        } else if (id == R.id.unlock_sound) {
            choose("Unlock sound", "Sound ", 10, true);
        } else if (id == R.id.couple_photo) {
            startActivity(new Intent(this, Couple_Photo.class));
        } else if (id == R.id.key_photos) {
            startActivity(new Intent(this, PhotoPickerActivity.class));
        } else if (id == R.id.clock_colors) {
            startActivity(new Intent(this, ColorPickerActivity.class));
        } else if (id == R.id.slide_text) {
            startActivity(new Intent(this, Set_Editttext.class));
        } else if (id == R.id.change_question) {
            startActivity(new Intent(this, Change_Security_Questions.class));
        }
    }

    /** Lists items 1..count; the chosen number is stored as the unlock sound or the clock style. */
    private void choose(String title, String prefix, int count, final boolean sound) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            // Labels are 1-based: a count of 9 gives "Style 1" to "Style 9".
            items[i] = prefix + (i + 1);
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sound) {
                    // which is the 0-based row, so tapping "Sound 3" (which = 2) stores 3.
                    // LockScreenTest shows that position 3 plays ring_03.
                    SettingsStore.setSoundPosition(SecondActivity.this, which + 1);
                } else {
                    SettingsStore.setTimeThemePos(SecondActivity.this, which + 1);
                }
            }
        }).show();
    }
}
