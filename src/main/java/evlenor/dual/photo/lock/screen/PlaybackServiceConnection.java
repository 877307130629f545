package evlenor.dual.photo.lock.screen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PlaybackServiceConnection implements ServiceConnection {
    final LockService owner;

    PlaybackServiceConnection(LockService paramLockService) {
        this.owner = paramLockService;
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder paramIBinder) {
        // The cast requires the bound service to return a LocalBinder. The binder is stored in a
        // static field, so any LockService code can reach it.
        LockService.localBinder = ((LocalBinder) paramIBinder);
    }

    /**
     * Nothing is reset here, so LockService.localBinder keeps the last binder after a disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName paramComponentName) {
    }
}
