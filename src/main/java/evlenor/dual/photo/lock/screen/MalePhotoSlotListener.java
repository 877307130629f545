/*
 * On click, if the photo screen reports it is ready, clears its current selection and makes slot 1
 * the target.
 */
package evlenor.dual.photo.lock.screen;

import android.view.View;

class MalePhotoSlotListener implements View.OnClickListener {

    final Couple_Photo photoScreen;

    MalePhotoSlotListener(Couple_Photo photo) {
        this.photoScreen = photo;
    }

    @Override
    public void onClick(View v) {
        // When the screen is not ready, the click is ignored and selectedSlot keeps its old value.
        if (photoScreen.isReady()) {
            photoScreen.clearSelection();
            photoScreen.selectedSlot = 1;
        }
    }
}
