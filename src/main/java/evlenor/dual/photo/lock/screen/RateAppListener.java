/*
 * Opens the store details page for this app's own package from AppListActivity; getPackageName
 * makes the link follow the installed package rather than a stored constant.
 */
package evlenor.dual.photo.lock.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener {
     final AppListActivity activity;

     RateAppListener(AppListActivity appListActivity) {
		activity = appListActivity;
	}

	@Override
	public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can handle the market URI, instead of letting the
            // exception escape the click.
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Applies the fade-in and hold animations even after a failed launch.
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
    }
}
