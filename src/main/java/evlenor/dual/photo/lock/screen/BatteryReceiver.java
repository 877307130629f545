/*
 * Receives battery broadcasts and shows a matching icon and the level as a percentage in the pager
 * activity's battery views. When the device is plugged in, the charging icon is shown at every
 * level. Otherwise the level picks one of seven icons by band. The receiver only reads intent
 * extras and writes to views owned by the activity, so batteryImage and batteryText must be set
 * before a broadcast arrives.
 */
package evlenor.dual.photo.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;

/**
 * Broadcast receiver that monitors battery level changes.
 * Updates the battery icon and percentage text displayed on the lock screen.
 */
class BatteryReceiver extends BroadcastReceiver {

    final PagerActivity pagerActivity;

    BatteryReceiver(PagerActivity pagerActivity) {
        this.pagerActivity = pagerActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level extra defaults to 0, which falls into the lowest band and shows 0%.
        int bLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        // EXTRA_PLUGGED is 0 on battery and a nonzero power-source code when plugged in. A missing
        // extra counts as unplugged.
        int pluggedState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

        // Bands are below 10, 10–19, 20–34, 35–49, 50–69, 70–89 and 90–100, mapped to battery1
        // through battery6 and battery_full. For example, a level of 42 fails the first three
        // tests and lands on battery4.
        if (pluggedState == 0) {
            if (bLevel < 10) {
                // The drawable is cast to BitmapDrawable to get its bitmap, so every battery
                // resource must be a bitmap image; a shape or vector drawable would throw
                // ClassCastException.
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery1)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                // The text shows the raw level, not the level scaled by EXTRA_SCALE, so it is a
                // true percentage only when the scale is 100.
                pagerActivity.batteryText.setText(bLevel + "%");
            } else if (bLevel >= 10 && bLevel < 20) {
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery2)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            } else if (bLevel >= 20 && bLevel < 35) {
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery3)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            } else if (bLevel >= 35 && bLevel < 50) {
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery4)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            } else if (bLevel >= 50 && bLevel < 70) {
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery5)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            } else if (bLevel >= 70 && bLevel < 90) {
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery6)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            } else if (bLevel >= 90 && bLevel <= 100) {
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery_full)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            } else {
                // Only a level above 100 reaches this branch, since every negative value is caught
                // by the first band. It reuses the battery4 icon.
                Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                        R.drawable.battery4)).getBitmap();

                pagerActivity.batteryImage.setImageBitmap(bBitmap);

                pagerActivity.batteryText.setText(bLevel + "%");
            }
        } else {
            // While charging, one icon is shown for every level, but the percentage text is still
            // updated.
            Bitmap bBitmap = ((BitmapDrawable) pagerActivity.context.getResources().getDrawable(
                    R.drawable.battery_charg)).getBitmap();

            pagerActivity.batteryImage.setImageBitmap(bBitmap);

            pagerActivity.batteryText.setText(bLevel + "%");
        }
    }
}
