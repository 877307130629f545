/*
 * Waits about 200 ms off the UI thread, then empties the entered PIN, resets the four passcode
 * indicator views to the openpass image and clears the adapter's inputBusy flag.
 */
package evlenor.dual.photo.lock.screen;

import android.os.AsyncTask;

/**
 * Async task that waits briefly, then clears the entered PIN
 * and resets the passcode indicators.
 */
class UnlockResetTask extends AsyncTask<String, Void, String> {

    final LockPagerAdapter lockScreen;

    UnlockResetTask(LockPagerAdapter lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        // Two sleeps of 100 ms give a pause of about 200 ms. An interrupt only cuts one sleep
        // short, and the loop goes on.
        for (int i = 0; i < 2; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return "Executed";
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    /**
     * onPostExecute runs on the UI thread, where the views may be touched. inputBusy is reset
     * last, after the PIN and indicators.
     */
    @Override
    protected void onPostExecute(String result) {
        lockScreen.enteredPin = "";

        lockScreen.passcodeEffect0.setBackgroundResource(R.drawable.openpass);
        lockScreen.passcodeEffect1.setBackgroundResource(R.drawable.openpass);
        lockScreen.passcodeEffect2.setBackgroundResource(R.drawable.openpass);
        lockScreen.passcodeEffect3.setBackgroundResource(R.drawable.openpass);

        lockScreen.inputBusy = false;
    }
}
