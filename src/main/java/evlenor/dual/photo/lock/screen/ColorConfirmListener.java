/*
 * Saves the color chosen in ColorPickerActivity as the clock color when the confirm view is
 * clicked, sets the activity's colorChanged flag and confirms with a toast.
 */
package evlenor.dual.photo.lock.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorConfirmListener implements View.OnClickListener {
     final ColorPickerActivity activity;

     ColorConfirmListener(ColorPickerActivity colorPickerActivity) {
		activity = colorPickerActivity;
	}

	@Override
	public void onClick(View v) {
        activity.colorChanged = true;
        int color = activity.colorPicker.getColor();
        // Rebuilding from red, green and blue forces alpha to 255; for example 0x80FF0000 becomes
        // 0xFFFF0000.
        int opaqueColor = Color.rgb(Color.red(color),
                Color.green(color), Color.blue(color));
        SettingsStore.setClockColor2(activity.getApplicationContext(), opaqueColor);
        Toast.makeText(activity.getApplicationContext(), "Color change successfully",
                Toast.LENGTH_LONG).show();
    }
}
