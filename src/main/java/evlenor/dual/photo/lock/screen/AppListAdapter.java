/*
 * Feeds a list view with one row per entry of the apps list given to the constructor, while each
 * row's icon URL comes from AppLinkStore.appIcons at the same position, so both lists must stay in
 * step. getView inflates a fresh row on every call and sizes its icon. It then starts an
 * asynchronous image load wired to the row's progress bar and tags the row with its position for
 * AppLinkClickListener.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ads.made.AppLinkStore;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {

    final AppListActivity owner;

    private ArrayList apps;

    public AppListAdapter(AppListActivity activity, ArrayList apps) {
        this.owner = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; rows look up their data by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            LayoutInflater inflater = (LayoutInflater) this.owner
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the custom layout/view
            convertView = inflater.inflate(R.layout.a0item, null);
        } catch (Exception e) {
            // If inflation fails, the incoming convertView, which may be null, is returned
            // unchanged.
            return convertView;
        }
        try {
            ImageView ivBitmapAppIcon = (ImageView) convertView.findViewById(R.id.appicon);
            // Width and height are the configured icon size divided by 3.1 and truncated, so a
            // size of 310 gives a 100-pixel square.
            ivBitmapAppIcon.getLayoutParams().width = (int) (LockAppConfig.iconSize / 3.1);
            ivBitmapAppIcon.getLayoutParams().height = (int) (LockAppConfig.iconSize / 3.1);

            ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.pb);
            ImageLoader.getInstance().displayImage((String) AppLinkStore.appIcons.get(position),
                    ivBitmapAppIcon, this.owner.imageOptions,
                    new ProgressImageListener(this, progressBar),
                    new ProgressUpdateListener(this, progressBar));

            // The position is boxed to an Integer, which AppLinkClickListener casts back to find
            // the link.
            convertView.setTag(position);
            convertView.setOnClickListener(new AppLinkClickListener(this));
        } catch (Exception e) {
        }
        return convertView;
    }
}
