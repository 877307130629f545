/*
 * Binds slot 8 of the photo picker to the photo8 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot8Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot8Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot8;
            photoScreen.selectedKey = "photo8";
            photoScreen.openPicker();
        }
    }
}
