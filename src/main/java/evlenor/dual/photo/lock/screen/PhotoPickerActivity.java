/*
 * onCreate binds ten image slots, and each one shows the photo already stored under its preference
 * key. openPicker hands off to Couple_Photo's gallery request. onActivityResult loads the picked
 * image into a movable PhotoImageView inside a dialog, then attaches a save listener that receives
 * the photo container and a cancel listener that receives the dialog. canSelect reads the dialog
 * field, so it reports false while a dialog is on screen.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import mom.dad.lock.screen.view.PhotoImageView;

/**
 * Keypad photos screen: ten slots, one per PIN key (stored as "photo0".."photo9" in MyPref). A
 * slot opens the gallery; the picked photo is placed in a dialog, moved, and saved to that slot.
 */
public class PhotoPickerActivity extends Activity {

    ImageView photoSlot0;
    ImageView photoSlot1;
    ImageView photoSlot2;
    ImageView photoSlot3;
    ImageView photoSlot4;
    ImageView photoSlot5;
    ImageView photoSlot6;
    ImageView photoSlot7;
    ImageView photoSlot8;
    ImageView photoSlot9;
    /**
     * Opened on "MyPref", the same file SecondActivity and the lock screen tests write to.
     */
    SharedPreferences prefs;
    ImageView selectedView;
    String selectedKey;
    /**
     * Null until the first image is picked; each later pick replaces it with a new dialog.
     */
    Dialog dialog;
    String encodedPhoto;
    boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // Must be set before the slot calls below, which read stored photos from it.
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        photoSlot0 = slot(R.id.photoSlot0, "photo0", new PhotoSlot0Listener(this));
        photoSlot1 = slot(R.id.photoSlot1, "photo1", new PhotoSlot1Listener(this));
        photoSlot2 = slot(R.id.photoSlot2, "photo2", new PhotoSlot2Listener(this));
        photoSlot3 = slot(R.id.photoSlot3, "photo3", new PhotoSlot3Listener(this));
        photoSlot4 = slot(R.id.photoSlot4, "photo4", new PhotoSlot4Listener(this));
        photoSlot5 = slot(R.id.photoSlot5, "photo5", new PhotoSlot5Listener(this));
        photoSlot6 = slot(R.id.photoSlot6, "photo6", new PhotoSlot6Listener(this));
        photoSlot7 = slot(R.id.photoSlot7, "photo7", new PhotoSlot7Listener(this));
        photoSlot8 = slot(R.id.photoSlot8, "photo8", new PhotoSlot8Listener(this));
        photoSlot9 = slot(R.id.photoSlot9, "photo9", new PhotoSlot9Listener(this));
        findViewById(R.id.clear_photos).setOnClickListener(new ClearPhotosListener(this));
    }

    /** Binds a slot, shows its stored photo (none when missing or "1") and sets its listener. */
    private ImageView slot(int id, String key, View.OnClickListener listener) {
        ImageView view = (ImageView) findViewById(id);
        String stored = prefs.getString(key, null);
        // "1" is handled like a missing value and leaves the layout's own image in place.
        if (stored != null && !stored.equals("1")) {
            view.setImageBitmap(LockAppConfig.decodeBitmap(stored));
        }
        view.setOnClickListener(listener);
        return view;
    }

    boolean canSelect() {
        // True before any dialog exists, or once the current one is no longer showing.
        return dialog == null || !dialog.isShowing();
    }

    void openPicker() {
        Couple_Photo.pickImage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other requests, a cancelled picker, and results that carry no data.
        if (requestCode != Couple_Photo.PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bm = Couple_Photo.loadBitmap(Couple_Photo.imagePath(this, data.getData()));
        // When loadBitmap gives null, a short toast is shown and no dialog opens.
        if (bm == null) {
            Toast.makeText(this, "Could not open this image", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_picker);
        RelativeLayout container = (RelativeLayout) dialog.findViewById(R.id.photo_container);
        ((PhotoImageView) dialog.findViewById(R.id.photo_image)).setImageBitmap(bm);
        // The save listener receives the RelativeLayout that holds the image, the same type
        // captureLayout takes.
        dialog.findViewById(R.id.save).setOnClickListener(new SavePhotoListener(this, container));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    Bitmap scaleBitmap(Bitmap bm, int w, int h) {
        // The last argument turns on filtering, which smooths the scaled image.
        return Bitmap.createScaledBitmap(bm, w, h, true);
    }

    static Bitmap captureLayout(RelativeLayout layout) {
        return Couple_Photo.captureLayout(layout);
    }
}
