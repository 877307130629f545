package evlenor.dual.photo.lock.screen;

import android.view.View;

/**
 * "Forgot" on the pattern page: hides the pattern grid and shows the stored security question.
 */
class PatternForgotClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;

    PatternForgotClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        lockScreen.selectedQuestionsText.setText(lockScreen.prefs.getString("Security_Que", ""));
        lockScreen.patternText.setVisibility(View.GONE);
        lockScreen.patternView.setVisibility(View.GONE);
        lockScreen.forgotPatternLayout.setVisibility(View.VISIBLE);
    }
}
