/*
 * Shows the user's status files on a dashboard: up to nine circular preview slots plus a
 * two-column grid of every file the loader returns. onCreateView inflates and binds the layout,
 * creates the lists and the preferences helper, starts StatusLoader with this fragment as its
 * FileListCallback, and wires the buttons and slot listeners. onFilesReady compares the file count
 * with the last stored count and posts a MediaItemId event when it grew. It then copies .jpg and
 * .mp4 files into mediaFiles and allFiles and fills the slots from them. onResume redraws the
 * first six slots from those lists and syncs two preference flags.
 */
package com.telnevia.whatsappstatus.v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telnevia.whatsappstatus.activity.OwnGallary;
import com.telnevia.whatsappstatus.activity.SettingFragmentActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import app.media2.AppPreferences;
import app.media2.MediaItemId;
import app.status.click.OwnGallerySavedFolderClickListener;
import app.status.click.StatusItemClickListener0;
import app.status.click.StatusItemClickListener1;
import app.status.click.StatusItemClickListener2;
import app.status.click.StatusItemClickListener3;
import app.status.click.StatusItemClickListener4;
import app.status.click.StatusItemClickListener5;
import app.status.click.StatusItemClickListener6;
import app.status.click.StatusItemClickListener7;
import app.status.click.StatusItemClickListener8;
import app.status.click.StoryViewClickListener;
import app.media2.StatusLoader;
import app.listener2.FileListCallback;
import app.story.adapter.DashboardStoriesAdapter;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StoryFragmentV2 extends Fragment implements FileListCallback {
    /**
     * Holds the same contents in the same order as mediaFiles, because onFilesReady appends to
     * both together. onResume relies on this when it takes an entry from one list and its video
     * thumbnail from the other at the same index.
     */
    public ArrayList<File> allFiles;

    public RecyclerView mRecyclerView;

    /**
     * Holds only the .jpg and .mp4 files from the loaded list, in loader order; index 0 feeds slot
     * 1 and index 8 feeds slot 9.
     */
    public ArrayList<File> mediaFiles;

    /**
     * Gives access to the preferences that hold the last seen file count and the download flag. It
     * is created in onCreateView before the loader starts.
     */
    public AppPreferences prefHelper;
    /**
     * Its background switches between saved_active and saved_inactive in onResume.
     */
    public ImageView downloadButton;

    public FloatingActionButton downloadStatusButton;

    /**
     * Circular preview for slot 1 (file index 0); main_circular2 to main_circular9 follow for
     * indexes 1 to 8. None of them is assigned in this class's methods, so they depend on
     * ButterKnife.bind.
     */
    public ImageView main_circular1;

    public ImageView main_circular2;

    public ImageView main_circular3;

    public ImageView main_circular4;

    public ImageView main_circular5;

    public ImageView main_circular6;

    public ImageView main_circular7;

    public ImageView main_circular8;

    public ImageView main_circular9;

    /**
     * Shown over slot 1 when its file is a video and set INVISIBLE when it is an image.
     * videoBg2Layout to videoBg9Layout do the same for slots 2 to 9.
     */
    public LinearLayout videoBg1Layout;

    public LinearLayout videoBg2Layout;

    public LinearLayout videoBg3Layout;

    public LinearLayout videoBg4Layout;

    public LinearLayout videoBg5Layout;

    public LinearLayout videoBg6Layout;

    public LinearLayout videoBg7Layout;

    public LinearLayout videoBg8Layout;

    public LinearLayout videoBg9Layout;

    /**
     * Outer container for slot 1, made visible together with main_circular1 once that slot has a
     * file. Each other container matches its numbered slot.
     */
    public RelativeLayout linBg1Container;

    public RelativeLayout linBg2Container;

    public RelativeLayout linBg3Container;

    public RelativeLayout linBg4Container;

    public RelativeLayout linBg5Container;

    public RelativeLayout linBg6Container;

    public RelativeLayout linBg7Container;

    public RelativeLayout linBg8Container;

    public RelativeLayout linBg9Container;

    /**
     * Made visible when the loaded list is empty.
     */
    public TextView tv_no_status;

    /**
     * Opens the full list through StoryViewClickListener.
     */
    public TextView tv_viewAll;

    /**
     * The listed statuses in slot order; the slot listeners open the file at their index.
     */
    public static ArrayList<File> getAllFiles(StoryFragmentV2 fragment) {
        return fragment.allFiles;
    }

    @Override
    public void onFilesReady(ArrayList<File> filesList) {
        // A null list returns before anything changes: the stored count, the slots and the grid
        // all stay as they were.
        if (filesList == null) {
            return;
        }
        // Post an event when more statuses are found than the stored count
        if (filesList.size() > this.prefHelper.preferences.getInt("_selected_pos", 0)) {
            // For example, a stored count of 3 and a new list of 5 gives 5 > 3, so the event goes
            // out. The count then becomes 5, and a later list of 5 posts nothing. With the default
            // of 0, any non-empty first list posts the event.
            Log.d("StoryFragmentV2", "Hello onHelperFinished grather");
            EventBus.getDefault().post(new MediaItemId(7777L));
        }
        // The count is stored even when it fell. After a drop from 5 to 2, a later list of 4 posts
        // the event again.
        this.prefHelper.editor.putInt("_selected_pos", filesList.size());
        // commit() writes synchronously, so the new count is saved before the slots are built.
        this.prefHelper.editor.commit();
        // Slots are filled only while the fragment is attached; the grid below is built either
        // way, using getContext().
        if (filesList.size() > 0 && getActivity() != null) {
            // Each file is tested against both extensions. For example, [a.jpg, b.txt, c.mp4]
            // gives mediaFiles and allFiles of [a.jpg, c.mp4], so slot 1 shows an image, slot 2
            // shows a video, and slots 3 to 9 are left as they were.
            for (int i = 0; i < filesList.size(); i++) {
                if (AppUtils.fileNameEndsWith(filesList.get(i), ".jpg")) {
                    this.mediaFiles.add(filesList.get(i));
                    this.allFiles.add(filesList.get(i));
                }
                if (AppUtils.fileNameEndsWith(filesList.get(i), ".mp4")) {
                    this.mediaFiles.add(filesList.get(i));
                    this.allFiles.add(filesList.get(i));
                }
            }
            // Each slot block below needs mediaFiles to hold more entries than its zero-based
            // index: slot 1 needs one file and slot 9 needs nine. Files past the ninth get no
            // slot.
            if (this.mediaFiles != null && this.mediaFiles.size() > 0) {
                this.main_circular1.setVisibility(View.VISIBLE);
                this.linBg1Container.setVisibility(View.VISIBLE);
                // For a video, the rounded mini thumbnail becomes the view's background and the
                // video marker is shown. Picasso below then loads the file itself into the same
                // view for both kinds.
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(0), ".mp4")) {
                    this.videoBg1Layout.setVisibility(View.VISIBLE);
                    this.main_circular1
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(0).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space in the layout.
                    this.videoBg1Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(0).getAbsoluteFile()).into(this.main_circular1);
            }
            // Slot 2 uses file index 1 and follows the same steps as slot 1.
            if (this.mediaFiles != null && this.mediaFiles.size() > 1) {
                this.main_circular2.setVisibility(View.VISIBLE);
                this.linBg2Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(1), ".mp4")) {
                    this.videoBg2Layout.setVisibility(View.VISIBLE);
                    this.main_circular2
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(1).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg2Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(1).getAbsoluteFile()).into(this.main_circular2);
            }
            // Slot 3 reads index 2 and needs at least three matching files.
            if (this.mediaFiles != null && this.mediaFiles.size() > 2) {
                this.main_circular3.setVisibility(View.VISIBLE);
                this.linBg3Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(2), ".mp4")) {
                    this.videoBg3Layout.setVisibility(View.VISIBLE);
                    this.main_circular3
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(2).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg3Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(2).getAbsoluteFile()).into(this.main_circular3);
            }
            // Slot 4 uses index 3; only a list with four or more .jpg or .mp4 files reaches here.
            if (this.mediaFiles != null && this.mediaFiles.size() > 3) {
                this.main_circular4.setVisibility(View.VISIBLE);
                this.linBg4Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(3), ".mp4")) {
                    this.videoBg4Layout.setVisibility(View.VISIBLE);
                    this.main_circular4
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(3).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg4Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(3).getAbsoluteFile()).into(this.main_circular4);
            }
            // Slot 5 uses index 4. A video thumbnail here is decoded synchronously within this
            // call, as in every slot above.
            if (this.mediaFiles != null && this.mediaFiles.size() > 4) {
                this.main_circular5.setVisibility(View.VISIBLE);
                this.linBg5Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(4), ".mp4")) {
                    this.videoBg5Layout.setVisibility(View.VISIBLE);
                    this.main_circular5
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(4).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg5Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(4).getAbsoluteFile()).into(this.main_circular5);
            }
            // Slot 6 uses index 5; it is also the last slot that onResume redraws.
            if (this.mediaFiles != null && this.mediaFiles.size() > 5) {
                this.main_circular6.setVisibility(View.VISIBLE);
                this.linBg6Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(5), ".mp4")) {
                    this.videoBg6Layout.setVisibility(View.VISIBLE);
                    this.main_circular6
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(5).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg6Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(5).getAbsoluteFile()).into(this.main_circular6);
            }
            // Slot 7 uses index 6. From here on, the slot is set only by onFilesReady, because
            // onResume stops at slot 6.
            if (this.mediaFiles != null && this.mediaFiles.size() > 6) {
                this.main_circular7.setVisibility(View.VISIBLE);
                this.linBg7Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(6), ".mp4")) {
                    this.videoBg7Layout.setVisibility(View.VISIBLE);
                    this.main_circular7
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(6).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg7Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(6).getAbsoluteFile()).into(this.main_circular7);
            }
            // Slot 8 uses index 7.
            if (this.mediaFiles != null && this.mediaFiles.size() > 7) {
                this.main_circular8.setVisibility(View.VISIBLE);
                this.linBg8Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(7), ".mp4")) {
                    this.videoBg8Layout.setVisibility(View.VISIBLE);
                    this.main_circular8
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(7).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg8Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(7).getAbsoluteFile()).into(this.main_circular8);
            }
            // Slot 9 uses index 8 and is the last slot. A tenth matching file stays in both lists
            // and reaches the grid, but it gets no circle.
            if (this.mediaFiles != null && this.mediaFiles.size() > 8) {
                this.main_circular9.setVisibility(View.VISIBLE);
                this.linBg9Container.setVisibility(View.VISIBLE);
                if (AppUtils.fileNameEndsWith(this.mediaFiles.get(8), ".mp4")) {
                    this.videoBg9Layout.setVisibility(View.VISIBLE);
                    this.main_circular9
                            .setBackgroundDrawable(
                                    AppUtils.roundedDrawable(
                                            this,
                                            ThumbnailUtils.createVideoThumbnail(
                                                    this.mediaFiles.get(8).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                            false));
                } else {
                    this.videoBg9Layout.setVisibility(View.INVISIBLE);
                }
                Picasso.get().load(this.mediaFiles.get(8).getAbsoluteFile()).into(this.main_circular9);
            }
        }
        // The grid is given the unfiltered filesList in two columns, so entries the slots skipped,
        // such as a .txt file, are still passed to the adapter.
        if (filesList.size() > 0) {
            DashboardStoriesAdapter recyclerAdapter = new DashboardStoriesAdapter(getContext(), filesList);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            this.mRecyclerView.setLayoutManager(layoutManager);
            this.mRecyclerView.setAdapter(recyclerAdapter);
        } else {
            // An empty list reaches this point only after a count of 0 has been stored.
            this.tv_no_status.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.activity_main_whatsapp, container, false);
        // Must run before the slot listeners below, because main_circular1 to main_circular9,
        // mRecyclerView and tv_no_status are not assigned anywhere else in this class.
        ButterKnife.bind(this, rootView);
        // Video markers 1 to 9, each toggled in onFilesReady according to the file type in its
        // slot.
        this.videoBg1Layout = (LinearLayout) rootView.findViewById(R.id.video_bg1);
        this.videoBg2Layout = (LinearLayout) rootView.findViewById(R.id.video_bg2);
        this.videoBg3Layout = (LinearLayout) rootView.findViewById(R.id.video_bg3);
        this.videoBg4Layout = (LinearLayout) rootView.findViewById(R.id.video_bg4);
        this.videoBg5Layout = (LinearLayout) rootView.findViewById(R.id.video_bg5);
        this.videoBg6Layout = (LinearLayout) rootView.findViewById(R.id.video_bg6);
        this.videoBg7Layout = (LinearLayout) rootView.findViewById(R.id.video_bg7);
        this.videoBg8Layout = (LinearLayout) rootView.findViewById(R.id.video_bg8);
        this.videoBg9Layout = (LinearLayout) rootView.findViewById(R.id.video_bg9);
        // Slot containers 1 to 9, each made visible in onFilesReady once its slot has a file.
        this.linBg1Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_1);
        this.linBg2Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_2);
        this.linBg3Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_3);
        this.linBg4Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_4);
        this.linBg5Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_5);
        this.linBg6Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_6);
        this.linBg7Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_7);
        this.linBg8Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_8);
        this.linBg9Container = (RelativeLayout) rootView.findViewById(R.id.lin_bg_9);
        ((ImageView) rootView.findViewById(R.id.ic_setting))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens SettingFragmentActivity from the host activity.
                                StoryFragmentV2.this.startActivity(new Intent(StoryFragmentV2.this
                                        .getActivity(), SettingFragmentActivity.class));
                            }
                        });
        this.downloadButton = (ImageView) rootView.findViewById(R.id.download);
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved-statuses icon opens OwnGallary.
                StoryFragmentV2.this
                        .startActivity(new Intent(StoryFragmentV2.this.getActivity(), OwnGallary.class));
            }
        });
        this.downloadStatusButton = (FloatingActionButton) rootView.findViewById(R.id.download_status);
        // The floating button gets a listener built around this fragment.
        this.downloadStatusButton.setOnClickListener(new OwnGallerySavedFolderClickListener(this));
        // Both lists and prefHelper are created before load(), so onFilesReady finds them ready
        // even if the loader calls back during load().
        this.mediaFiles = new ArrayList<>();
        this.allFiles = new ArrayList<>();
        this.prefHelper = new AppPreferences(getActivity());
        this.tv_viewAll = (TextView) rootView.findViewById(R.id.tv_viewAll);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.adsbanner_das);
        this.tv_viewAll.setOnClickListener(new StoryViewClickListener(this));
        // Any exception thrown while starting the loader is dropped, so the view is still returned
        // and the slot listeners below are still attached.
        try {
            new StatusLoader(this).load();
        } catch (Exception e) {
        }
        // Listener numbers run one below slot numbers: StatusItemClickListener0 serves
        // main_circular1 and StatusItemClickListener8 serves main_circular9.
        this.main_circular1.setOnClickListener(new StatusItemClickListener0(this));
        this.main_circular2.setOnClickListener(new StatusItemClickListener1(this));
        this.main_circular3.setOnClickListener(new StatusItemClickListener2(this));
        this.main_circular4.setOnClickListener(new StatusItemClickListener3(this));
        this.main_circular5.setOnClickListener(new StatusItemClickListener4(this));
        this.main_circular6.setOnClickListener(new StatusItemClickListener5(this));
        this.main_circular7.setOnClickListener(new StatusItemClickListener6(this));
        this.main_circular8.setOnClickListener(new StatusItemClickListener7(this));
        this.main_circular9.setOnClickListener(new StatusItemClickListener8(this));
        return rootView;
    }

    @Override
    public void onResume() {
        // Runs each time the fragment resumes and redraws slots from the lists already filled; it
        // does not start a new load.
        super.onResume();
        // The download icon shows saved_active only when the dummmydownload flag is true. The flag
        // defaults to false, which gives saved_inactive.
        if (this.prefHelper.preferences.getBoolean("dummmydownload", false) && this.downloadButton != null) {
            this.downloadButton.setBackground(getResources().getDrawable(R.drawable.saved_active));
        } else {
            this.downloadButton.setBackground(getResources().getDrawable(R.drawable.saved_inactive));
        }
        // Sets whatsapp_status in APP_PREFERENCE to true the first time this runs; later calls
        // find it already true and write nothing.
        if (!getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getBoolean("whatsapp_status", false)) {
            getActivity().getSharedPreferences("APP_PREFERENCE",
                    Context.MODE_PRIVATE).edit().putBoolean("whatsapp_status", true).commit();
        }
        System.out.println("my list size in onresume " + this.mediaFiles.size() + " " + this.allFiles.size());
        // A detached fragment stops here, before any slot is redrawn.
        if (getActivity() == null) {
            return;
        }
        // Redraws only slots 1 to 6 from allFiles. Unlike onFilesReady, it leaves the containers
        // and video markers as they are.
        if (this.allFiles != null && this.allFiles.size() > 0) {
            this.main_circular1.setVisibility(View.VISIBLE);
            // The background thumbnail comes from mediaFiles at the same index, which holds the
            // same file because both lists receive identical appends.
            if (AppUtils.fileNameEndsWith(this.allFiles.get(0), ".mp4")) {
                this.main_circular1
                        .setBackgroundDrawable(
                                AppUtils.roundedDrawable(
                                        this, ThumbnailUtils
                                                .createVideoThumbnail(this.mediaFiles.get(0).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                        false));
            }
            // Picasso reloads the file into the slot whether it is an image or a video.
            Picasso.get().load(this.allFiles.get(0).getAbsoluteFile()).into(this.main_circular1);
        }
        // Slot 2 uses index 1. For example, with allFiles of [a.jpg, c.mp4], this is the last
        // block that runs, and it draws c.mp4 over a video thumbnail background.
        if (this.allFiles != null && this.allFiles.size() > 1) {
            this.main_circular2.setVisibility(View.VISIBLE);
            if (AppUtils.fileNameEndsWith(this.allFiles.get(1), ".mp4")) {
                this.main_circular2
                        .setBackgroundDrawable(
                                AppUtils.roundedDrawable(
                                        this, ThumbnailUtils
                                                .createVideoThumbnail(this.mediaFiles.get(1).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                        false));
            }
            Picasso.get().load(this.allFiles.get(1).getAbsoluteFile()).into(this.main_circular2);
        }
        // Slot 3 needs at least three entries.
        if (this.allFiles != null && this.allFiles.size() > 2) {
            this.main_circular3.setVisibility(View.VISIBLE);
            if (AppUtils.fileNameEndsWith(this.allFiles.get(2), ".mp4")) {
                this.main_circular3
                        .setBackgroundDrawable(
                                AppUtils.roundedDrawable(
                                        this, ThumbnailUtils
                                                .createVideoThumbnail(this.mediaFiles.get(2).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                        false));
            }
            Picasso.get().load(this.allFiles.get(2).getAbsoluteFile()).into(this.main_circular3);
        }
        // Slot 4 uses index 3.
        if (this.allFiles != null && this.allFiles.size() > 3) {
            this.main_circular4.setVisibility(View.VISIBLE);
            if (AppUtils.fileNameEndsWith(this.allFiles.get(3), ".mp4")) {
                this.main_circular4
                        .setBackgroundDrawable(
                                AppUtils.roundedDrawable(
                                        this, ThumbnailUtils
                                                .createVideoThumbnail(this.mediaFiles.get(3).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                        false));
            }
            Picasso.get().load(this.allFiles.get(3).getAbsoluteFile()).into(this.main_circular4);
        }
        // Slot 5 uses index 4.
        if (this.allFiles != null && this.allFiles.size() > 4) {
            this.main_circular5.setVisibility(View.VISIBLE);
            if (AppUtils.fileNameEndsWith(this.allFiles.get(4), ".mp4")) {
                this.main_circular5
                        .setBackgroundDrawable(
                                AppUtils.roundedDrawable(
                                        this, ThumbnailUtils
                                                .createVideoThumbnail(this.mediaFiles.get(4).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                        false));
            }
            Picasso.get().load(this.allFiles.get(4).getAbsoluteFile()).into(this.main_circular5);
        }
        // Slot 6 uses index 5 and is the last slot redrawn here; slots 7 to 9 keep what
        // onFilesReady gave them.
        if (this.allFiles != null && this.allFiles.size() > 5) {
            this.main_circular6.setVisibility(View.VISIBLE);
            if (AppUtils.fileNameEndsWith(this.allFiles.get(5), ".mp4")) {
                this.main_circular6
                        .setBackgroundDrawable(
                                AppUtils.roundedDrawable(
                                        this, ThumbnailUtils
                                                .createVideoThumbnail(this.mediaFiles.get(5).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND),
                                        false));
            }
            Picasso.get().load(this.allFiles.get(5).getAbsoluteFile()).into(this.main_circular6);
        }
    }
}
