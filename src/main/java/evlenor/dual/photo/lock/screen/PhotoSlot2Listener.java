/*
 * Binds slot 2 of the photo picker to the photo2 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot2Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot2Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot2;
            photoScreen.selectedKey = "photo2";
            photoScreen.openPicker();
        }
    }
}
