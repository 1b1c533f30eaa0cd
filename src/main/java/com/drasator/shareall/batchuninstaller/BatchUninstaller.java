/*
 * Shows the user-installed apps on the device and uninstalls the ones the user checks, one after
 * another, through the system uninstall screen. On create, a LoadAppsTask clears the list's
 * adapter and fills data on a worker thread. Its onPostExecute then sorts data by name and
 * attaches a new UninstallerAdapter. The activity, its adapter and the task all share the data
 * list. The adapter also keeps allApps so a search can narrow data and later restore it. A batch
 * runs through selectedApps and selectedIndex: the uninstall button launches the first delete
 * screen, and each call to proceedFurther drops the finished app and launches the next.
 */
package com.drasator.shareall.batchuninstaller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.uninstall.CancelClickListener;
import app.uninstall.EmptyClickListener;
import app.uninstall.ItemCheckListener;
import app.uninstall.PackageChangeCallback;
import app.uninstall.PackageChangeListener;
import app.uninstall.PackageRemovedReceiver;
import app.uninstall.SearchQueryListener;
import app.uninstall.SortOptionListener;

import com.app.share.util.SystemInfoUtil;
import com.drasator.shareall.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the uninstall, sort and refresh views, and as the item click
 * listener that toggles an app's checked state.
 */
