/*
 * Pager listener for PagerActivity that acts only when a page is selected. It reloads the passcode
 * setting from MyPref; with no passcode set it plays the chosen ringtone if sound is on and then
 * unlocks through LockScreen. With a passcode set it only raises PagerActivity.passcodeRequired
 * for whatever reads that flag.
 */
package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

class RingtonePageListener implements ViewPager.OnPageChangeListener {
    final PagerActivity activity;

    RingtonePageListener(PagerActivity pagerActivity) {
		activity = pagerActivity;
	}

	/**
	 * Scroll callbacks do nothing; only a completed page selection matters.
	 */
	@Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Re-read on each selection so a passcode set since the last swipe takes effect at once.
        activity.preferences = activity.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        PhotoLockApplication.passcodeSetting = activity.preferences.getBoolean("setPasscode_Enable", false);
        		        		
        if (!PhotoLockApplication.passcodeSetting) {
            // soundEnabled is taken as last set in PhotoLockApplication, for example by
            // SoundToggleListener, not reloaded here.
            if (PhotoLockApplication.soundEnabled) {
                // Positions 1 to 10 map to ring_01 to ring_10; for example a saved 3 plays
                // ring_03.
                activity.soundPosition = SettingsStore.getSoundPosition(activity.context);
                if (activity.soundPosition == 1) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_01);
                } else if (activity.soundPosition == 2) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_02);
                } else if (activity.soundPosition == 3) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_03);
                } else if (activity.soundPosition == 4) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_04);
                } else if (activity.soundPosition == 5) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_05);
                } else if (activity.soundPosition == 6) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_06);
                } else if (activity.soundPosition == 7) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_07);
                } else if (activity.soundPosition == 8) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_08);
                } else if (activity.soundPosition == 9) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_09);
                } else if (activity.soundPosition == 10) {
                	activity.mediaPlayer = MediaPlayer.create(activity.context, R.raw.ring_10);
                }
                // Playback starts and the unlock below runs at once, without waiting for the sound
                // to end.
                activity.mediaPlayer.start();
                // Releasing on completion frees the player's resources once the sound has played.
                activity.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            }
            // Unlocks only in the no-passcode case; the return skips setting passcodeRequired.
            LockScreen.unlock();
            return;
        }
        // Static flag, so it is shared by every PagerActivity instance.
        PagerActivity.passcodeRequired = true;
    }
}
