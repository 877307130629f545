/*
 * Forwards the ad-closed callback of an AdListener to the AppListActivity it was built with, by
 * calling its onAdDismissed method.
 */
package evlenor.dual.photo.lock.screen;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener{
     final AppListActivity activity;

     AdClosedListener2(AppListActivity appListActivity) {
		activity=appListActivity;
	}

	@Override
	public void onAdClosed() {
		activity.onAdDismissed();
	}
}
