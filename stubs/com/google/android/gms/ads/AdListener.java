package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdListener (the ad service is not available here). Only the
 * callback that this app overrides is declared.
 */
public abstract class AdListener {

    /** Called when an interstitial that was shown is closed. */
    public void onAdClosed() {
    }
}
