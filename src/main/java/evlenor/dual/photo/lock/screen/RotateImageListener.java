/*
 * Rotates the shared selected bitmap a quarter turn clockwise on each click and shows the result
 * in the given image view.
 */
package evlenor.dual.photo.lock.screen;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.PhotoImageView;

class RotateImageListener implements View.OnClickListener {

    final Couple_Photo photoScreen;
    private final PhotoImageView imageView;

    RotateImageListener(Couple_Photo photo, PhotoImageView imageView) {
        this.photoScreen = photo;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();

            matrix.postRotate(90);

            // createBitmap with the rotation matrix swaps width and height, so a 400x300 image
            // becomes 300x400. The static field is replaced, so repeated clicks keep turning the
            // image, and four clicks return it to the starting orientation.
            PhotoLockApplication.selectedBitmap = Bitmap.createBitmap(PhotoLockApplication.selectedBitmap, 0, 0,
                    PhotoLockApplication.selectedBitmap.getWidth(),
                    PhotoLockApplication.selectedBitmap.getHeight(), matrix, true);

            imageView.setImageBitmap(PhotoLockApplication.selectedBitmap);
        } catch (Exception e) {
        }
    }
}
