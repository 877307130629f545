package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lock screen: the couple photos and battery state over the stored background, and a pager
 * whose clock page unlocks on a swipe or leads to the PIN or pattern page.
 */
public class PagerActivity extends Activity {

    static LockViewPager pager;
    static boolean pagingLocked;
    static boolean passcodeRequired;

    Context context;
    SharedPreferences preferences;
    MediaPlayer mediaPlayer;
    int soundPosition;
    ImageView batteryImage;
    TextView batteryText;

    private BatteryReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pagerview);
        LockScreen.showing = this;
        context = this;
        preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        passcodeRequired = false;

        showPhoto(findViewById(R.id.lockbackground), preferences, "gallarypic");
        showPhoto(findViewById(R.id.malephoto), preferences, "malephoto");
        showPhoto(findViewById(R.id.femalephoto), preferences, "femalephoto");

        KeypadImages.keyBitmap0 = keypadPhoto("photo0");
        KeypadImages.keyBitmap1 = keypadPhoto("photo1");
        KeypadImages.keyBitmap2 = keypadPhoto("photo2");
        KeypadImages.keyBitmap3 = keypadPhoto("photo3");
        KeypadImages.keyBitmap4 = keypadPhoto("photo4");
        KeypadImages.keyBitmap5 = keypadPhoto("photo5");
        KeypadImages.keyBitmap6 = keypadPhoto("photo6");
        KeypadImages.keyBitmap7 = keypadPhoto("photo7");
        KeypadImages.keyBitmap8 = keypadPhoto("photo8");
        KeypadImages.keyBitmap9 = keypadPhoto("photo9");

        batteryImage = (ImageView) findViewById(R.id.batteryimage);
        batteryText = (TextView) findViewById(R.id.batterytext);
        batteryReceiver = new BatteryReceiver(this);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        pager = (LockViewPager) findViewById(R.id.pager);
        pager.setAdapter(new LockPagerAdapter(this, new int[2], getLayoutInflater()));
        // The clock page is selected before the listener is set, so opening does not unlock.
        pager.setCurrentItem(1);
        pager.setOnPageChangeListener(new RingtonePageListener(this));
    }

    /** Shows the photo stored as Base64 PNG under key in prefs as the view's background, if any. */
    static void showPhoto(View view, SharedPreferences prefs, String key) {
        String photo = prefs.getString(key, null);
        if (photo != null) {
            view.setBackgroundDrawable(new BitmapDrawable(view.getResources(),
                    PhotoLockApplication.decodeBitmap(photo)));
        }
    }

    /** A keypad photo, or null where none is stored or it was cleared to "1". */
    private Bitmap keypadPhoto(String key) {
        String photo = preferences.getString(key, "1");
        return photo.equals("1") ? null : PhotoLockApplication.decodeBitmap(photo);
    }

    /** Back does not leave the lock screen. */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        if (LockScreen.showing == this) {
            LockScreen.showing = null;
        }
        super.onDestroy();
    }
}
