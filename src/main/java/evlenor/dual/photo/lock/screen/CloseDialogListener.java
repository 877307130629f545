/*
 * Dialog button handler for the color picker that dismisses the AlertDialog passed in at
 * construction, not the DialogInterface handed to onClick.
 */
package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	final ColorPickerActivity activity;
    private final AlertDialog dialog;

    CloseDialogListener(ColorPickerActivity colorPickerActivity, AlertDialog alertDialog) {
		activity = colorPickerActivity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
        // Only the dialog closes here; the activity stays open, unlike FinishDialogListener.
        dialog.dismiss();

    }
}
