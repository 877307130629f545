/*
 * Saves the text typed in Set_Editttext as the slide label through SettingsStore, refusing empty
 * input with a toast and confirming a save with another.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;
import android.widget.Toast;

class SlideTextSaveListener implements View.OnClickListener {
	 final Set_Editttext activity;

	SlideTextSaveListener(Set_Editttext set_Editttext) {
		activity = set_Editttext;
	}

	@Override
    public void onClick(View v) {
            // Only zero length is refused; text made only of spaces is saved.
            if (activity.slideTextInput.getText().toString().length() == 0)
                Toast.makeText(activity.getApplicationContext(), "Please First Enter Text", Toast.LENGTH_LONG).show();
            else {
                SettingsStore.setSlideLabel(activity.getApplicationContext(), activity.slideTextInput.getText().toString());
                Toast.makeText(activity.getApplicationContext(), "Set Slide Text successfully.!!",
                        Toast.LENGTH_LONG).show();
            }
        }
}
