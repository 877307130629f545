/*
 * Closes the dialog it was built with when the bound view is clicked, and takes no other action.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Dialog;
import android.view.View;

class DismissAdDialogListener implements View.OnClickListener {

    final AdHostActivity adScreen;
    private final Dialog dialog;

    DismissAdDialogListener(AdHostActivity adScreen, Dialog dialog) {
        this.adScreen = adScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        // Dismissing only hides the dialog; the ad screen itself stays open.
        dialog.dismiss();
    }
}
