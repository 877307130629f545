/*
 * Click handler for the photo picker screen that closes the dialog passed to its constructor.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;
    private final Dialog dialog;

    DismissDialogListener(PhotoPickerActivity photoScreen, Dialog dialog) {
        this.photoScreen = photoScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No slot or selected key is changed here, so the picker's selection state stays as it
        // was.
        dialog.dismiss();
    }
}
