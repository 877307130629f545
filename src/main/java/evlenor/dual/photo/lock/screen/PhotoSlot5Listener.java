/*
 * Binds slot 5 of the photo picker to the photo5 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot5Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot5Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot5;
            photoScreen.selectedKey = "photo5";
            photoScreen.openPicker();
        }
    }
}
