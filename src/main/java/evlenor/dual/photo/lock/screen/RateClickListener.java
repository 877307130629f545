package evlenor.dual.photo.lock.screen;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

/**
 * Asks for confirmation before sending the user to the store listing.
 */
class RateClickListener implements View.OnClickListener {
	final MainLockActivity activity;

    RateClickListener(MainLockActivity mainLockActivity) {
		activity = mainLockActivity;
	}

   
    @Override
    public void onClick(View paramView) {
        try {
        	// With no connection, only a toast is shown and no dialog is built.
        	if (LockAppConfig.isNetworkAvailable(activity.getApplicationContext())) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
            localBuilder.setMessage("Are you sure want to go play store ?");
            localBuilder.setCancelable(true);
            // Yes opens the store listing; No only cancels the dialog.
            localBuilder.setPositiveButton("Yes", new PlayStoreOpenListener(RateClickListener.this));
            localBuilder.setNegativeButton("No", new CancelDialogListener(RateClickListener.this));
            AlertDialog builder = localBuilder.create();
            builder.show();
        	} else {
        		Toast.makeText(activity,
        				"Please cheack your internet connection ! ! !",
        				Toast.LENGTH_LONG).show();
        	}
        } catch (Exception e) {
            
        }
    }
}
