/*
 * Binds slot 6 of the photo picker to the photo6 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot6Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot6Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot6;
            photoScreen.selectedKey = "photo6";
            photoScreen.openPicker();
        }
    }
}
