/*
 * Loads the promoted app list in the background: it fetches a JSON feed from
 * LockAppConfig.tickToStartAdUrl and rebuilds the parallel link and icon lists in AppLinkStore.
 * Back on the UI thread, it asks the owning activity to refresh its list. The lists are replaced
 * before the feed is checked, so a null feed leaves them empty.
 */
package evlenor.dual.photo.lock.screen;

import android.os.AsyncTask;

import com.ads.made.AppLinkStore;
import com.ads.made.JsonFetcher;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListLoadTask extends AsyncTask<Object, Object, Object> {
    final AppListActivity owner;
    final String sourceFile;
    JSONArray apps;

    public AppListLoadTask(AppListActivity activity) {
        this.owner = activity;
        this.sourceFile = "AsyncTaskParseJson.java";
        this.apps = null;
    }

    protected String loadApps(String[] params) {
        try {
            JsonFetcher fetcher = new JsonFetcher();
            JSONObject feed = fetcher
                    .fetch(LockAppConfig.tickToStartAdUrl);
            AppLinkStore.appLinks = new ArrayList();
            AppLinkStore.appIcons = new ArrayList();
            if (feed != null) {
                this.apps = feed.getJSONArray("Applications");
                for (int i = 0; i < this.apps.length(); i++) {
                    JSONObject app = this.apps.getJSONObject(i);

                    // An entry whose ap_link matches detailsUrlAlt, ignoring case, is replaced by
                    // detailsUrl with pendingUrl as its icon; every other entry keeps its own link
                    // and icon.
                    if (LockAppConfig.detailsUrlAlt.equalsIgnoreCase(app.getString("ap_link"))) {
                        AppLinkStore.appLinks.add(LockAppConfig.detailsUrl);
                        AppLinkStore.appIcons.add(LockAppConfig.pendingUrl);
                    } else {
                        AppLinkStore.appLinks.add(app.getString("ap_link"));
                        AppLinkStore.appIcons.add(app.getString("ap_icon"));
                    }

                }
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop, and the entries added before it are kept.
            e.printStackTrace();
        }
        // Results travel through AppLinkStore, not through the task result.
        return null;
    }

    protected void onAppsLoaded(String result) {

        try {
            owner.refreshAppList();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Object doInBackground(Object... params) {
        // The varargs arrive as Object[]; copying them into a String[] throws ArrayStoreException
        // if any argument is not a String.
        return loadApps(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        onAppsLoaded((String) result);
    }


}
