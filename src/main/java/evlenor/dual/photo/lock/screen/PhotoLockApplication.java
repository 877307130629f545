/*
 * Application subclass that gives LockScreen the application context at startup and otherwise
 * holds process-wide static state for the screens: cached and selected bitmaps, store links, share
 * and rate texts, and on/off flags for passcode, sound and lock. Its static helpers convert
 * bitmaps to and from Base64 PNG text and test for a network connection. The PNG text is what
 * WallpaperSetTask stores under the gallarypic preference key.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PhotoLockApplication extends Application {

    /**
     * Raw-typed list shared across the process; readers must cast its elements.
     */
    public static ArrayList imageList = new ArrayList();

    /**
     * Appended to a market details URI by PlayStoreOpenListener, so changing it at run time
     * changes which store page the rating dialog opens.
     */
    public static String packageName = "example.threedlwp.hk";
	public static Bitmap previewBitmap = null;
	
	public static Bitmap cachedBitmapD = null;
	public static Bitmap cachedBitmapE = null;
	public static Bitmap cachedBitmapF = null;
	public static Bitmap cachedBitmapG = null;
	public static Bitmap cachedBitmapH = null;
	public static Bitmap cachedBitmapI = null;
	public static Bitmap cachedBitmapJ = null;
	public static Bitmap cachedBitmapK = null;
	public static Bitmap cachedBitmapL = null;
	public static Bitmap cachedBitmapM = null;
	public static Bitmap cachedBitmapN = null;
	public static Bitmap cachedBitmapO = null;
	public static Bitmap cachedBitmapP = null;
	public static Bitmap cachedBitmapQ = null;
    public static boolean enabled = true;

    /**
     * Each store prefix ends at "id=" and needs a package name appended to point at an app page.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String playStoreUrlAlt = "https://play.google.com/store/apps/details?id=";
    public static String playStoreUrlUpdate = "https://play.google.com/store/apps/details?id=";
    public static String playStoreUrlMore = "https://play.google.com/store/apps/details?id=";
    public static String playStoreUrlMoreApp="https://play.google.com/store/apps/details?id=m";
    /**
     * Share and rate texts start empty and stay so until some caller assigns them.
     */
    public static String shareMessage="";
    public static String shareSubject="";
    public static String shareTitle="";
    public static String rateMessage="";
    public static String rateTitle="";
    /**
     * Set by WallpaperSetTask to the picture it last saved.
     */
    public static Bitmap selectedBitmap = null;
    /**
     * Boxed Booleans can hold null; SoundToggleListener checks soundEnabled for null before
     * unboxing it.
     */
    public static Boolean passcodeEnabled = false;
    public static Boolean soundEnabled = false;
    /**
     * Refreshed from the setPasscode_Enable preference by RingtonePageListener on each page
     * selection.
     */
    public static Boolean passcodeSetting = false;
    public static Boolean lockEnabled = false;
    public static Boolean changeFlag = false;
    /**
     * Defaults to 1; SecurityAnswerClickListener saves it under SWIPE_PIN_PATTERN.
     */
    public static int swipePatternMode = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock screen can be asked for before LockService has started, so it gets the
        // application context here.
        LockScreen.context = this;
    }

    /**
     * Unlike LockAppConfig.decodeBitmap, nothing is caught here, so the caller must handle a
     * decode failure.
     */
    public static Bitmap decodeBitmap(String encodedImage) {
        // Malformed Base64 throws, and bytes that are not an image give a null bitmap.
        byte[] decodedByte = Base64.decode(encodedImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Same PNG-then-Base64 encoding as LockAppConfig.encodeBitmap, but the whole encoded text is
     * also written to the debug log.
     */
    public static String encodeBitmap(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        Log.d("Image Log:", encodedImage);
        return encodedImage;
    }

    /**
     * Same check as LockAppConfig.isNetworkAvailable: false with no active network, true when
     * connected or connecting.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


}
