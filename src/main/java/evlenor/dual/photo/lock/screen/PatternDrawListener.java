package evlenor.dual.photo.lock.screen;

/**
 * Called when drawing a pattern starts: stops the pager from swiping until the pattern is complete
 * (PatternConfirmListener turns paging back on).
 */
class PatternDrawListener implements OnTriggerListener {

    final LockPagerAdapter lockScreen;

    PatternDrawListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onTriggered() {
        PagerActivity.pager.setPagingEnabled(false);
    }
}
