/*
 * Application subclass holding process-wide static state: index and icon size values, a raw image
 * list, cached bitmaps, store and ad query strings, package name strings, timing values and ad
 * flags. Its static helpers turn a bitmap into Base64 PNG text and back, and test for an active
 * network connection. All fields are public, static and mutable, so every class in the process
 * reads and writes the same values, and they last only as long as the process.
 */
package evlenor.dual.photo.lock.screen;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class LockAppConfig extends Application {

	 /**
	  * Static ints default to 0 until some caller assigns them, and a write from any screen is
	  * seen by every other.
	  */
	 public static int startIndex;
	    public static int endIndex;
	    public static int iconSize;

	    /**
	     * Raw-typed list, so element types are not checked at compile time and readers must cast.
	     */
	    public static ArrayList imageList = new ArrayList();
	    /**
	     * Each bitmap slot starts null and keeps whatever a caller stores until the process ends,
	     * holding that bitmap's memory in the meantime.
	     */
	    public static Bitmap cachedBitmapI = null;
	    public static Bitmap cachedBitmapJ = null;
	    public static Bitmap cachedBitmapK = null;
	    public static Bitmap cachedBitmapL = null;
	    public static Bitmap cachedBitmapM = null;
	    public static Bitmap cachedBitmapN = null;
	    public static Bitmap cachedBitmapO = null;
	    public static Bitmap cachedBitmapP = null;
	    public static Bitmap cachedBitmapQ = null;
	    public static Bitmap cachedBitmapR = null;
	    public static Bitmap cachedBitmapS = null;


	    /* Store App Details Here */
	    
	    public static String searchUrl="market://search?q=pub:Example+Studio";
	    /**
	     * The three ad query strings differ only in their Account_Type parameter and share the
	     * same Account_Id text.
	     */
	    public static String exitAdUrl="http://adsnetwork.example/api/getNetWork.php?Account_Id=ACCOUNT_ID&Account_Type=exit";
	    public static String tickToStartAdUrl="http://adsnetwork.example/api/getNetWork.php?Account_Id=ACCOUNT_ID&Account_Type=ticktostart";
	    public static String extraAdUrl="http://adsnetwork.example/api/getNetWork.php?Account_Id=ACCOUNT_ID&Account_Type=extra";
	    public static String pendingUrl="";

	    /* Play Store To Open App Details */
	    public static String detailsUrl = "market://details?id=";
	    /**
	     * Both details prefixes end at "id=" and form a complete link only once a package name is
	     * appended.
	     */
	    public static String detailsUrlAlt = "market://details?id=";

	    public static int delayMillis = 100;
	    public static int timeoutMillis = 100;

	    public static String butterflyPackage = "example.butterflylwp.hk";
	    public static String parisPackage = "example.parislwp.hk";
	    public static String naturePackage = "example.naturelwp.hk";
	    public static String springPackage = "example.springlwp.hk";
	    public static String threedPackage = "example.threedlwp.hk";
	    public static String waterfallPackage = "example.waterfalllwp.hk";
	    public static String carPackage = "example.carlwp.hk";
	    public static String heartPackage = "example.heartlwp.hk";
	    public static String bikePackage = "example.bikelwp.hk";

	    /**
	     * Both flags start true and, being static, keep any change until the process restarts.
	     */
	    public static boolean adEnabled = true;
	    public static boolean adShown = true;

	    /**
	     * Decodes Base64 text to bytes, then bytes to a Bitmap; returns null when the text is not
	     * valid Base64, since the exception is caught, or when the bytes are not a supported
	     * image.
	     */
	    public static Bitmap decodeBitmap(String encodedImage) {

	        Bitmap decodedByte=null;
	        try {
	            byte[] imageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
	            decodedByte = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

	        } catch (Exception e) {
	            // The failure goes no further than this catch, so callers see only the null
	            // result.
	            e.getMessage();

	        }
	        return decodedByte;
	    }

	    /**
	     * PNG is lossless, so the quality 100 is ignored; DEFAULT Base64 wraps lines every 76
	     * characters, which decodeBitmap accepts when reversing this. A null bmp throws
	     * NullPointerException.
	     */
	    public static String encodeBitmap(Bitmap bmp) {
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
	        byte[] byteArray = baos.toByteArray();
	        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
	        return encodedImage;
	    }

	    /**
	     * Connecting counts as available, so a link still being set up returns true; no active
	     * network returns false. Needs the ACCESS_NETWORK_STATE permission.
	     */
	    public static boolean isNetworkAvailable(final Context context) {
	        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	    }

}
