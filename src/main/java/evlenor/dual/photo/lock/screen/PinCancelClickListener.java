package evlenor.dual.photo.lock.screen;

import android.view.View;

/**
 * Cancel on the PIN page's security question: hides the question and brings the keypad back.
 */
class PinCancelClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;

    PinCancelClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        lockScreen.forgotPatternLayout.setVisibility(View.GONE);
        lockScreen.enterPasscodeLayout.setVisibility(View.VISIBLE);
        lockScreen.keypadLayout.setVisibility(View.VISIBLE);
    }
}
