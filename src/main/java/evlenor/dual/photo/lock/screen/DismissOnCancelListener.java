/*
 * Dialog button handler for AppListActivity that cancels the clicked dialog, which also runs any
 * cancel listener the dialog has.
 */
package evlenor.dual.photo.lock.screen;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnClickListener {
     final AppListActivity activity;

     DismissOnCancelListener(AppListActivity appListActivity) {
		activity = appListActivity;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
