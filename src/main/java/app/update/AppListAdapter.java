/*
 * Backs the app list on the update screens, mixing app rows with banner ads. allApps keeps the
 * plain app list for AppFilter, while displayList is what the ListView shows. displayList has an
 * ad placeholder at position 5 and at 20, 30, 40 onward. getItemViewType and getView use the same
 * position test, so those slots render AdManager's banner instead of the placeholder. The row
 * button and row body get click listeners bound to their position, which they use to read
 * displayList.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseAdapter implements Filterable
{
    /**
     * Copy of the constructor's list without ad placeholders; AppFilter searches it.
     */
    public List<AppInfo> allApps;
    /**
     * Set by AppFilter to a new list on each filtering pass; null until the first filter runs.
     */
    public ArrayList<AppInfo> filteredList;
    public List<AppInfo> displayList;
    public LayoutInflater inflater;

    public AdManager adManager;
    public Context context;
    public String type;

    public AppListAdapter(Context context, List<AppInfo> dataList, String type, FirebaseAnalytics TAG) {
        this.context = context;
        this.displayList = new ArrayList<>(dataList);
        this.allApps = new ArrayList<>(dataList);
        this.type = type;
        this.adManager = AdManager.getInstance();

        // Insert ad placeholders at position 5 and every tenth position after 10
        for (int i = 0; i < displayList.size(); i++) {
            // The loop bound grows as items are inserted, so positions count in the final list.
            // With 20 apps an item goes in at 5 (21 items), position 10 is skipped, and another
            // goes in at 20 (22 items).
            if (i != 0 && (i == 5 || (i % 10 == 0 && i > 10))) {
                displayList.add(i, createAdItem());
            }
        }
    }

    public static List setDisplayList(AppListAdapter adapter, List<AppInfo> displayList) {
        adapter.displayList = displayList;
        return displayList;
    }

    public static List<AppInfo> getDisplayList(AppListAdapter adapter) {
        return adapter.displayList;
    }

    public static AdManager getAdManager(AppListAdapter adapter) {
        return adapter.adManager;
    }

    public static ArrayList<AppInfo> getFilteredList(AppListAdapter adapter) {
        return adapter.filteredList;
    }

    public static List<AppInfo> getAllApps(AppListAdapter adapter) {
        return adapter.allApps;
    }

    public static String getType(AppListAdapter adapter) {
        return adapter.type;
    }

    public static Context getContext(AppListAdapter adapter) {
        return adapter.context;
    }

    public static ArrayList setFilteredList(AppListAdapter adapter, ArrayList filteredList) {
        adapter.filteredList = filteredList;
        return filteredList;
    }

    /**
     * Only fills a slot in displayList; getView shows a banner at these slots instead of reading
     * its fields.
     */
    public AppInfo createAdItem() {
        AppInfo temp = new AppInfo();
        temp.appName = "demo";
        temp.size = 1;
        temp.installDate = "demo";
        temp.sizeLabel = "demo";
        temp.packageName = "demo";
        temp.image = context.getResources().getDrawable(R.drawable.app_icon100);

        return temp;
    }

    @Override
    public int getCount() {
        return this.displayList.size();
    }

    @Override
    public Filter getFilter() {
        return new AppFilter(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for ad slots (5, 20, 30, ...) and 1 for app rows, so the ListView recycles app
        // rows only with other app rows. Position 10 is an app row because the test needs a
        // position above 10.
        return (position == 0 || position != 5 && (position % 10 != 0 || position <= 10)) ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ad slots return AdManager's banner for the Activity context and ignore convertView.
        // Because getItemViewType keeps banner views out of the app-row pool, the tag cast below
        // receives row views.
        if ((position == 0 || position != 5 && (position % 10 != 0 || position <= 10)) ? false : true) {
            System.out.println("checking viewType ADS");
            return getAdManager(this).getBannerView((Activity) this.context);
        }
        System.out.println("checking viewType List");
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            this.inflater = LayoutInflater.from(this.context);
            convertView = this.inflater.inflate(R.layout.updatedownloadedapplistview, parent, false);
            holder.imageView = convertView.findViewById(R.id.iconList);
            holder.appName = convertView.findViewById(R.id.listViewAppDisplay);
            holder.sizeText = convertView.findViewById(R.id.listViewApkSize);
            holder.installDate = convertView.findViewById(R.id.listViewInstallationDate);
            holder.actionButton = convertView.findViewById(R.id.listViewClickUpdate);
            holder.layout = convertView.findViewById(R.id.holeLayoutClick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imageView.setImageDrawable(displayList.get(position).image);
        holder.appName.setText(displayList.get(position).appName);

        holder.sizeText.setText(String.valueOf(displayList.get(position).sizeLabel));
        holder.installDate.setText(displayList.get(position).installDate);

        // Button text is set only for these two types; other types keep the layout's own text.
        if (type.equalsIgnoreCase("Update Found")) {
            System.out.println("here is button text change " + type);
            holder.actionButton.setText(context.getResources().getString(R.string.update_now));
        } else if (type.equalsIgnoreCase("_key_notification")) {
            System.out.println("here is button text change " + type);
            holder.actionButton.setText(context.getResources().getString(R.string.update_now));
        }

        // Fresh listeners are bound on every call, so a recycled row acts on its current position.
        holder.actionButton.setOnClickListener(new AppUpdateClickListener(this, position));
        holder.layout.setOnClickListener(new AppItemClickListener(this, position));
        return convertView;


    }

    /**
     * Rebuilds displayList from a copy of newItems, leaving the caller's list and allApps
     * untouched. It inserts ad placeholders by the constructor's rule before refreshing the
     * ListView.
     */
    public void replaceItems(List<AppInfo> newItems) {
        this.displayList = new ArrayList<>(newItems);
        for (int i = 0; i < displayList.size(); i++) {
            if (i != 0) {
                if (i == 5 || (i % 10 == 0 && i > 10)) {
                    displayList.add(i, createAdItem());
                }
            }
        }
        notifyDataSetChanged();
    }

    private class ViewHolder
    {
        public ImageView imageView;
        public TextView appName;
        public TextView sizeText;
        public TextView installDate;
        public Button actionButton;
        public LinearLayout layout;
    }

    /**
     * Reports true only when an active network exists and is connected; with no active network it
     * returns false.
     */
    public static boolean isNetworkAvailable(final AppListAdapter adapter)
    {
        ConnectivityManager connect = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
