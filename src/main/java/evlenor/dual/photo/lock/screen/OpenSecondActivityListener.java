/*
 * Click handler in MainLockActivity that starts SecondActivity with an explicit intent, leaving
 * the current activity in place beneath it.
 */
package evlenor.dual.photo.lock.screen;

import android.content.Intent;
import android.view.View;

class OpenSecondActivityListener implements View.OnClickListener {
     final MainLockActivity activity;

     OpenSecondActivityListener(MainLockActivity mainLockActivity) {
		activity = mainLockActivity;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(activity, SecondActivity.class);
        activity.startActivity(intent);
    }
}
