/*
 * Opens the app link for a tapped list row: reads the row position from the view tag, records that
 * index and its link in the static AppLinkStore fields, then asks the adapter's activity to view
 * the link. A toast appears when no activity can handle it. Any other exception, such as a missing
 * tag or an index past the end of the list, is swallowed.
 */
package evlenor.dual.photo.lock.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ads.made.AppLinkStore;

class AppLinkClickListener implements View.OnClickListener {
    final AppListAdapter owner;

    AppLinkClickListener(AppListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag is the Integer position set in getView.
            AppLinkStore.selectedIndex = (Integer) view.getTag();
            AppLinkStore.selectedLink = (String) AppLinkStore.appLinks.get(
                    AppLinkStore.selectedIndex);

            // ACTION_VIEW on the parsed link lets the system pick a handler; when none exists,
            // startActivity throws ActivityNotFoundException.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinkStore.selectedLink));
            try {
                owner.owner
                        .startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(
                        owner.owner,
                        "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
        }
    }
}
