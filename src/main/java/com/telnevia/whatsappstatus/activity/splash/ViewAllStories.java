/*
 * Shows every status file that StatusLoader returns in a three-column grid, or shows a no-status
 * label when none come back. onCreate inflates the layout, binds recyclerView and tv_no_status
 * through ViewAllStories_ViewBinding, and then starts the loader with this activity as its
 * FileListCallback. The grid is built in onFilesReady.
 */
package com.telnevia.whatsappstatus.activity.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

import app.story.StoryBaseActivity;
import app.story.adapter.DashboardStoriesAdapter;
import app.media2.StatusLoader;
import app.listener2.FileListCallback;

import java.io.File;
import java.util.ArrayList;

public class ViewAllStories extends StoryBaseActivity implements FileListCallback {

    public RecyclerView recyclerView;

    public TextView tv_no_status;

    @Override
    public void onFilesReady(ArrayList<File> filesList) {
        // A null list and an empty list take the same path: no adapter is set and only the label
        // is made visible.
        if (filesList != null && filesList.size() > 0) {
            DashboardStoriesAdapter dashboardStoriesAdapter = new DashboardStoriesAdapter(this, filesList);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(dashboardStoriesAdapter);
        } else {
            this.tv_no_status.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_stories);
       // Binding must follow setContentView so the views exist. It must come before load() so
       // recyclerView is set before onFilesReady uses it.
       ButterKnife.bind(this);
        new StatusLoader(this).load();
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsbanner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
