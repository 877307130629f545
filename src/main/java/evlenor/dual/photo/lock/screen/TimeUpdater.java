/*
 * When run, sets the adapter's clock text once to the current time; a slide clock page posts it as
 * a delayed task.
 */
package evlenor.dual.photo.lock.screen;

class TimeUpdater implements Runnable {

	final LockPagerAdapter photoLockViewPagerAdapter;
	
	TimeUpdater(LockPagerAdapter photoLockViewPagerAdapter) {
		this.photoLockViewPagerAdapter = photoLockViewPagerAdapter;
	}

	@Override
	public void run() {
	
		photoLockViewPagerAdapter.timingText.setText(photoLockViewPagerAdapter.getTime());
	}
}
