/*
 * Service connection that, once bound, casts the received binder to LocalBinder and stores it in
 * the static LockService.localBinder for later use; the cast throws for any other binder type.
 * Disconnection leaves the stored binder in place.
 */
package evlenor.dual.photo.lock.screen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PlaybackServiceConnection implements ServiceConnection {
    final LockService owner;

    PlaybackServiceConnection(LockService lockService) {
        this.owner = lockService;
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        LockService.localBinder = (LocalBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
