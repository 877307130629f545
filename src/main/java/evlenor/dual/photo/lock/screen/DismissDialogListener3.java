package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener3 implements android.content.DialogInterface.OnClickListener {

    final ColorPickerActivity owner;
    private final AlertDialog dialog;

    DismissDialogListener3(ColorPickerActivity colorpickeractivity, AlertDialog paramAlertDialog) {
        this.owner = colorpickeractivity;
        this.dialog = paramAlertDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Only the dialog closes. Unlike ExitDialogListener, the activity keeps running.
        this.dialog.dismiss();
    }
}
