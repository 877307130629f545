/*
 * Resets all ten stored photo slots, keys photo0 through photo9, to the string "1" and blanks each
 * slot's image view on the picker screen.
 */
package evlenor.dual.photo.lock.screen;

import android.content.SharedPreferences;
import android.view.View;

class ClearPhotosListener implements View.OnClickListener {

    final PhotoPickerActivity photoScreen;

    ClearPhotosListener(PhotoPickerActivity photoScreen) {
        this.photoScreen = photoScreen;
    }

    @Override
    public void onClick(View v) {
        // Each key is overwritten with "1" rather than removed, so every key still exists
        // afterwards, holding that value.
        SharedPreferences.Editor prefsEditor = photoScreen.prefs.edit();
        prefsEditor.putString("photo1", "1");
        prefsEditor.putString("photo2", "1");
        prefsEditor.putString("photo3", "1");
        prefsEditor.putString("photo4", "1");
        prefsEditor.putString("photo5", "1");
        prefsEditor.putString("photo6", "1");
        prefsEditor.putString("photo7", "1");
        prefsEditor.putString("photo8", "1");
        prefsEditor.putString("photo9", "1");
        prefsEditor.putString("photo0", "1");
        prefsEditor.commit();

        // Views are cleared after the commit, so the screen matches what was persisted.
        // setImageBitmap(null) leaves each slot with no image.
        photoScreen.photoSlot1.setImageBitmap(null);
        photoScreen.photoSlot2.setImageBitmap(null);
        photoScreen.photoSlot3.setImageBitmap(null);
        photoScreen.photoSlot4.setImageBitmap(null);
        photoScreen.photoSlot5.setImageBitmap(null);
        photoScreen.photoSlot6.setImageBitmap(null);
        photoScreen.photoSlot7.setImageBitmap(null);
        photoScreen.photoSlot8.setImageBitmap(null);
        photoScreen.photoSlot9.setImageBitmap(null);
        photoScreen.photoSlot0.setImageBitmap(null);
    }
}
