/*
 * Lists status videos in a two-column grid once StatusLoader hands back files through
 * FileListCallback. onCreateView inflates the layout, starts the loader and creates
 * AppPreferences. onFilesReady keeps only the .mp4 files and sets the gallerybool preference to
 * whether their count equals preferences.getNewStatus(). It then stores the new count under
 * newstatus and binds the files to DashboardStoriesAdapter. A null or empty result shows the
 * no-status text instead.
 */
package app.gallery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drasator.shareall.R;

import app.media2.AppPreferences;
import app.media2.StatusLoader;

import app.listener2.FileListCallback;

import app.story.adapter.DashboardStoriesAdapter;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoStatusFragment extends Fragment implements FileListCallback {

    public AppPreferences preferences;
    public RecyclerView recyclerView;
    public TextView tv_no_status;


    @Override
    public void onFilesReady(ArrayList<File> files) {
        if (files != null && files.size() > 0){
            ArrayList<File> mp4files = new ArrayList<>();
            for (File file : files){
                // This is a case-sensitive suffix match, so names ending in .MP4 are excluded.
                if (file.getAbsolutePath().endsWith(".mp4")){
                    mp4files.add(file);
                }
            }


            // Example: with 2 stored and 4 found, gallerybool is set to false and 4 is stored; a
            // following call that finds 4 files sets it to true, since the count is unchanged.
            int newZalgoDigest = preferences.getNewStatus();
            if (newZalgoDigest == mp4files.size()) {
                preferences.editor.putBoolean("gallerybool", true);
                preferences.editor.commit();
            } else {
                preferences.editor.putBoolean("gallerybool", false);
                preferences.editor.commit();
            }

            preferences.editor.putInt("newstatus", mp4files.size());
            preferences.editor.commit();


            System.out.println(AppUtils.newStringBuilder("my mp4data fsdfsdfsad ").append(mp4files.size()).append(" ").append(preferences.getNewStatus()).toString());


             DashboardStoriesAdapter adapter = new DashboardStoriesAdapter(getActivity(),mp4files);
             RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
             recyclerView.setLayoutManager(layoutManager);
             recyclerView.setAdapter(adapter);

        }else {
            // A non-empty list that holds no .mp4 files does not reach this branch; it installs an
            // empty adapter instead.
            tv_no_status.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        ButterKnife.bind(view, view);
        // The callback reads recyclerView, tv_no_status and preferences, which are assigned just
        // below, so the results must arrive after onCreateView returns.
        new StatusLoader(this).load();
        recyclerView = view.findViewById(R.id.all_post);
        tv_no_status = view.findViewById(R.id.tv_no_status);
        preferences = new AppPreferences(getActivity());
        System.out.println(AppUtils.newStringBuilder("my mp4data fsdfsdfsad   ").append(preferences.getNewStatus()).toString());
        LinearLayout banner = (LinearLayout) view.findViewById(R.id.adsbanner);

        return view;
    }

}
