/*
 * Lists status images in a two-column grid once StatusLoader returns files through
 * FileListCallback. onCreateView inflates the layout and starts the loader. onFilesReady keeps
 * only the .jpg files and records in AppPreferences whether the image count is unchanged since the
 * last call. It then shows the files with DashboardStoriesAdapter, or shows the no-status text
 * when nothing came back.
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

import java.io.File;
import java.util.ArrayList;

public class ImageStatusFragment extends Fragment implements FileListCallback {

    public AppPreferences preferences;
    public RecyclerView recyclerView;
    public TextView tv_no_status;



    @Override
    public void onFilesReady(ArrayList<File> files) {
        if (files != null && files.size() > 0){
            ArrayList<File> imagefiles = new ArrayList<>();
            for (File file : files){
                // endsWith is case-sensitive, so names ending in .JPG or .jpeg are left out.
                if (file.getAbsolutePath().endsWith(".jpg")){
                    imagefiles.add(file);
                }
            }

            // This is the count saved by the previous call, or 0 if there is none. Example: with 3
            // saved and 5 found now, gallerybool_image is set to false and 5 is saved; a later
            // call that finds 5 again sets it to true.
            int newZalgoDigest = preferences.preferences.getInt("newstatus_image", 0);
            if (newZalgoDigest == imagefiles.size()) {
                preferences.editor.putBoolean("gallerybool_image", true);
                preferences.editor.commit();
            } else {
                preferences.editor.putBoolean("gallerybool_image", false);
                preferences.editor.commit();
            }

            preferences.editor.putInt("newstatus_image", imagefiles.size());
            preferences.editor.commit();


            DashboardStoriesAdapter adapter = new DashboardStoriesAdapter(getActivity(),imagefiles);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        } else {
            // Only a null or empty list reaches this branch. A non-empty list with no .jpg files
            // still installs an empty adapter and leaves this text hidden.
            tv_no_status.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
        ButterKnife.bind(view, view);
        // onFilesReady uses recyclerView, tv_no_status and preferences, which are assigned after
        // this call, so it relies on the results arriving after onCreateView returns.
        new StatusLoader(this).load();
        recyclerView = view.findViewById(R.id.all_post);
        tv_no_status = view.findViewById(R.id.tv_no_status);
        preferences = new AppPreferences(getActivity());

        LinearLayout banner = (LinearLayout) view.findViewById(R.id.adsbanner);

        return view;
    }

    }
