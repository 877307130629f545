/*
 * Saves the color picker's current color as the first clock color and confirms with a toast, after
 * setting the activity's colorChanged flag.
 */
package evlenor.dual.photo.lock.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorConfirmListener2 implements View.OnClickListener {
    final ColorPickerActivity owner;

    ColorConfirmListener2(ColorPickerActivity colorPickerActivity) {
        this.owner = colorPickerActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.colorChanged = true;
        int color = owner.colorPicker.getColor();
        // Rebuilding the color from red, green and blue drops the alpha, so 0x80FF0000 is saved as
        // the opaque 0xFFFF0000.
        int opaqueColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        SettingsStore.setClockColor1(owner.getApplicationContext(), opaqueColor);
        Toast.makeText(owner.getApplicationContext(),
                "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
