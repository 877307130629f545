/*
 * Loads the interstitial, then shows a no-title loading dialog, and starts a timer in that order.
 * The dialog is held in a field so that closeAd can dismiss it later. When the timer fires, it
 * either shows the ad, if loading has finished by then, or goes straight on through closeAd. Ad
 * events go to AdClosedListener, and the dialog's close button goes to DismissAdDialogListener;
 * both are given this activity.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher: loads the start interstitial behind a small "loading" dialog, shows it if ready after
 * LockAppConfig.delayMillis, then moves on to AppListActivity.
 */
public class AdHostActivity extends Activity {

    InterstitialAd interstitialAd;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adhost);

        interstitialAd = new InterstitialAd(this);
        // The listener is set before loadAd, so it is in place for every event of this load.
        interstitialAd.setAdListener(new AdClosedListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.adloading);
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DismissAdDialogListener(this, dialog));
        dialog.show();

        // The timer runs whether or not loading ever finishes: an ad that is not ready when it
        // fires is skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    closeAd();
                }
            }
        }, LockAppConfig.delayMillis);
    }

    /** Closes the loading dialog, opens the start screen and leaves. */
    void closeAd() {
        // The dialog may already be gone, so it is dismissed only while still on screen.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        startActivity(new Intent(this, AppListActivity.class));
        // Finishing means Back from AppListActivity does not return to this screen.
        finish();
    }
}
