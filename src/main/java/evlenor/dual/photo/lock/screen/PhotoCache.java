package evlenor.dual.photo.lock.screen;

import android.graphics.Bitmap;

/**
 * The last keypad photo saved by PhotoPickerActivity, and the encoder used to store it.
 */
class PhotoCache {

    static Bitmap cachedBitmap;

    static String encodeBitmap(Bitmap bmp) {
        return LockAppConfig.encodeBitmap(bmp);
    }
}
