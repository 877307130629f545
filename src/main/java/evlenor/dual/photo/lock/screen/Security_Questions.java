/*
 * Fills a spinner from the security_questions array and tracks the chosen entry in the question
 * field. Saving is left to SecurityAnswerClickListener, which gets this activity along with its
 * answer field, chosen question and open preference editor.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Asks for a security question and its answer before a PIN or pattern lock is set.
 */
public class Security_Questions extends Activity {

    EditText answerInput;
    String question;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_questions);
        // One editor on MyPref, opened here and never committed by this class.
        editor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        answerInput = (EditText) findViewById(R.id.answer);
        // Starts as the array's first entry, so question has a value even before the spinner
        // reports a selection.
        question = getResources().getStringArray(R.array.security_questions)[0];
        showQuestions(this, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                question = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.save).setOnClickListener(new SecurityAnswerClickListener(this));
    }

    /** Fills a screen's question list from the string-array; the listener gets each choice. */
    static void showQuestions(Activity screen, AdapterView.OnItemSelectedListener listener) {
        // The given activity's layout must contain R.id.question_list as a Spinner, or the cast or
        // setAdapter fails.
        Spinner spinner = (Spinner) screen.findViewById(R.id.question_list);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(screen,
                R.array.security_questions, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(listener);
    }
}
