/*
 * Positive-button handler of the rating dialog built by RateClickListener: it opens the store
 * details page for PhotoLockApplication.packageName through a market URI, using the activity held
 * by that RateClickListener. A missing store app is reported with a toast, and any other exception
 * is swallowed so the click does not crash.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
	 final RateClickListener parent;

    PlayStoreOpenListener(RateClickListener rateClickListener) {
		parent = rateClickListener;
	}

    @Override
    @SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
        try {
        	
            // Built from the static packageName at click time; the market scheme is handled only
            // by an installed store app.
            Uri uri = Uri.parse("market://details?id=" + PhotoLockApplication.packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                parent.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(parent.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
            // Runs whether or not startActivity succeeded.
            parent.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        } catch (Exception e) {
            
        }
    }
}
