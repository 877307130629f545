/*
 * Validates and saves a security answer from the questions screen. It writes the answer, the
 * chosen question and an enabled flag through the screen's shared editor in a single commit.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;
import android.widget.Toast;

/**
 * Listener for the security question answer button click.
 * Saves the entered answer and selected security question to preferences,
 * then enables the security feature.
 */
class SecurityAnswerListener implements View.OnClickListener {

    final Change_Security_Questions questionsScreen;

    SecurityAnswerListener(Change_Security_Questions questions) {
        this.questionsScreen = questions;
    }

    @Override
    public void onClick(View v) {
        // Only an empty answer is rejected. Text made of spaces passes, because length is checked
        // without trimming.
        if (questionsScreen.answerField.getText().toString().length() == 0) {
            Toast.makeText(questionsScreen, "Please enter valid Answer.!!", Toast.LENGTH_LONG)
                    .show();
        } else {
            questionsScreen.prefsEditor.putString("Security_Ans", questionsScreen.answerField
                    .getText().toString());

            // selectedQuestion is stored as it stands at click time, alongside the answer exactly
            // as typed.
            questionsScreen.prefsEditor.putString("Security_Que",
                    questionsScreen.selectedQuestion);

            questionsScreen.prefsEditor.putBoolean("Security", true);

            // This commit is the only write on this path, so the rejected-answer branch leaves
            // preferences untouched.
            questionsScreen.prefsEditor.commit();

            Toast.makeText(questionsScreen, "Change Security Question sucessfully.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
