package evlenor.dual.photo.lock.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.ads.made.AppLinkStore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Start screen: a grid of "more apps" icons loaded by AppListLoadTask, and Start, Rate and More
 * buttons. Start may first show an interstitial; Back asks before leaving.
 */
public class AppListActivity extends Activity {

    DisplayImageOptions imageOptions;
    GridView appGrid;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist);

        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        LockAppConfig.iconSize = getResources().getDisplayMetrics().widthPixels;

        appGrid = (GridView) findViewById(R.id.appGrid);
        appGrid.setAdapter(new AppListAdapter(this, AppLinkStore.appLinks));

        findViewById(R.id.btnStart).setOnClickListener(new StartMainListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.btnMore).setOnClickListener(new SearchStoreListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdClosedListener2(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        if (LockAppConfig.isNetworkAvailable(this)) {
            new AppListLoadTask(this).execute();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.nointernet);
            dialog.findViewById(R.id.btnClose).setOnClickListener(new CloseDialogListener2(this, dialog));
            dialog.show();
        }
    }

    /** Binds the grid to the lists AppListLoadTask has just rebuilt. */
    void refreshAppList() {
        appGrid.setAdapter(new AppListAdapter(this, AppLinkStore.appLinks));
    }

    /** Shows a loaded interstitial instead of starting (false), or lets the start go ahead (true). */
    boolean checkStartAllowed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return false;
        }
        return true;
    }

    /** Loads the next interstitial after the main screen was opened. */
    void afterStartMain() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** The interstitial was closed: open the main screen. */
    void onAdDismissed() {
        startActivity(new Intent(this, MainLockActivity.class));
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new FinishActivityListener(this))
                .setNegativeButton("No", new DismissOnCancelListener(this))
                .show();
    }
}
