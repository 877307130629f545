/*
 * Builds the question chooser through Security_Questions.showQuestions and keeps the chosen
 * question's text in selectedQuestion. The answer field and an editor on "MyPref" are kept in
 * fields, and the save button's SecurityAnswerListener gets this activity.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Replaces the stored security question and answer.
 */
public class Change_Security_Questions extends Activity {

    EditText answerField;
    String selectedQuestion;
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_questions);
        prefsEditor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        answerField = (EditText) findViewById(R.id.answer);
        // The first question is the default in case no selection is ever reported; an empty array
        // would throw here.
        selectedQuestion = getResources().getStringArray(R.array.security_questions)[0];
        Security_Questions.showQuestions(this, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This stores the question's text, not its position.
                selectedQuestion = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.save).setOnClickListener(new SecurityAnswerListener(this));
    }
}
