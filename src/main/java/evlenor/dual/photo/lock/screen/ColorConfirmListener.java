package evlenor.dual.photo.lock.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Saves the picked color as the clock color.
 */
class ColorConfirmListener implements View.OnClickListener {
     final ColorPickerActivity activity;

     ColorConfirmListener(ColorPickerActivity colorPickerActivity) {
		activity = colorPickerActivity;
	}

	@Override
	public void onClick(View v) {
        activity.colorChanged = true;
        int intactvecolor = activity.colorPicker.getColor();
        // Rebuilding from the RGB parts forces alpha to 255. For example, 0x80FF0000 is saved as
        // 0xFFFF0000.
        int reverse = Color.rgb(Color.red(intactvecolor),
                Color.green(intactvecolor), Color.blue(intactvecolor));
        SettingsStore.setClockColor2(activity.getApplicationContext(), reverse);
        Toast.makeText(activity.getApplicationContext(), "Color change successfully",
                Toast.LENGTH_LONG).show();
    }
}
