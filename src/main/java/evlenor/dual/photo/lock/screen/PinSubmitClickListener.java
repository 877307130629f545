package evlenor.dual.photo.lock.screen;

/**
 * Submit on the PIN page's security question: as on the pattern page, the stored answer unlocks
 * and any other keeps the lock.
 */
class PinSubmitClickListener extends PatternSubmitClickListener {

    PinSubmitClickListener(LockPagerAdapter lockScreen) {
        super(lockScreen);
    }
}
