package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import mom.dad.lock.screen.view.PhotoImageView;

/**
 * Couple photos screen: two frames (male, female) and a gallery button. A picked image is placed
 * in a dialog where it can be moved and rotated, then applied to the selected frame or set as the
 * lock screen background.
 */
public class Couple_Photo extends Activity {

    static final int PICK_IMAGE = 1;

    ImageView maleView;
    ImageView femaleView;
    int selectedSlot;
    String selectedImage;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor prefsEditor;
    ProgressDialog progressDialog;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_photo);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();
        prefsEditor = prefs.edit();
        maleView = (ImageView) findViewById(R.id.maleView);
        femaleView = (ImageView) findViewById(R.id.femaleView);
        PagerActivity.showPhoto(maleView, prefs, "malephoto");
        PagerActivity.showPhoto(femaleView, prefs, "femalephoto");
        maleView.setOnClickListener(new MalePhotoSlotListener(this));
        femaleView.setOnClickListener(new FemalePhotoSlotListener(this));
    }

    boolean isReady() {
        return dialog == null || !dialog.isShowing();
    }

    void clearSelection() {
        selectedSlot = 0;
    }

    /** The gallery button (android:onClick in the layout). */
    public void openGallery(View view) {
        pickImage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        selectedImage = imagePath(this, data.getData());
        PhotoLockApplication.selectedBitmap = loadBitmap(selectedImage);
        if (PhotoLockApplication.selectedBitmap == null) {
            Toast.makeText(this, "Could not open this image", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_couple_photo);
        RelativeLayout container = (RelativeLayout) dialog.findViewById(R.id.photo_container);
        PhotoImageView imageView = (PhotoImageView) dialog.findViewById(R.id.photo_image);
        imageView.setImageBitmap(PhotoLockApplication.selectedBitmap);
        imageView.setViewCallback(new EmptyCallback(this));
        dialog.findViewById(R.id.rotate).setOnClickListener(new RotateImageListener(this, imageView));
        dialog.findViewById(R.id.apply).setOnClickListener(new BackgroundApplyListener(this, container, dialog));
        dialog.findViewById(R.id.set_background).setOnClickListener(new PhotoTaskClickListener(this));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener2(this, dialog));
        dialog.show();
    }

    /** Opens the gallery; the pick comes back to the activity's onActivityResult as PICK_IMAGE. */
    static void pickImage(Activity activity) {
        activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    /** The file path of a picked image: a file:// uri's path, or a content:// uri's DATA column. */
    static String imagePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /** Decodes the image file; null when it cannot be read. */
    static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Draws the layout, as it is shown, into a bitmap of its size. */
    static Bitmap captureLayout(RelativeLayout layout) {
        Bitmap bm = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bm));
        return bm;
    }
}
