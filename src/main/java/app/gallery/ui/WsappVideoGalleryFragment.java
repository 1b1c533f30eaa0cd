/*
 * Shows videos from the same external-storage folder as a sectioned grid through GalleryAdapter,
 * with one section per run of same-day items. Each onResume registers messageReceiver for the
 * "custom-event-name" local broadcast. It then opens VideoActivity if a broadcast has set
 * receivedMessage, or otherwise starts LoadVideoStoriesTask, which builds the sections off the
 * main thread and installs a new adapter. onCreateView only finds views and stores the Activity in
 * context, which onResume needs, so the two must run in that order. onDestroy unregisters the
 * receiver.
 */
package app.gallery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import app.util.AppUtils;

import app.media2.MediaLoader;

import com.telnevia.whatsappstatus.helper.MediaData;
import com.telnevia.whatsappstatus.video.VideoActivity;
import com.drasator.shareall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WsappVideoGalleryFragment extends Fragment  {

    public GalleryAdapter adapter;
    public boolean autoLoad;
    public Context context;
    public TextView emptyView;
    public boolean filterEnabled;
    public RecyclerView recyclerView;
    public boolean receivedMessage;
    /**
     * autoLoad starts true, so the adapter shows footers; filterEnabled stays false, so empty
     * sections get no header.
     */
    public WsappVideoGalleryFragment() {
        new ArrayList();
        this.autoLoad = true;
    }

    /**
     * Groups the output of MediaLoader.listVideos in the same way as
     * WsappGalleryFragment.loadSections. A new section under the next integer key starts whenever
     * MediaLoader.isSameDay says an item's date differs from day_name, and the final section is
     * stored after the last item. Example, if the first date does not match the starting value:
     * dates A, B, B give {0: [], 1: [A], 2: [B, B]}. An empty list gives an empty map.
     */
    public static HashMap loadVideoSections(WsappVideoGalleryFragment wsappgalleryfragment) {
        List list;
        HashMap holder = new HashMap();

        wsappgalleryfragment.getActivity();
        list = MediaLoader.listVideos(Environment.getExternalStorageDirectory() + "/TECH_ShareGO/WhatsApp story ");

        System.out.println(AppUtils.newStringBuilder("m galler final list is hereqwqwqw ").append(list.size()).toString());

        Integer array = 0;
        // The current time as a string serves only as the comparison value for the first item;
        // day_name switches to a real item date at the first mismatch.
        String day_name = Long.toString(System.currentTimeMillis());
        List<MediaData> finalsections = new ArrayList<>();
        List<MediaData> listholder = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            if (MediaLoader.isSameDay(day_name, ((MediaData) list.get(i)).date)) {
                finalsections.add((MediaData) list.get(i));
                listholder.add((MediaData) list.get(i));

            } else {
                holder.put(array, finalsections);
                array = array + 1;
                finalsections = new ArrayList<>();
                finalsections.add((MediaData) list.get(i));
                day_name = ((MediaData) list.get(i)).date;

            }


            if (i == list.size() - 1) {
                holder.put(array, finalsections);

            }

        }
        AppUtils.printListSize(listholder, AppUtils.newStringBuilder("here is the final size owngallery "), System.out);
        // After the loop, finalsections holds the last section, so this logs that section's size.
        AppUtils.printListSize(finalsections, AppUtils.newStringBuilder("here is the final size holder "), System.out);

        return holder;
    }

    public static RecyclerView getRecyclerView(WsappVideoGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.recyclerView;
    }

    public static boolean isFilterEnabled(WsappVideoGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.filterEnabled;
    }

    public static boolean isAutoLoad(WsappVideoGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.autoLoad;
    }

    public static TextView getEmptyView(WsappVideoGalleryFragment wsappgalleryfragment) {
        return wsappgalleryfragment.emptyView;
    }



    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Stored for onResume, which registers the receiver with it; in the Fragment lifecycle,
        // onCreateView runs before onResume.
        this.context= getActivity();

        View view = layoutInflater.inflate(R.layout.video_fragment, viewGroup, false);
         ImageView shareImage = (ImageView) view.findViewById(R.id.share);
        ImageView deleteImage = (ImageView) view.findViewById(R.id.deleteimg);
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_View);
        this.emptyView = (TextView) view.findViewById(R.id.txt_noitem);
        LinearLayout banner = (LinearLayout) view.findViewById(R.id.adsbanner);

        return view;
    }


    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume; getActivity must still return the Activity at
        // this point.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.messageReceiver);
    }


    // Our handler for received Intents. This will be called whenever an Intent
    // with an action named "custom-event-name" is broadcasted.
    public BroadcastReceiver messageReceiver = new StatusMessageReceiver(this);

    public void onResume() {
        super.onResume();

        // Registered with the Activity stored in onCreateView. Broadcasts that arrive while it is
        // registered set receivedMessage through StatusMessageReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.messageReceiver,
                new IntentFilter("custom-event-name"));

        // The flag is only checked here, so a broadcast takes effect at the next resume. It is
        // cleared after the player opens, so the following resume reloads the list instead.
        if (this.receivedMessage) {
            // Opens the player with a video extra of "0", and no load runs on this resume.
            startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("video", "0"), null);
            this.receivedMessage = false;
        } else {
            LoadVideoStoriesTask loadStoriesTask = new LoadVideoStoriesTask();
            loadStoriesTask.execute(new Void[0]);
        }

    }


    private class LoadVideoStoriesTask extends AsyncTask<Void, Void, HashMap> {
        public LoadVideoStoriesTask() {
        }


        public HashMap doInBackground(Void... voidArr) {
            return WsappVideoGalleryFragment.loadVideoSections(WsappVideoGalleryFragment.this);
        }

        public void onPostExecute(HashMap hashMap) {
            super.onPostExecute(hashMap);
            // Returns early once the fragment is detached, since getActivity would then return
            // null.
            if (!WsappVideoGalleryFragment.this.isAdded()) {
                return;
            }
            // Each completed load creates a new adapter over the fresh map, which replaces the
            // previous adapter.
            WsappVideoGalleryFragment.this.adapter = new GalleryAdapter(hashMap, WsappVideoGalleryFragment.this.getActivity(), WsappVideoGalleryFragment.this);
            // Uses a fixed two-column span, unlike the resource-based span of the image gallery.
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(WsappVideoGalleryFragment.this.getActivity(),2);
            WsappVideoGalleryFragment.getRecyclerView(WsappVideoGalleryFragment.this).setLayoutManager(gridlayoutmanager);
            // Shared with the adapter so that headers and footers can span both columns.
            WsappVideoGalleryFragment.this.adapter.setLayoutManager(gridlayoutmanager);
            WsappVideoGalleryFragment.this.adapter.shouldShowHeadersForEmptySections(WsappVideoGalleryFragment.isFilterEnabled(WsappVideoGalleryFragment.this));
            WsappVideoGalleryFragment.this.adapter.shouldShowFooters(WsappVideoGalleryFragment.isAutoLoad(WsappVideoGalleryFragment.this));

             WsappVideoGalleryFragment.getRecyclerView(WsappVideoGalleryFragment.this).setAdapter(WsappVideoGalleryFragment.this.adapter);

            // The map is empty only when listVideos returned nothing; the empty-text view is shown
            // in that case and hidden otherwise.
            if (hashMap.size() == 0) {
                WsappVideoGalleryFragment.getEmptyView(WsappVideoGalleryFragment.this).setVisibility(View.VISIBLE);
            } else
                WsappVideoGalleryFragment.getEmptyView(WsappVideoGalleryFragment.this).setVisibility(View.GONE);


            System.out.println(AppUtils.newStringBuilder("here is the final size my gallery adap ").append(hashMap.size()).toString());
        }

    }

}
