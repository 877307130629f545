package evlenor.dual.photo.lock.screen;

/**
 * Runnable that updates the clock text with the current time.
 */
class ClockTickRunnable implements Runnable {

    final LockPagerAdapter lockScreen;

    ClockTickRunnable(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void run() {
        // Sets a TextView, so it must run on the UI thread.
        lockScreen.timingText.setText(lockScreen.getTime());
    }
}
