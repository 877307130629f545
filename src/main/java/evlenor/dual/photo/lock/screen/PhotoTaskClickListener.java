/*
 * Starts a WallpaperSetTask for the photo screen, with argument 1, on each click.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoTaskClickListener implements View.OnClickListener {

    final Couple_Photo photoScreen;

    PhotoTaskClickListener(Couple_Photo photo) {
        this.photoScreen = photo;
    }

    @Override
    public void onClick(View v) {
        // A fresh task is needed per click, because an AsyncTask instance can execute only once.
        new WallpaperSetTask(photoScreen, 1).execute();
    }
}
