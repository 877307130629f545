package evlenor.dual.photo.lock.screen;

import android.view.View;

/**
 * "Forgot" on the PIN page: hides the keypad and shows the stored security question.
 */
class PinForgotClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;

    PinForgotClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        lockScreen.selectedQuestionsText.setText(lockScreen.prefs.getString("Security_Que", ""));
        lockScreen.enterPasscodeLayout.setVisibility(View.GONE);
        lockScreen.keypadLayout.setVisibility(View.GONE);
        lockScreen.forgotPatternLayout.setVisibility(View.VISIBLE);
    }
}
