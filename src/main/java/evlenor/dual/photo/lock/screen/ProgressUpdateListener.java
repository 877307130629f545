/*
 * Turns image download progress into a percentage on the row's progress bar, which
 * ProgressImageListener shows and hides.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;
import android.widget.ProgressBar;

class ProgressUpdateListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

    final AppListAdapter owner;


    private final ProgressBar progressBar;

    ProgressUpdateListener(AppListAdapter adapter, ProgressBar progressBar) {
        this.owner = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // The division is in float, so 512 of 2048 bytes gives 25; a total of zero yields NaN or
        // infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
        this.progressBar.setProgress(Math.round(100.0F * current / total));
    }
}
