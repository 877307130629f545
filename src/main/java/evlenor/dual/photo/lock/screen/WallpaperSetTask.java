/*
 * Background task that saves the picture chosen in Couple_Photo as the background while a progress
 * dialog blocks input. onPreExecute shows a non-cancelable dialog on the UI thread; doInBackground
 * loads the image, records it in PhotoLockApplication and stores it as Base64 PNG text in
 * preferences; onPostExecute shows a success toast when a picture was saved and dismisses the
 * dialog.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

public class WallpaperSetTask extends AsyncTask<Void, Void, Void> {

	final Couple_Photo photo;
	int wallPosition;
	/**
	 * Set only after a picture is saved; AsyncTask makes the background write visible to
	 * onPostExecute, which uses it to decide on the toast.
	 */
	boolean changed;
	
	public WallpaperSetTask(Couple_Photo couple_Photo,
			int wallPos) {
		photo = couple_Photo;
		wallPosition = wallPos;
	}

	@SuppressLint({ "ClickableViewAccessibility", "CutPasteId" })
	protected Void applyWallpaper(Void... params) {
		
		// When this gives null, only mywallpaper is written and changed stays false, so no success
		// toast appears.
		Bitmap bitmap = Couple_Photo.loadBitmap(photo.selectedImage);

		// Written and committed before the bitmap check, so it is stored even when no picture is
		// saved.
		photo.editor.putInt("mywallpaper", 83);
		photo.editor.commit();

		if (bitmap != null) {

			PhotoLockApplication.selectedBitmap = bitmap;
			String bitmapString = PhotoLockApplication
					.encodeBitmap(PhotoLockApplication.selectedBitmap);
			photo.editor.putString("gallarypic", bitmapString);
			// wallpos is reset to 0 together with the new picture.
			photo.editor.putInt("wallpos", 0);
			photo.editor.commit();
			changed = true;
		}

		return null;
	}

	@SuppressLint({ "ClickableViewAccessibility", "InlinedApi" })
	protected void showResult(final Void result) {

		super.onPostExecute(result);

		// Any exception from the toast or the dismissal is swallowed.
		try {
			if (changed)
				Toast.makeText(photo,
						"Change Background Successfully !!",
						Toast.LENGTH_LONG).show();
			if (photo.progressDialog != null || photo.progressDialog.isShowing()) {
				photo.progressDialog.dismiss();
			}
		} catch (Exception e) {
			
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return applyWallpaper(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Kept on the Couple_Photo so showResult can dismiss it after the background work ends.
		photo.progressDialog = new ProgressDialog(photo);
		photo.progressDialog.setMessage("\tPlease Wait...");
		photo.progressDialog.setIndeterminate(true);
		// Not cancelable, so the user waits until onPostExecute dismisses it.
		photo.progressDialog.setCancelable(false);
		photo.progressDialog.show();
	}
}
