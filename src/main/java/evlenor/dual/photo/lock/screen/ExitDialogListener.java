/*
 * Dialog button listener that dismisses its alert dialog and then finishes the color picker
 * activity, closing both whichever button was pressed.
 */
package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    final ColorPickerActivity owner;
    private final AlertDialog dialog;

    ExitDialogListener(ColorPickerActivity colorPickerActivity, AlertDialog alertDialog) {
        this.owner = colorPickerActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
        this.owner.finish();
    }
}
