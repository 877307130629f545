package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Sets the "slide to unlock" label shown on the lock screen.
 */
public class Set_Editttext extends Activity {

    EditText slideTextInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_text);
        slideTextInput = (EditText) findViewById(R.id.slide_text_input);
        findViewById(R.id.save).setOnClickListener(new SlideTextSaveListener(this));
    }
}