public class BatchUninstaller extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    public ImageView refreshButton;
    public ImageView sortButton;
    public SystemInfoUtil systemInfoUtil;
    public RecyclerView list;
    public TextView uninstallButton;
    /**
     * Holds the rows currently shown; filterApps narrows it to search matches, while the adapter's
     * allApps keeps the full set.
     */
    public List<AppInfo> data = new ArrayList<>();
    public UninstallerAdapter adapter;
    public SearchView searchView;
    public PackageManager packageManager;
    public PackageRemovedReceiver packageChangeReceiver;
    public PackageChangeCallback uninstallCallback = new PackageChangeListener(this);
    public TextView noAppsText;
    /**
     * Index into sorting_options that the sort dialog shows as checked; setSortIndex writes it.
     */
    public int sortIndex;
    /**
     * Position in selectedApps of the app whose uninstall is in progress; it is reset to 0 at each
     * batch start and advanced by proceedFurther.
     */
    public int selectedIndex;
    /**
     * Snapshot of the checked apps taken when the uninstall button is pressed; the batch walks it
     * in the order of data at that moment.
     */
    public List<AppInfo> selectedApps = new ArrayList<>();
    /**
     * Counts the apps removed during the current batch, so the final refresh runs only if at least
     * one went.
     */
    public int removedCount;
    public String[] sorting_options = {"Name Ascending", "Name Descending",
        "Date Ascending", "Date Descending", "Size Ascending", "Size Descending"};
    public SimpleDateFormat dateFormatter;
    public static int COUNT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batch_uninstaller);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle(getApplicationContext().getResources().getString(R.string.batch_uninstaller));
        toolbar.setTitleTextColor(-1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        refreshButton = (ImageView) findViewById(R.id.ivRefresh);
        sortButton = (ImageView) findViewById(R.id.ivSort);
        systemInfoUtil = new SystemInfoUtil(BatchUninstaller.this);
        // Install dates render as day/month/year, for example 05/03/2021.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        list = (RecyclerView) findViewById(R.id.batchList);
        uninstallButton = (TextView) findViewById(R.id.uninstall);
        packageManager = getPackageManager();
        // The listener is set before register so the receiver has its callback before any
        // broadcast can reach it.
        packageChangeReceiver = new PackageRemovedReceiver();
        packageChangeReceiver.listener = uninstallCallback;
        packageChangeReceiver.register(BatchUninstaller.this);
        noAppsText = (TextView) findViewById(R.id.noApps);
        uninstallButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.adsbanner);
        linearlayout.addView(AdManager.getInstance().getBannerView(BatchUninstaller.this));
        new LoadAppsTask().execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when the receiver's registered flag is set.
        if (packageChangeReceiver.registered)
            unregisterReceiver(packageChangeReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println((new StringBuilder()).append("BatchUninstaller.onActivityResult ").append(" ").append(requestCode).append(" ").append(resultCode).append(" ").append(data).toString());
        // Unchecks every app of the batch that is still in data, so rows return unchecked once the
        // system screen closes; proceedFurther re-checks the apps still pending.
        Iterator iterator = selectedApps.iterator();
        do {
            if (!iterator.hasNext())
                break;
            AppInfo appinfo = (AppInfo) iterator.next();
            int i = this.data.indexOf(appinfo);
            if (i >= 0) {
                this.data.get(i).selected = false;
                adapter.notifyItemChanged(i);
            }
        } while (true);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Stores the adapter on the activity and returns the same object, so onPostExecute can assign
     * and attach it in one expression.
     */
    public static UninstallerAdapter setAdapter2(BatchUninstaller batchuninstaller, UninstallerAdapter uninstalleradapter) {
        batchuninstaller.adapter = uninstalleradapter;
        return uninstalleradapter;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("batch", view.getId());
        switch (view.getId()) {
            case R.id.uninstall:
                System.out.println((new StringBuilder()).append("RxBatch count is ").append(COUNT).toString());
                // Resets the batch state before collecting, so a new batch never continues a
                // previous one's index or count.
                removedCount = 0;
                selectedIndex = 0;
                selectedApps.clear();
                // Only apps in data are collected; a checked app that the current search hides is
                // left out of this batch.
                for (Iterator<AppInfo> iterator = data.iterator(); iterator.hasNext();) {
                    AppInfo appinfo = (AppInfo) iterator.next();
                    if (appinfo.selected)
                        selectedApps.add(appinfo);
                }

                if (selectedApps.size() == 0)
                    Toast.makeText(getApplicationContext(), "Please select apps", Toast.LENGTH_SHORT).show();
                else {
                    System.out.println("BatchUninstaller.onClick start uninstall");
                    System.out.println("BatchUninstaller.startUninstaller");
                    // With selectedIndex just reset to 0 and a non-empty list, this always
                    // launches only the first app; the rest are launched one at a time by
                    // proceedFurther.
                    if (selectedIndex < selectedApps.size())
                        startUninstallation(((AppInfo) selectedApps.get(selectedIndex)).packageName);
                }
                break;
            case R.id.ivSort:
                (new android.app.AlertDialog.Builder(this)).setTitle(R.string.sort_app).setSingleChoiceItems(sorting_options, sortIndex, new SortOptionListener(this)).setNegativeButton(android.R.string.cancel, new CancelClickListener(this)).create().show();
                break;

            case R.id.ivRefresh:
                new LoadAppsTask().execute(new Void[0]);
                break;
            default:
                break;
        }
    }

    public final void startUninstallation(String pkgName) {
        System.out.println("BatchUninstaller.startUnistallation");
        // For a package named com.example.app this builds the URI package:com.example.app, which
        // ACTION_DELETE uses to open that app's system uninstall screen.
        Uri pkgURI = Uri.parse((new StringBuilder()).append("package:").append(pkgName).toString());
        System.out.println((new StringBuilder()).append("BatchUninstaller.startUnistallation").append(pkgName).toString());
        Intent unInstallIntent = new Intent("android.intent.action.DELETE", pkgURI);
        System.out.println("BatchUninstaller.startUnistallation" + unInstallIntent);
        // onActivityResult does not check this request code or the result code.
        startActivityForResult(unInstallIntent, 4097);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_batch, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // search_src_text is the SearchView's inner text field, recoloured so the typed text and
        // hint show in white.
        EditText searchSrcTextView = (EditText) searchView.findViewById(R.id.search_src_text);
        searchSrcTextView.setTextColor(getResources().getColor(R.color.White));
        searchSrcTextView.setHintTextColor(getResources().getColor(R.color.White));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem));
        return true;
    }

    public static int setSortIndex(BatchUninstaller batchuninstaller, int i) {
        batchuninstaller.sortIndex = i;
        return i;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0x102002c) //ID_HOME
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long resId) {
        (this.data.get(position)).selected = !(this.data.get(position)).selected;
        // notify change
        adapter.notifyDataSetChanged();
    }

    /**
     * Row model for one app; equals matches on package name alone, so indexOf and remove find an
     * app even through a different AppInfo object.
     */
    public class AppInfo {
        public Drawable icon;
        public String name;
        public String date;
        /**
         * Formatted APK size, left null when the size could not be read or was 0.
         */
        public String size;
        public long apkSize;
        public boolean selected;
        /**
         * First install time in epoch milliseconds, or 0 when it could not be read.
         */
        public long installTime;
        public String packageName;


        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof AppInfo))
                return false;
            AppInfo appinfo = (AppInfo) obj;
            if (packageName.equals(appinfo.packageName))
                return true;
            else
                return false;
        }

    }

    /**
     * Orders apps by label ignoring case, so "apple" sorts before "Banana".
     */
    public class NameComparator implements Comparator {

        public NameComparator() {
            super();
        }

        @Override
        public int compare(Object compareObj1, Object compareObj2) {
            BatchUninstaller.AppInfo appinfo = (BatchUninstaller.AppInfo)compareObj1;
            BatchUninstaller.AppInfo appinfo1 = (BatchUninstaller.AppInfo)compareObj2;
            return appinfo.name.compareToIgnoreCase(appinfo1.name);
        }
    }

    /**
     * Binds rows from the activity's data list, not from allApps; allApps is only the source
     * filterApps rebuilds data from.
     */
    public class UninstallerAdapter extends RecyclerView.Adapter {

        public List<AppInfo> allApps;
        public BatchUninstaller uninstaller = BatchUninstaller.this;

        /**
         * allApps is a separate list holding the full set, less the apps uninstalled since, so
         * filterApps can rebuild data from it after data has been narrowed.
         */
        public UninstallerAdapter(List<AppInfo> apps) {
            allApps = new ArrayList<AppInfo>();
            allApps.addAll(apps);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.uninstaller_item, viewGroup, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            // Reads from the activity's data, so any change to data must be followed by a notify
            // call before the next bind.
            AppInfo appinfo = data.get(position);
            holder.getIcon(holder).setImageDrawable(appinfo.icon);
            holder.getLabel(holder).setText(appinfo.name);
            holder.getSize(holder).setText(appinfo.size);
            holder.getDate(holder).setText(appinfo.date);
            holder.getCheckBox(holder).setChecked(appinfo.selected);
            // The checkbox tag and the ItemCheckListener both carry the bound position, so a check
            // acts on the row at that index in data.
            holder.getCheckBox(holder).setTag(Integer.valueOf(position));
            ((CheckBox)holder.getCheckBox(holder)).setOnClickListener(new ItemCheckListener(this, position));
            holder.getLayout(holder).setOnClickListener(new EmptyClickListener(this));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Rebuilds data from allApps by case-insensitive substring match on the label; for example
         * "Ma" becomes "ma" and keeps both "Maps" and "Gmail". An empty query restores every app.
         */
        public void filterApps(String query) {
            query = query.toLowerCase(Locale.getDefault());
            data.clear();
            if (query.length() == 0) {
                data.addAll(this.allApps);
            } else {
                for (AppInfo app : allApps) {
                    String appName = app.name.toLowerCase(Locale.getDefault());
                    if (appName.contains(query)) {
                        data.add(app);
                    }
                }
            }
            // Swaps the list for the "no apps found" text when nothing matches, and swaps back
            // otherwise.
            if (data.size() == 0) {
                System.out.println("BatchUninstaller.onQueryTextChange ");
                list.setVisibility(View.GONE);
                noAppsText.setVisibility(View.VISIBLE);
                noAppsText.setText(R.string.no_apps_found);
            } else {
                list.setVisibility(View.VISIBLE);
                noAppsText.setVisibility(View.GONE);
            }
            // notify as the data is Changed
            notifyDataSetChanged();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView label;
            public TextView size;
            public TextView date;
            public CheckBox checkBox;
            public RelativeLayout layout;
            public AppViewHolder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.img_icon);
                label = (TextView) view.findViewById(R.id.txt_title);
                size = (TextView) view.findViewById(R.id.txt_size);
                date = (TextView) view.findViewById(R.id.txt_start_dont);
                checkBox = (CheckBox) view.findViewById(R.id.chk);
                layout = (RelativeLayout) view.findViewById(R.id.lay_bright_click);
            }

            public ImageView getIcon(AppViewHolder holder) {
                return holder.icon;
            }

            public TextView getLabel(AppViewHolder holder) {
                return holder.label;
            }
            public TextView getSize(AppViewHolder holder) {
                return holder.size;
            }
            public TextView getDate(AppViewHolder holder) {
                return holder.date;
            }
            public CheckBox getCheckBox(AppViewHolder holder) {
                return holder.checkBox;
            }

            public RelativeLayout getLayout(AppViewHolder holder) {
                return holder.layout;
            }
        }
    }

    /**
     * Static entry point that forwards to proceedFurther.
     */
    public static void proceedAfterRemoval(BatchUninstaller batchuninstaller) {
        batchuninstaller.proceedFurther();
    }

    /**
     * Finishes one step of the batch. For selected A, B, C with selectedIndex 0, it removes A from
     * data and allApps and moves to index 1. It then re-checks B and C and launches B's uninstall.
     * After C, selectedIndex is 3, which equals the size, so the batch stops.
     */
    public final void proceedFurther() {
        System.out.println((new StringBuilder()).append("BatchUninstaller.proceedFurther selected  ").append(selectedIndex).toString());
        // The current app is found by package name through AppInfo.equals.
        int j = data.indexOf(selectedApps.get(selectedIndex));
        System.out.println((new StringBuilder()).append("BatchUninstaller.proceedFurther data removed ").append(j).toString());
        data.remove(j);
        // Also dropped from allApps so that clearing or changing the search does not bring back
        // the removed app.
        adapter.allApps.remove(selectedApps.get(selectedIndex));
        // notify items removed 1 item have been removed
        adapter.notifyItemRangeRemoved(j, 1);
        removedCount++;
        selectedIndex++;
        for (int i = selectedIndex; i < selectedApps.size(); i++) {
            j = data.indexOf(selectedApps.get(i));
            System.out.println((new StringBuilder()).append("BatchUninstaller.proceedFurther pending ").append(i).append(" ").append(j).toString());
            // Pending apps hidden by the current search are not in data and are skipped here; they
            // stay in selectedApps and are still uninstalled in turn.
            if (j < 0)
                continue;
            (data.get(j)).selected = true;
            adapter.notifyItemChanged(j);
        }
        if (selectedIndex != selectedApps.size()) {
            startUninstallation(selectedApps.get(selectedIndex).packageName);
        } else {
            // Runs once, after the last app of a batch, and refreshes the whole list only if
            // something was removed.
            if (removedCount > 0) {
                Log.d("BatchUninstaller", "Hello proceedFurther ");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static accessors that expose the activity's fields to code holding only a reference to the
     * activity.
     */
    public static SearchView getSearchView(BatchUninstaller batchuninstaller) {
        return batchuninstaller.searchView;
    }

    public static List getData(BatchUninstaller batchuninstaller) {
        return batchuninstaller.data;
    }

    public static RecyclerView getList(BatchUninstaller batchuninstaller) {
        return batchuninstaller.list;
    }

    public static UninstallerAdapter getAdapter(BatchUninstaller batchuninstaller) {
        return batchuninstaller.adapter;
    }

    /**
     * Reloads the app list: clears the adapter and shows a progress dialog on the main thread,
     * fills data on a worker thread, then sorts and attaches a new adapter.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            // Created here and dismissed at the end of onPostExecute.
            progress = ProgressDialog.show(BatchUninstaller.this, null, "Please Wait...");
            // The worker thread empties and refills data, so no adapter may read it until
            // onPostExecute sets a new one.
            list.setAdapter(null);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            loadApps(BatchUninstaller.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void void1) {
            super.onPostExecute(void1);
            // A reload always comes back in name-ascending order; sortIndex is not consulted here.
            Collections.sort(data, new NameComparator());
            LinearLayoutManager mlayout = new LinearLayoutManager(getApplicationContext());
            list.setLayoutManager(mlayout);
            // Each load builds a new adapter whose allApps is a fresh copy of the reloaded data.
            RecyclerView.Adapter recycler_adapter = setAdapter2(BatchUninstaller.this, new UninstallerAdapter(data));
            list.setAdapter(recycler_adapter);
            // An empty result shows the "no apps found" text in place of the list.
            if (data.size() == 0) {
                list.setVisibility(View.GONE);
                noAppsText.setVisibility(View.VISIBLE);
                noAppsText.setText(R.string.no_apps_found);
            }
            progress.dismiss();
        }
    }

    public static void loadApps(BatchUninstaller uninstaller) {
        // This runs on the AsyncTask worker thread, while the list has no adapter. data is emptied
        // and refilled here, and it is sorted and attached to a new adapter only in onPostExecute
        // on the main thread.
        uninstaller.data.clear();
        PackageInfo packageInfo = null;
        // Each ResolveInfo is mapped to its package through the activity it names, and that
        // package's PackageInfo is fetched.
        Iterator<ResolveInfo> iterator = uninstaller.systemInfoUtil.getAllDownloadedApps().iterator();
        do {
            if (!iterator.hasNext())
                break;
            ResolveInfo resolveinfo = (ResolveInfo) iterator.next();
            try {
                packageInfo =
                        uninstaller.packageManager.getPackageInfo(resolveinfo.activityInfo.packageName, PackageManager.GET_META_DATA);

                if (packageInfo != null) {
                    // Keeps only packages that isSystemPackage rejects, and excludes this app's
                    // own package so it cannot uninstall itself.
                    if (uninstaller.systemInfoUtil.isSystemPackage(packageInfo.applicationInfo) == false && packageInfo.packageName.equals(uninstaller.getPackageName()) == false) {
                        AppInfo appinfo = uninstaller.new AppInfo();
                        appinfo.icon = packageInfo.applicationInfo.loadIcon(uninstaller.packageManager);
                        appinfo.packageName = packageInfo.packageName;
                        appinfo.name = packageInfo.applicationInfo.loadLabel(uninstaller.packageManager).toString();
                        try {
                            // firstInstallTime is in epoch milliseconds and is formatted with
                            // dateFormatter.
                            appinfo.installTime = packageInfo.firstInstallTime;
                            appinfo.date = uninstaller.dateFormatter.format((new Date(appinfo.installTime)));
                        } catch (Exception ne) {
                        } catch (NoSuchFieldError _ex) {
                            // Falls back to no install time and an empty date when the
                            // firstInstallTime field is absent at run time.
                            appinfo.installTime = 0;
                            appinfo.date = "";
                        }
                        try {
                            // The size is the byte length of the APK at sourceDir, read through
                            // its file channel.
                            appinfo.apkSize = (new FileInputStream(packageInfo.applicationInfo.sourceDir)).getChannel().size();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception fe) {
                        }
                        // Only a positive size is formatted; otherwise size stays null.
                        if (appinfo.apkSize > 0L)
                            appinfo.size = uninstaller.systemInfoUtil.getFormattedSize(appinfo.apkSize);

                        uninstaller.data.size();
                        uninstaller.data.add(appinfo);
                    }
                }
            } catch (PackageManager.NameNotFoundException nne) {
                // A package that cannot be found is skipped, and the loop moves on to the next
                // entry.
                nne.printStackTrace();
            } catch (Exception e) {
            }
        } while (true);
    }

}
