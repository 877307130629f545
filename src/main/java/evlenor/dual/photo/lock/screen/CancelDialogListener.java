/*
 * Dialog button handler that cancels the dialog it was clicked in, which also runs any cancel
 * listener set on that dialog.
 */
package evlenor.dual.photo.lock.screen;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RateClickListener parent;

    CancelDialogListener(RateClickListener rateClickListener) {
		parent = rateClickListener;
	}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
