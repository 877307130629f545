package evlenor.dual.photo.lock.screen;

import android.view.View;
import android.widget.Toast;

/**
 * Submit on the pattern page's security question: the stored answer unlocks, any other keeps the
 * lock.
 */
class PatternSubmitClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;

    PatternSubmitClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        if (lockScreen.answerInput.getText().toString()
                .equals(lockScreen.prefs.getString("Security_Ans", null))) {
            LockService.refresh();
        } else {
            Toast.makeText(lockScreen.context, "Wrong Answer", Toast.LENGTH_SHORT).show();
        }
    }
}
