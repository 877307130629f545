/*
 * Opens MainLockActivity from AppListActivity only when checkStartAllowed returns true, then calls
 * afterStartMain and applies the fade transition; a false result makes the click do nothing.
 */
package evlenor.dual.photo.lock.screen;

import android.content.Intent;
import android.view.View;

class StartMainListener implements View.OnClickListener {
     final AppListActivity activity;

     StartMainListener(AppListActivity appListActivity) {
		activity = appListActivity;
	}

	@Override
	public void onClick(View v) {
        if (activity.checkStartAllowed()) {
            Intent intent = new Intent(activity, MainLockActivity.class);
            activity.startActivity(intent);
            activity.afterStartMain();
            activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        }
    }
}
