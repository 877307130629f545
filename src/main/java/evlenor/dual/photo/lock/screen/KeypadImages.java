package evlenor.dual.photo.lock.screen;

import android.graphics.Bitmap;

/**
 * The PIN keys' images: the keypad photos from PhotoPickerActivity, loaded by PagerActivity. A
 * null entry makes LockPagerAdapter fall back to the plain key image.
 */
public class KeypadImages {

    static Bitmap keyBitmap0, keyBitmap1, keyBitmap2, keyBitmap3, keyBitmap4, keyBitmap5,
            keyBitmap6, keyBitmap7, keyBitmap8, keyBitmap9;
}
