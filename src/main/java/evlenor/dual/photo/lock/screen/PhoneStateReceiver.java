/*
 * Broadcast receiver held by a LockService that reacts to call states: a ringing call hides the
 * lock screen through the service, and a return to idle shows it again if the MyPref "enable"
 * value is enable. Other states, such as an answered call, leave the lock screen unchanged.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

 class PhoneStateReceiver extends BroadcastReceiver {
	 final LockService service;

    PhoneStateReceiver(LockService lockService) {
		service = lockService;
	}

	@SuppressLint("NewApi")
	@Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_STATE carries the call state string of a phone state broadcast.
        String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        if (callState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            service.hideLockScreen();
        } else if (callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
        	SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    		
    		String lockState;
    		// Same version-dependent default as the toggle: a missing key reads as disable on API
    		// 23 and later, enable below.
    		if (Build.VERSION.SDK_INT >= 23) {
    			lockState = preferences.getString("enable", "disable");
			}
    		else{
    			lockState = preferences.getString("enable", "enable");
    		}
    		
            // equalsIgnoreCase, so a stored "ENABLE" counts as well.
            if (lockState.equalsIgnoreCase("enable")) {
            	service.showLockScreen();
            }
        }

    }


}
