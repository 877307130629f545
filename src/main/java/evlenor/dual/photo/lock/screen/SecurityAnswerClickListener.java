/*
 * Completes the security question step in Security_Questions. An empty answer gets a toast;
 * otherwise it starts LockService, saves the answer, the question and several setup flags through
 * the activity's editor, locks the screen and closes the activity. Among the flags,
 * setPasscode_Enable is what RingtonePageListener reads to decide whether a swipe needs a
 * passcode.
 */
package evlenor.dual.photo.lock.screen;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SecurityAnswerClickListener implements View.OnClickListener {
     final Security_Questions activity;

    SecurityAnswerClickListener(Security_Questions security_Questions) {
		activity = security_Questions;
	}

	@Override
    public void onClick(View v) {

        // Only zero length is refused; an answer of a single space passes.
        if (activity.answerInput.getText().toString().length() == 0) {
            Toast.makeText(activity,
                    "Please enter valid Answer.!!",
                    Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(activity,
                    LockService.class);
            activity.startService(intent);

            activity.editor.putString("Security_Ans", activity.answerInput.getText().toString());
            activity.editor.putString("Security_Que",
                    activity.question);
            activity.editor.putBoolean("Security", true);
            activity.editor.putBoolean("ChangePasscode", true);
            // Saves the current mode from PhotoLockApplication, which is 1 unless changed.
            activity.editor.putInt("SWIPE_PIN_PATTERN", PhotoLockApplication.swipePatternMode);
            activity.editor.putBoolean("setPasscode_Enable", true);
            // commit writes synchronously, so all flags are stored before LockScreen.lock runs and
            // the activity finishes.
            activity.editor.commit();
            LockScreen.lock();
            activity.finish();
            Toast.makeText(
                    activity,
                    "Set Security Question sucessfully & Now Select Patten.",
                    Toast.LENGTH_LONG).show();

        }
    }
}
