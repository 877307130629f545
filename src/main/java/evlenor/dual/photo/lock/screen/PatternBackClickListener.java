package evlenor.dual.photo.lock.screen;

import android.view.View;

/**
 * "Back" on the pattern page: returns to the clock page.
 */
class PatternBackClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;

    PatternBackClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        PagerActivity.pager.setCurrentItem(1);
    }
}
