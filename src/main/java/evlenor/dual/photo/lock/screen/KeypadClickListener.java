package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

/**
 * Click listener shared by the ten keys of the PIN page. Each key adds its digit and fills a dot;
 * the fourth digit checks the PIN, or, while a new PIN is being chosen, asks for it twice.
 */
class KeypadClickListener implements View.OnClickListener {

    final LockPagerAdapter lockScreen;
    // The first entry of a new PIN, kept until a second entry matches it.
    String firstPin;

    KeypadClickListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        if (lockScreen.inputBusy) {
            return;
        }
        lockScreen.enteredPin += ((Button) v).getText().toString();
        lockScreen.passcodeEffects[lockScreen.enteredPin.length() - 1]
                .setBackgroundResource(R.drawable.closepass);
        if (lockScreen.enteredPin.length() < lockScreen.passcodeLength) {
            return;
        }

        if (lockScreen.changePasscode) {
            if (firstPin == null) {
                // First entry: keep it and clear the dots so the user enters it again.
                firstPin = lockScreen.enteredPin;
                lockScreen.enterPasswordText.setText("Confirm Passcode");
                lockScreen.inputBusy = true;
                new UnlockResetTask(lockScreen).execute();
            } else if (firstPin.equals(lockScreen.enteredPin)) {
                SharedPreferences.Editor prefsEditor = lockScreen.prefs.edit();
                prefsEditor.putString("userpinnns", firstPin);
                prefsEditor.putBoolean("ChangePasscode", false);
                prefsEditor.putInt("SWIPE_PIN_PATTERN", 2);
                prefsEditor.commit();
                LockService.refresh();
            } else {
                // A mismatch keeps firstPin, so each retry is compared against it again.
                refuse();
            }
        } else if (lockScreen.enteredPin.equals(lockScreen.userPin)) {
            LockService.refresh();
        } else {
            refuse();
        }
    }

    /** Shakes the dots, vibrates, and clears the entry after a short pause. */
    private void refuse() {
        lockScreen.effectsLayout.startAnimation(LockPagerAdapter.shakeAnimation);
        Vibrator vibrator = (Vibrator) lockScreen.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
        lockScreen.inputBusy = true;
        new UnlockResetTask(lockScreen).execute();
    }
}
