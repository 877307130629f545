/*
 * Click listener whose only action is to dismiss the dialog it was built with; the activity
 * reference is stored but not read here.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener2 implements View.OnClickListener {

    final AppListActivity owner;

    private final Dialog dialog;

    CloseDialogListener2(AppListActivity activity, Dialog dialog) {
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
