/*
 * Turns the edited photo layout into a bitmap on click and applies it to the slot picked earlier
 * through selectedSlot. For slots 1 and 2 it also stores the bitmap encoded in preferences, then
 * closes the editing dialog.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

class BackgroundApplyListener implements View.OnClickListener {

    final Couple_Photo photoScreen;
    private final RelativeLayout container;
    private final Dialog dialog;

    BackgroundApplyListener(Couple_Photo photo, RelativeLayout container, Dialog dialog) {
        this.photoScreen = photo;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The snapshot reflects the container as it looks at click time.
        Bitmap bm = Couple_Photo.captureLayout(container);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(photoScreen.getResources(), bm);
        // Slot 1 saves under malephoto and slot 2 under femalephoto. Any other value only sets the
        // male view's background and writes nothing to preferences.
        if (photoScreen.selectedSlot == 1) {
            photoScreen.maleView.setBackgroundDrawable(bitmapDrawable);
            String encodedPhoto = PhotoLockApplication.encodeBitmap(bm);
            photoScreen.prefsEditor.putString("malephoto", encodedPhoto);
            // commit writes synchronously, so the photo is stored before the dialog is dismissed.
            photoScreen.prefsEditor.commit();
        } else if (photoScreen.selectedSlot == 2) {
            photoScreen.femaleView.setBackgroundDrawable(bitmapDrawable);
            String encodedPhoto = PhotoLockApplication.encodeBitmap(bm);
            photoScreen.prefsEditor.putString("femalephoto", encodedPhoto);
            photoScreen.prefsEditor.commit();
        } else {
            photoScreen.maleView.setBackgroundDrawable(bitmapDrawable);
        }

        dialog.dismiss();
    }
}
