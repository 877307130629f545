/*
 * Click handler in MainLockActivity that asks before leaving for the store: online, it shows a
 * Yes/No dialog whose Yes opens the store page through PlayStoreOpenListener and whose No cancels;
 * offline, it shows a toast. It passes itself to both dialog handlers so they can reach the
 * activity.
 */
package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class RateClickListener implements View.OnClickListener {
	final MainLockActivity activity;

    RateClickListener(MainLockActivity mainLockActivity) {
		activity = mainLockActivity;
	}

   
    @Override
    public void onClick(View view) {
        try {
        	// Checked through LockAppConfig, so connected-or-connecting counts as online.
        	if (LockAppConfig.isNetworkAvailable(activity.getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Are you sure want to go play store ?");
            // Cancelable, so the back key closes the dialog as well as No.
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new PlayStoreOpenListener(this));
            builder.setNegativeButton("No", new CancelDialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        	} else {
        		Toast.makeText(activity,
        				"Please cheack your internet connection ! ! !",
        				Toast.LENGTH_LONG).show();
        	}
        } catch (Exception e) {
            
        }
    }
}
