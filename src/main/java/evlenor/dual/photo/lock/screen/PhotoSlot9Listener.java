/*
 * Binds slot 9 of the photo picker to the photo9 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot9Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot9Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot9;
            photoScreen.selectedKey = "photo9";
            photoScreen.openPicker();
        }
    }
}
