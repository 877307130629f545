package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    final ColorPickerActivity owner;
    private final AlertDialog dialog;

    ExitDialogListener(ColorPickerActivity colorpickeractivity, AlertDialog paramAlertDialog) {
        this.owner = colorpickeractivity;
        this.dialog = paramAlertDialog;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Dismissing the dialog before finish() keeps it from outliving the activity it belongs
        // to.
        this.dialog.dismiss();
        this.owner.finish();
    }
}
