/*
 * Handles a finished pattern on the lock pager. In change mode it collects the pattern twice and
 * saves it once both draws match; otherwise it compares the drawn pattern with the saved one. A
 * match clears the static pagingLocked flag, clears the grid, refreshes the lock service and, if
 * sound is on, plays one of ten ringtones chosen by the saved sound position. A mismatch shows a
 * shaking error label, vibrates for half a second and clears the grid for another try. All state
 * lives on the shared LockPagerAdapter and PagerActivity's statics.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

/**
 * Listener for when the pattern input is complete.
 * Validates the pattern against a stored pattern if not in change mode,
 * or starts the two-step pattern confirmation flow if in change mode.
 */
class PatternConfirmListener implements OnPatternCompleteListener {

    final LockPagerAdapter lockScreen;

    PatternConfirmListener(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onComplete() {
        // Paging is re-enabled before the pattern is checked, so it happens whether or not the
        // pattern matches.
        PagerActivity.pager.setPagingEnabled(true);

        if (lockScreen.changePasscode) {
            // First entry: keep it in firstPattern and clear the grid so the user draws it
            // again.
            if (lockScreen.firstPattern == null) {
                lockScreen.firstPattern = lockScreen.patternView.getPattern();
                lockScreen.patternText.setText("Conform Pattern");
                lockScreen.patternView.clear();
            } else {
                // A mismatch keeps firstPattern, so each retry is compared against the first
                // pattern again.
                if (lockScreen.firstPattern.equals(lockScreen.patternView.getPattern())) {

                    // pagingLocked is a static on PagerActivity, so clearing it affects the whole
                    // pager, not only this adapter.
                    PagerActivity.pagingLocked = false;

                    // All four writes share one editor and one commit: change mode is switched
                    // off, the pattern is saved, and SWIPE_PIN_PATTERN is set to 3.
                    SharedPreferences.Editor prefsEditor = lockScreen.prefs.edit();
                    prefsEditor.putBoolean("ChangePasscode", false);
                    prefsEditor.putString("Pattern", lockScreen.firstPattern);
                    prefsEditor.putInt("SWIPE_PIN_PATTERN", 3);
                    prefsEditor.commit();

                    Toast.makeText(lockScreen.context, "Pattern set " + " Successfully", Toast.LENGTH_SHORT).show();

                    lockScreen.patternView.clear();

                    // Called only after the synchronous commit, so the new pattern is already
                    // stored when the service refreshes.
                    LockService.refresh();

                    if (PhotoLockApplication.soundEnabled) {
                        // The position is read fresh from preferences each time and defaults to 1
                        // when never set. Positions 1 to 10 map to ring_01 through ring_10. A
                        // position outside that range creates no new player, so mediaPlayer keeps
                        // whatever it held before start is called.
                        lockScreen.soundPosition = SettingsStore.getSoundPosition(lockScreen.context);
                        if (lockScreen.soundPosition == 1) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_01);
                        } else if (lockScreen.soundPosition == 2) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_02);
                        } else if (lockScreen.soundPosition == 3) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_03);
                        } else if (lockScreen.soundPosition == 4) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_04);
                        } else if (lockScreen.soundPosition == 5) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_05);
                        } else if (lockScreen.soundPosition == 6) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_06);
                        } else if (lockScreen.soundPosition == 7) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_07);
                        } else if (lockScreen.soundPosition == 8) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_08);
                        } else if (lockScreen.soundPosition == 9) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_09);
                        } else if (lockScreen.soundPosition == 10) {
                            lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                    R.raw.ring_10);
                        }

                        lockScreen.mediaPlayer.start();
                        // Each player releases itself when playback ends, so a new one is created
                        // for every accepted pattern.
                        lockScreen.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    }
                } else {
                    // The shake animation is reloaded into the static field on LockPagerAdapter on
                    // each failure, replacing the previous instance.
                    lockScreen.wrongPatternText.setText("Wrong Pattern");
                    LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(lockScreen.context, R.anim.shake);
                    lockScreen.wrongPatternText.startAnimation(LockPagerAdapter.shakeAnimation);
                    // Vibrates for 500 ms using the single-duration vibrate call. The context must
                    // be able to supply the vibrator service.
                    Vibrator v = (Vibrator) lockScreen.context
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(500);
                    lockScreen.patternView.clear();
                }
            }

        } else {
            // equals is called on savedPattern, so it must be non-null whenever change mode is
            // off.
            if (lockScreen.savedPattern.equals(lockScreen.patternView.getPattern())) {
                PagerActivity.pagingLocked = false;

                lockScreen.patternView.clear();

                // The error label is emptied only on success; after a failure it keeps "Wrong
                // Pattern" until the next correct entry.
                lockScreen.wrongPatternText.setText("");

                LockService.refresh();

                if (PhotoLockApplication.soundEnabled) {
                    // Uses the same ringtone selection as in change mode: position 1 to 10 from
                    // SettingsStore, default 1.
                    lockScreen.soundPosition = SettingsStore.getSoundPosition(lockScreen.context);
                    if (lockScreen.soundPosition == 1) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_01);
                    } else if (lockScreen.soundPosition == 2) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_02);
                    } else if (lockScreen.soundPosition == 3) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_03);
                    } else if (lockScreen.soundPosition == 4) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_04);
                    } else if (lockScreen.soundPosition == 5) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_05);
                    } else if (lockScreen.soundPosition == 6) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_06);
                    } else if (lockScreen.soundPosition == 7) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_07);
                    } else if (lockScreen.soundPosition == 8) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_08);
                    } else if (lockScreen.soundPosition == 9) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_09);
                    } else if (lockScreen.soundPosition == 10) {
                        lockScreen.mediaPlayer = MediaPlayer.create(lockScreen.context,
                                R.raw.ring_10);
                    }

                    lockScreen.mediaPlayer.start();
                    lockScreen.mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }
            } else {
                // Gives the same failure feedback as a mismatched confirmation: error label,
                // shake, 500 ms vibration and a cleared grid.
                lockScreen.wrongPatternText.setText("Wrong Pattern");
                LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(lockScreen.context, R.anim.shake);
                lockScreen.wrongPatternText.startAnimation(LockPagerAdapter.shakeAnimation);
                Vibrator v = (Vibrator) lockScreen.context
                        .getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                lockScreen.patternView.clear();
            }
        }
    }
}
