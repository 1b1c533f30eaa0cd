/*
 * Shows images from a fixed folder on external storage as a sectioned grid, with one section per
 * run of same-day items. Both onCreateView and onResume start a LoadStoriesTask, so a first
 * display runs two of them. doInBackground calls loadSections off the main thread, and
 * onPostExecute builds a fresh GalleryStoryAdapter over the result and swaps it into the
 * RecyclerView. The static accessors hand the task the fragment's fields, and autoLoad and
 * filterEnabled decide whether footers and empty-section headers are shown.
 */
package app.gallery.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.util.AppUtils;

import app.story.adapter.GalleryStoryAdapter;

import app.media2.MediaLoader;

import com.telnevia.whatsappstatus.helper.MediaData;
import com.drasator.shareall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WsappGalleryFragment extends Fragment  {

    public GalleryStoryAdapter adapter;
    public boolean autoLoad;
    public TextView emptyView;
    public boolean filterEnabled;
    public RecyclerView recyclerView;
    /**
     * autoLoad starts true, so footers are shown; filterEnabled keeps its default of false, so
     * headers of empty sections are hidden.
     */
    public WsappGalleryFragment() {
        new ArrayList();
        this.autoLoad = true;
    }

    /**
     * Splits the output of MediaLoader.listImages into sections keyed 0, 1, 2 and so on in list
     * order. A new section starts whenever MediaLoader.isSameDay says an item's date does not
     * match day_name. Only items that matched go into listholder, which is only logged. Example,
     * if the first date does not match the starting value: dates A, A, B give {0: [], 1: [A, A],
     * 2: [B]}. An empty list returns an empty map.
     */
    public static HashMap loadSections(WsappGalleryFragment wsappgalleryfragment) {
        List list;
        HashMap holder = new HashMap();

        wsappgalleryfragment.getActivity();
        list = MediaLoader.listImages(Environment.getExternalStorageDirectory() + "/TECH_ShareGO/WhatsApp story ");


        Integer array = 0;
        // This starting value is compared with the first item's date; a first item that does not
        // match closes the still-empty list under key 0.
        String day_name = Long.toString(System.currentTimeMillis());
        List<MediaData> finalsections = new ArrayList<>();
        List<MediaData> listholder = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            if (MediaLoader.isSameDay(day_name, ((MediaData) list.get(i)).date)) {
                finalsections.add((MediaData) list.get(i));
                listholder.add((MediaData) list.get(i));

            } else {
                // Closes the current section before starting the next one. day_name then switches
                // to this item's date, so the items that follow are compared against it.
                holder.put(array, finalsections);
                array = array + 1;
                finalsections = new ArrayList<>();
                finalsections.add((MediaData) list.get(i));
                day_name = ((MediaData) list.get(i)).date;

            }


            // The last section is never closed by a non-matching item, so it is stored here after
            // the final item.
            if (i == list.size() - 1) {
                holder.put(array, finalsections);

            }
        }
        AppUtils.printListSize(listholder, AppUtils.newStringBuilder("here is the final size owngallery "), System.out);

        System.out.println(AppUtils.newStringBuilder("here is the final size holderasdf ").append(holder.size()).toString());


        return holder;
    }

    public static RecyclerView getRecyclerView(WsappGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.recyclerView;
    }

    public static boolean isFilterEnabled(WsappGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.filterEnabled;
    }

    public static boolean isAutoLoad(WsappGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.autoLoad;
    }

    public static TextView getEmptyView(WsappGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.emptyView;
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.gallary_wsapp, viewGroup, false);
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_View);
        this.emptyView = (TextView) view.findViewById(R.id.txt_noitem);


        LoadStoriesTask loadStoriesTask = new LoadStoriesTask();
        loadStoriesTask.execute(new Void[0]);

        LinearLayout banner = (LinearLayout) view.findViewById(R.id.adsbanner);

        return view;
    }


    public void onResume() {
        super.onResume();

        LoadStoriesTask loadStoriesTask = new LoadStoriesTask();
        loadStoriesTask.execute(new Void[0]);

    }

    /**
     * Runs loadSections on a background thread and applies the result on the main thread.
     */
    private class LoadStoriesTask extends AsyncTask<Void, Void, HashMap> {
        public LoadStoriesTask() {
        }


        public HashMap doInBackground(Void... voidArr) {
            return WsappGalleryFragment.loadSections(WsappGalleryFragment.this);
        }

        public void onPostExecute(HashMap hashMap) {
            super.onPostExecute(hashMap);
            // Stops once the fragment is no longer attached, because getActivity would return null
            // and getResources would throw.
            if (!WsappGalleryFragment.this.isAdded()) {
                return;
            }
            WsappGalleryFragment.this.adapter = new GalleryStoryAdapter(hashMap, WsappGalleryFragment.this.getActivity(), WsappGalleryFragment.this);
            // The span count comes from the dashboard_list_span integer resource, so it can differ
            // by configuration.
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(WsappGalleryFragment.this.getActivity(), WsappGalleryFragment.this.getResources().getInteger(R.integer.dashboard_list_span));
            WsappGalleryFragment.getRecyclerView(WsappGalleryFragment.this).setLayoutManager(gridlayoutmanager);
            // The adapter is given the same GridLayoutManager so it can make header and footer
            // rows span the full width.
            WsappGalleryFragment.this.adapter.setLayoutManager(gridlayoutmanager);
            WsappGalleryFragment.this.adapter.shouldShowHeadersForEmptySections(WsappGalleryFragment.isFilterEnabled(WsappGalleryFragment.this));
            WsappGalleryFragment.this.adapter.shouldShowFooters(WsappGalleryFragment.isAutoLoad(WsappGalleryFragment.this));

            WsappGalleryFragment.getRecyclerView(WsappGalleryFragment.this).setAdapter(WsappGalleryFragment.this.adapter);

            // The map is empty only when listImages returned no items.
            if (hashMap.size() == 0) {
                WsappGalleryFragment.getEmptyView(WsappGalleryFragment.this).setVisibility(View.VISIBLE);
            } else
                WsappGalleryFragment.getEmptyView(WsappGalleryFragment.this).setVisibility(View.GONE);


            System.out.println(AppUtils.newStringBuilder("here is the final size my gallery adap image ").append(hashMap.size()).toString());
        }

    }

}
