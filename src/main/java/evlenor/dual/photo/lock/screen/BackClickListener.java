/*
 * Clears the typed PIN when the back text is tapped, resetting the four indicator views; the
 * adapter's inputBusy and clickGuard flags decide whether a tap acts.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final LockPagerAdapter photoLockViewPagerAdapter;
	
	BackClickListener(LockPagerAdapter photoLockViewPagerAdapter) {
		this.photoLockViewPagerAdapter = photoLockViewPagerAdapter;
	}

	@Override
	public void onClick(View v) {
		
		
		if (photoLockViewPagerAdapter.inputBusy) {
			
			photoLockViewPagerAdapter.clickGuard = true;
			
			return;
		}
		
		
		// A guard set by a tap during input, or by the last tap that acted, swallows this tap and
		// clears itself. When idle, taps therefore alternate: act, ignore, act.
		if (photoLockViewPagerAdapter.clickGuard) {
			
			photoLockViewPagerAdapter.clickGuard = false;
			
			return;
		}
		
		photoLockViewPagerAdapter.clickGuard = true;
		
		if (photoLockViewPagerAdapter.enteredPin.length() > 0) {
			
			photoLockViewPagerAdapter.passcodeEffect0.setBackgroundResource(R.drawable.openpass);
			photoLockViewPagerAdapter.passcodeEffect1.setBackgroundResource(R.drawable.openpass);
			photoLockViewPagerAdapter.passcodeEffect2.setBackgroundResource(R.drawable.openpass);
			photoLockViewPagerAdapter.passcodeEffect3.setBackgroundResource(R.drawable.openpass);
			
			photoLockViewPagerAdapter.enteredPin = "";
		}
	}
}
