/*
 * Binds slot 4 of the photo picker to the photo4 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot4Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot4Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot4;
            photoScreen.selectedKey = "photo4";
            photoScreen.openPicker();
        }
    }
}
