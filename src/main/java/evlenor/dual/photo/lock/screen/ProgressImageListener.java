/*
 * Ties one list row's progress bar to an image load: the bar is reset and shown when loading
 * starts, then hidden on success or failure, while ProgressUpdateListener fills it in between.
 */
package evlenor.dual.photo.lock.screen;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ProgressImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final AppListAdapter owner;

    private final ProgressBar progressBar;

    ProgressImageListener(AppListAdapter adapter, ProgressBar progressBar) {
        this.owner = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setProgress(0);
        // The bar restarts from zero each time loading starts.
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Hidden, so the bar stops taking up layout space.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // Failure also hides the bar, so a broken icon URL does not leave it visible.
        this.progressBar.setVisibility(View.GONE);
    }
}
