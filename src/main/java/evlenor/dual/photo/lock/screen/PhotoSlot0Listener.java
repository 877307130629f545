/*
 * Binds slot 0 of the photo picker to the photo0 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot0Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot0Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot0;
            photoScreen.selectedKey = "photo0";
            photoScreen.openPicker();
        }
    }
}
