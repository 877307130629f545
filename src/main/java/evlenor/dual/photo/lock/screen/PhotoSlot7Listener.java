/*
 * Binds slot 7 of the photo picker to the photo7 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot7Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot7Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot7;
            photoScreen.selectedKey = "photo7";
            photoScreen.openPicker();
        }
    }
}
