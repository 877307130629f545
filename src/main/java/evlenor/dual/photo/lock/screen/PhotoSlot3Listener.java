/*
 * Binds slot 3 of the photo picker to the photo3 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot3Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot3Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot3;
            photoScreen.selectedKey = "photo3";
            photoScreen.openPicker();
        }
    }
}
