/*
 * Saves the picker's edited layout as the photo for the slot chosen earlier. It captures the
 * container, scales the capture to 200 by 200, stores it encoded under selectedKey, shows it in
 * selectedView and closes the dialog.
 */
package evlenor.dual.photo.lock.screen;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SavePhotoListener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;
    private final RelativeLayout container;

    SavePhotoListener(PhotoPickerActivity photoScreen, RelativeLayout container) {
        this.photoScreen = photoScreen;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // When the capture returns null, nothing is saved and the dialog stays open.
        Bitmap bm = PhotoPickerActivity.captureLayout(container);

        if (bm != null) {
            // The scaled bitmap is kept in the static PhotoCache.cachedBitmap, and that same
            // object is both encoded for storage and shown in the slot view.
            PhotoCache.cachedBitmap = photoScreen.scaleBitmap(bm, 200, 200);

            SharedPreferences.Editor prefsEditor = photoScreen.prefs.edit();
            photoScreen.encodedPhoto = PhotoCache.encodeBitmap(PhotoCache.cachedBitmap);
            prefsEditor.putString(photoScreen.selectedKey, photoScreen.encodedPhoto);
            prefsEditor.commit();
            photoScreen.selectedView.setImageBitmap(PhotoCache.cachedBitmap);

            photoScreen.dialog.dismiss();
            photoScreen.changed = true;
            photoScreen.changed = false;
        }

        if (photoScreen.selectedKey.equalsIgnoreCase("photo2")
                || photoScreen.selectedKey.equalsIgnoreCase("photo5")) {
        } else if (photoScreen.selectedKey.equalsIgnoreCase("photo8")) {
        }
    }
}
