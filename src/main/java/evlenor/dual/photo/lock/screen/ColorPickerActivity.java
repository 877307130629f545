/*
 * Holds the picker and a colorChanged flag that decides which Back prompt appears. The time and
 * date buttons each get their own confirm listener, which is given this activity.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Picks the lock screen's time and date colours; Back asks before leaving.
 */
public class ColorPickerActivity extends Activity {

    ColorPicker colorPicker;
    boolean colorChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        colorPicker = (ColorPicker) findViewById(R.id.color_picker);
        findViewById(R.id.time_color).setOnClickListener(new ColorConfirmListener2(this));
        findViewById(R.id.date_color).setOnClickListener(new ColorConfirmListener(this));
    }

    @Override
    public void onBackPressed() {
        // Each branch gives the dialog its own Yes and No listeners; every listener receives both
        // this activity and the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // colorChanged starts false and is never set in this class, so the "No colour saved"
        // prompt shows unless it is set elsewhere.
        if (colorChanged) {
            dialog.setMessage("Colour saved. Leave this screen?");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new FinishDialogListener(this, dialog));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new CloseDialogListener(this, dialog));
        } else {
            dialog.setMessage("No colour saved. Leave this screen?");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new ExitDialogListener(this, dialog));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DismissDialogListener3(this, dialog));
        }
        dialog.show();
    }
}
