/*
 * Dialog button listener that dismisses the alert dialog passed in at construction and leaves the
 * color picker activity open; the which argument is ignored, so every button acts the same.
 */
package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener3 implements android.content.DialogInterface.OnClickListener {

    final ColorPickerActivity owner;
    private final AlertDialog dialog;

    DismissDialogListener3(ColorPickerActivity colorPickerActivity, AlertDialog alertDialog) {
        this.owner = colorPickerActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
