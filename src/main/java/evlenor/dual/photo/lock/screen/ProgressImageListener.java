package evlenor.dual.photo.lock.screen;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows the row's progress bar while its icon loads and hides it when loading ends, whether it
 * succeeds or fails.
 */
class ProgressImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final AppListAdapter owner;

    private final ProgressBar progressBar;

    ProgressImageListener(AppListAdapter paramProgressBar, ProgressBar progressBar) {
        this.owner = paramProgressBar;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String paramString, View paramView) {
        this.progressBar.setProgress(0);
        // 0 is View.VISIBLE. The bar restarts from zero each time loading starts.
        this.progressBar.setVisibility(0);
    }

    @Override
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        // 8 is View.GONE, so the bar stops taking up layout space.
        this.progressBar.setVisibility(8);
    }

    @Override
    public void onLoadingFailed(String paramString, View paramView, com.nostra13.universalimageloader.core.assist.FailReason paramb) {
        this.progressBar.setVisibility(8);
    }
}
