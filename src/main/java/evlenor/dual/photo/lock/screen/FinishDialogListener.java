/*
 * Dialog button handler for the color picker that dismisses the given AlertDialog and then
 * finishes ColorPickerActivity.
 */
package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final ColorPickerActivity activity;
    private final AlertDialog dialog;
	FinishDialogListener(ColorPickerActivity colorPickerActivity, AlertDialog alertDialog) {
		activity = colorPickerActivity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
        // Dismissing before finish keeps the dialog's window from outliving the activity that owns
        // it.
        dialog.dismiss();
        activity.finish();
    }
}
