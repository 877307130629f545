/*
 * Keeps the lock button in step with the "enable" value in "MyPref" and the sound button with
 * SettingsStore. On API 23 and later, turning the lock on goes through requestEnableLock, which
 * either enables it at once or opens the overlay permission screen. onActivityResult checks the
 * permission again when that screen returns. enableLock stores "enable", shows the on image and
 * starts LockService.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

/**
 * Main screen: turns the lock and the unlock sound on and off, asks for a rating and opens the
 * settings.
 */
public class MainLockActivity extends Activity {

    /**
     * This code only needs to be unique among this activity's requests.
     */
    private static final int OVERLAY_REQUEST = 1;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String lockState;
    boolean lockEnabled;
    Button lockButton, soundButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lock);
        preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = preferences.edit();
        lockButton = (Button) findViewById(R.id.lock);
        soundButton = (Button) findViewById(R.id.sound);
        lockButton.setOnClickListener(new LockToggleListener(this));
        soundButton.setOnClickListener(new SoundToggleListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.settings).setOnClickListener(new OpenSecondActivityListener(this));
    }

    /**
     * The buttons are redrawn on every return to this screen, including from the permission
     * screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Same API-dependent default as LockToggleListener.
        String state = preferences.getString("enable", Build.VERSION.SDK_INT >= 23 ? "disable" : "enable");
        // For example, with nothing stored on API 23, the default is "disable", so the lockoff
        // image shows; the match ignores case.
        lockButton.setBackgroundResource(state.equalsIgnoreCase("enable") ? R.drawable.lockon : R.drawable.lockoff);
        soundButton.setBackgroundResource(SettingsStore.isSoundEnabled(this) ? R.drawable.soundon : R.drawable.soundoff);
    }

    void startLock() {
        startService(new Intent(this, LockService.class));
    }

    void stopLock() {
        stopService(new Intent(this, LockService.class));
    }

    /** API 23+: enables the lock if this app may draw over others, else asks for that first. */
    void requestEnableLock() {
        if (Settings.canDrawOverlays(this)) {
            enableLock();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, OVERLAY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: the permission is checked again, and if it was not granted
        // the lock stays off.
        if (requestCode == OVERLAY_REQUEST && Settings.canDrawOverlays(this)) {
            enableLock();
        }
    }

    private void enableLock() {
        editor.putString("enable", "enable");
        // commit writes synchronously, so the stored state is saved before the service starts.
        editor.commit();
        lockButton.setBackgroundResource(R.drawable.lockon);
        startLock();
        lockEnabled = true;
    }
}
