/*
 * Binds slot 1 of the photo picker to the photo1 key when clicked.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class PhotoSlot1Listener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    PhotoSlot1Listener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // selectedView and selectedKey are set before openPicker, so a later save writes to this
        // slot. When canSelect is false, nothing changes.
        if (photoScreen.canSelect()) {
            photoScreen.selectedView = photoScreen.photoSlot1;
            photoScreen.selectedKey = "photo1";
            photoScreen.openPicker();
        }
    }
}
