/*
 * Dialog button handler that finishes the AppListActivity it holds; any exception from finish is
 * caught and dropped so it does not propagate out of the click.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
     final AppListActivity activity;

     FinishActivityListener(AppListActivity appListActivity) {
		activity = appListActivity;
	}
	
    @SuppressLint("InlinedApi")
	@Override
    public void onClick(DialogInterface dialog, int which) {
        try {
			activity.finish();
		} catch (Exception e) {
		}
    }
}
