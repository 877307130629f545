/*
 * View click handler that dismisses the Dialog given at construction together with its
 * Couple_Photo.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
	final Couple_Photo photo;
	private final Dialog dialog;

	DismissDialogListener2(Couple_Photo couplePhoto, Dialog dialog) {
		this.photo = couplePhoto;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
