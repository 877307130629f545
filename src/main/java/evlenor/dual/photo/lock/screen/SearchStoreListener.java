/*
 * Opens the store search held in LockAppConfig.searchUrl from AppListActivity, with a toast when
 * no app can handle the link and a fade transition afterwards.
 */
package evlenor.dual.photo.lock.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SearchStoreListener implements View.OnClickListener {
     final AppListActivity activity;

     SearchStoreListener(AppListActivity appListActivity) {
		activity = appListActivity;
	}

	@Override
	public void onClick(View v) {
        // Reads the static field at click time, so a run-time change to searchUrl changes the
        // target.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LockAppConfig.searchUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);

    }
}
