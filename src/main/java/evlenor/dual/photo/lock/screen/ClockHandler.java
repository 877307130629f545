package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * Handler that refreshes the clock and date display.
 * A refresh is posted 40 ms after scheduling; the given delay is not used.
 */
@SuppressLint("HandlerLeak")
class ClockHandler extends Handler {

    final LockPagerAdapter lockScreen;

    ClockHandler(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    /**
     * delayMillis is ignored. Any pending message 0 is removed first, so at most one refresh is
     * queued.
     */
    public void scheduleClockRefresh(long delayMillis) {
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), 40);
    }

    @Override
    public void handleMessage(Message msg) {
        // Time and date are refreshed together on each message.
        lockScreen.timingText.setText(lockScreen.getTime());
        lockScreen.datesText.setText(lockScreen.getDate());
    }
}
