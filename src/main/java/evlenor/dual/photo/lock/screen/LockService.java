package evlenor.dual.photo.lock.screen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

/**
 * Keeps the lock running: shows the lock screen when the screen goes off, and hides it while a
 * call rings.
 */
public class LockService extends Service {

    static LocalBinder localBinder;

    private ScreenOffReceiver screenOffReceiver;
    private PhoneStateReceiver phoneStateReceiver;
    private PlaybackServiceConnection connection;

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new ScreenOffReceiver(this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        phoneStateReceiver = new PhoneStateReceiver(this);
        registerReceiver(phoneStateReceiver,
                new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        connection = new PlaybackServiceConnection(this);
        bindService(new Intent(this, LockService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(phoneStateReceiver);
        unbindService(connection);
        super.onDestroy();
    }

    public void showLockScreen() {
        LockScreen.lock();
    }

    public void hideLockScreen() {
        LockScreen.unlock();
    }

    /** Called once a pattern or PIN is accepted or newly set: the lock screen closes. */
    public static void refresh() {
        LockScreen.unlock();
    }
}
