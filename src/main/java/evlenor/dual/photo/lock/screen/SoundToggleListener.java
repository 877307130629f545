/*
 * Flips the stored sound setting from MainLockActivity and swaps the sound button image to match,
 * after copying the value read from SettingsStore into PhotoLockApplication.soundEnabled.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
	 final MainLockActivity activity;

	SoundToggleListener(MainLockActivity mainLockActivity) {
		activity = mainLockActivity;
	}

	@Override
    public void onClick(View view) {
        PhotoLockApplication.soundEnabled = SettingsStore.isSoundEnabled(activity);
        // A null result leaves both the setting and the button image unchanged.
        if (PhotoLockApplication.soundEnabled != null) {
            if (PhotoLockApplication.soundEnabled) {
            	SettingsStore.setSoundEnabled(activity, false);
            	activity.soundButton.setBackgroundResource(R.drawable.soundoff);
            } else {
                SettingsStore.setSoundEnabled(activity, true);
                activity.soundButton.setBackgroundResource(R.drawable.soundon);
            }
        }
    }
}
