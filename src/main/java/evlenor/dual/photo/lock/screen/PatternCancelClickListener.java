package evlenor.dual.photo.lock.screen;

import android.view.View;

/**
 * Cancel on the pattern page's security question: hides the question and brings the grid back.
 */
class PatternCancelClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;

    PatternCancelClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        lockScreen.forgotPatternLayout.setVisibility(View.GONE);
        lockScreen.patternText.setVisibility(View.VISIBLE);
        lockScreen.patternView.setVisibility(View.VISIBLE);
    }
}
