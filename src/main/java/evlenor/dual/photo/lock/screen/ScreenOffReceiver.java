/*
 * Broadcast receiver held by a LockService that locks through LockScreen when the screen turns
 * off, provided the MyPref "enable" value reads enable. The value is read on each broadcast, so a
 * change made by LockToggleListener takes effect at the next screen-off.
 */
package evlenor.dual.photo.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

class ScreenOffReceiver extends BroadcastReceiver {
	 final LockService service;

    ScreenOffReceiver(LockService lockService) {
		service = lockService;
	}

	@Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions delivered to this receiver are ignored.
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {

            SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            	String lockState;
            	
            	// A missing key means disable on API 23 and later and enable below, matching the
            	// toggle and the phone state receiver.
            	if (Build.VERSION.SDK_INT >= 23) {
            		lockState = pref.getString("enable", "disable");
				}
            	else{
            		lockState = pref.getString("enable", "enable");
            	}
            
            if (lockState.equalsIgnoreCase("enable")) {
            	LockScreen.lock();
            }
        }

    }

}
