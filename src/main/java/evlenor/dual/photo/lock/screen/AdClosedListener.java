/*
 * Forwards the ad SDK's close callback to the hosting screen, which handles it in closeAd.
 */
package evlenor.dual.photo.lock.screen;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final AdHostActivity adScreen;

    AdClosedListener(AdHostActivity adScreen) {
        this.adScreen = adScreen;
    }

    @Override
    public void onAdClosed() {
        adScreen.closeAd();
    }
}
