/*
 * Robolectric tests for the couple photo frames, the lock background and the keypad photos. Each
 * screen is answered with a PNG written to a temporary folder through a faked ACTION_PICK gallery
 * result. The photo dialog that opens is then driven by dragging, rotating, applying, cancelling,
 * setting a background or saving. Native graphics mode gives the bitmaps real pixels, so results
 * are checked by reading pixels from views in reopened screens and on the lock screen, and from
 * stored preferences.
 */
package evlenor.dual.photo.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Couple photos, the lock background and the keypad photos, picked from a gallery answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreensTest {

    /**
     * Files made by newFile are deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * RED fills every test image, and GREY is the frame colour that shows where the photo does not
     * cover the frame.
     */
    private static final int RED = 0xFFFF0000, GREY = 0xFFE0E0E0;

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    /** Answers the gallery request the activity just made with a file; returns the dialog shown. */
    private Dialog pick(Activity activity, File file) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private File redPng() throws Exception {
        // The image is 40 wide and 20 high, so a rotation can be seen as the two sizes swapping.
        Bitmap bm = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bm.eraseColor(RED);
        File file = tmp.newFile();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so every pixel read back stays exactly RED.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private static int px(View view, int x, int y) {
        // getCurrent unwraps state-list backgrounds to the drawable for the current state. The
        // cast expects that drawable to be a bitmap.
        return ((BitmapDrawable) view.getBackground().getCurrent()).getBitmap().getPixel(x, y);
    }

    private Couple_Photo couple() {
        return Robolectric.buildActivity(Couple_Photo.class).setup().get();
    }

    @Test
    public void framesTakeTheMovedRotatedPhotoAndKeepItOnReopenAndLockScreen() throws Exception {
        File red = redPng();
        Couple_Photo screen = couple();
        // Tapping the male frame first makes it the target of the picked photo.
        screen.maleView.performClick();
        screen.findViewById(R.id.gallery).performClick();
        Dialog dialog = pick(screen, red);
        assertTrue(dialog.isShowing());
        ImageView image = (ImageView) dialog.findViewById(R.id.photo_image);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The drag goes from 10,10 to 30,25, which moves the photo by 20,15 px.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 30, 25, 0));
        dialog.findViewById(R.id.rotate).performClick();
        // A quarter turn swaps the 40x20 bitmap to 20x40.
        assertEquals(20, image.getDrawable().getIntrinsicWidth());
        assertEquals(40, image.getDrawable().getIntrinsicHeight());
        dialog.findViewById(R.id.apply).performClick();
        assertFalse(dialog.isShowing());

        screen.femaleView.performClick();
        screen.findViewById(R.id.gallery).performClick();
        pick(screen, red).findViewById(R.id.apply).performClick();
        assertEquals(RED, px(screen.femaleView, 5, 5));

        // The drag moved the photo 20,15 px: the frame's grey shows left of it and above it.
        View male = couple().maleView;
        assertEquals(GREY, px(male, 10, 100));
        assertEquals(GREY, px(male, 100, 10));
        assertEquals(RED, px(male, 100, 100));
        // The lock screen reads the same stored frames. The male frame's top-left corner is grey
        // because of the drag, and the female frame is red there.
        PagerActivity lock = Robolectric.buildActivity(PagerActivity.class).setup().get();
        assertEquals(GREY, px(lock.findViewById(R.id.malephoto), 5, 5));
        assertEquals(RED, px(lock.findViewById(R.id.femalephoto), 5, 5));
    }

    @Test
    public void badImageNoFrameAndCancelStoreNothing() throws Exception {
        File bad = tmp.newFile();
        // An empty file is not a decodable image, so no dialog opens and a toast is shown instead.
        new FileOutputStream(bad).close();
        Couple_Photo screen = couple();
        screen.findViewById(R.id.gallery).performClick();
        assertNull(pick(screen, bad));
        assertEquals("Could not open this image", ShadowToast.getTextOfLatestToast());

        // No frame has been tapped before this pick, so apply closes the dialog without storing
        // anything.
        screen.findViewById(R.id.gallery).performClick();
        Dialog dialog = pick(screen, redPng());
        dialog.findViewById(R.id.apply).performClick();
        assertFalse(dialog.isShowing());

        screen.femaleView.performClick();
        screen.findViewById(R.id.gallery).performClick();
        dialog = pick(screen, redPng());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Neither the failed pick, nor the apply with no frame chosen, nor the cancel wrote any
        // preference.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void setAsBackgroundStoresItForTheLockScreen() throws Exception {
        Couple_Photo screen = couple();
        screen.findViewById(R.id.gallery).performClick();
        pick(screen, redPng()).findViewById(R.id.set_background).performClick();
        // Setting the background shows a progress dialog while the work runs.
        assertTrue(screen.progressDialog.isShowing());
        // Waits in real time for up to 250 rounds of 20 ms, or 5 s. Each round idles the main
        // looper so that the posted result can dismiss the progress dialog.
        for (int i = 0; i < 250 && screen.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("Change Background Successfully !!", ShadowToast.getTextOfLatestToast());

        PagerActivity lock = Robolectric.buildActivity(PagerActivity.class).setup().get();
        // Pixel 30,10 lies in the area covered by the red background in the lock screen's
        // background view.
        assertEquals(RED, px(lock.findViewById(R.id.lockbackground), 30, 10));
    }

    @Test
    public void keypadPhotoShowsInItsSlotAndOnItsPinKeyUntilCleared() throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        picker.photoSlot3.performClick();
        // Slot 3's pick is cancelled, so the reopened picker shows nothing in that slot.
        pick(picker, redPng()).findViewById(R.id.cancel).performClick();
        picker.photoSlot5.performClick();
        Dialog dialog = pick(picker, redPng());
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        // The saved keypad photo is stored in preferences as an encoded string, and it decodes to
        // 200x200 whatever the picked image's size.
        Bitmap stored = PhotoLockApplication.decodeBitmap(prefs().getString("photo5", null));
        assertEquals(200, stored.getWidth());
        assertEquals(200, stored.getHeight());
        assertEquals(RED, ((BitmapDrawable) picker.photoSlot5.getDrawable()).getBitmap().getPixel(9, 9));

        picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        assertTrue(picker.photoSlot5.getDrawable() != null);
        assertNull(picker.photoSlot3.getDrawable());
        // Mode 2 puts the PIN keypad on the lock screen, so its keys can be inspected.
        prefs().edit().putInt("SWIPE_PIN_PATTERN", 2).commit();
        Robolectric.buildActivity(PagerActivity.class).setup();
        LockPagerAdapter pin = (LockPagerAdapter) PagerActivity.pager.getAdapter();
        assertEquals(RED, px(pin.keyButton5, 9, 9));
        // A key with no stored photo shows the plain opennumber drawable.
        assertTrue(BitmapFactory.decodeResource(picker.getResources(), R.drawable.opennumber)
                .sameAs(((BitmapDrawable) pin.keyButton3.getBackground().getCurrent()).getBitmap()));

        picker.findViewById(R.id.clear_photos).performClick();
        // Clearing empties the slot's bitmap and sets every photo0 to photo9 preference to "1".
        assertNull(((BitmapDrawable) picker.photoSlot5.getDrawable()).getBitmap());
        for (int i = 0; i < 10; i++) {
            assertEquals("1", prefs().getString("photo" + i, null));
        }
    }
}
