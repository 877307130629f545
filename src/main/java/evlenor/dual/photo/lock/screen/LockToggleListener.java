/*
 * Toggles the lock screen from MainLockActivity by flipping the "enable" string in the MyPref
 * preferences and swapping the lock button image. When the stored value is enable it writes
 * disable and stops the lock. Otherwise, on API 23 and later it hands over to the activity's
 * requestEnableLock, and below that it writes enable, sets lockEnabled and starts the lock
 * directly.
 */
package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleListener implements View.OnClickListener {
	 final MainLockActivity activity;

	LockToggleListener(MainLockActivity mainLockActivity) {
		activity = mainLockActivity;
	}

	@Override
    public void onClick(View view) {
    	
    	// Preferences and a fresh editor are fetched on each click and stored on the activity's
    	// preferences and editor fields.
    	activity.preferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		activity.editor = activity.preferences.edit();
    	
    	// The default for a missing key differs by version: disable on API 23 and later, enable
    	// below, so on an older device with nothing saved the first click turns the lock off.
    	if (Build.VERSION.SDK_INT >= 23) {
    		activity.lockState = activity.preferences.getString("enable", "disable");
		}
    	else{
    		activity.lockState = activity.preferences.getString("enable", "enable");
    	}
		
        // With a non-null default, this guard passes whenever the key is absent.
        if (activity.lockState != null) {
            if (activity.lockState.equalsIgnoreCase("enable")) {
                activity.editor.putString("enable", "disable");
    			// commit writes synchronously, so the new value is stored before stopLock runs and
    			// before ScreenOffReceiver or PhoneStateReceiver next read it.
    			activity.editor.commit();
    			activity.lockButton.setBackgroundResource(R.drawable.lockoff);
                activity.stopLock();
    			return;
            }
            if (Build.VERSION.SDK_INT >= 23) {
				// Nothing is written on this branch; requestEnableLock decides how enabling
				// proceeds.
				activity.requestEnableLock();
			}
            else{
            	activity.lockEnabled=true;
            	activity.editor.putString("enable", "enable");
    			activity.editor.commit();
    			activity.lockButton.setBackgroundResource(R.drawable.lockon);
                activity.startLock();
            }

        }
    }


}
