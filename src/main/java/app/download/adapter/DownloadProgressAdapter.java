/*
 * Binds a list of DownloadItem records to RecyclerView rows showing the URL, sizes, status, a
 * progress bar and a thumbnail, and sends row clicks back to the fragment behind the
 * DownloadCallback. An item's selected flag marks a finished download and its completed flag marks
 * a paused one. onBindViewHolder and the holder's onClick both branch on these two flags, so they
 * must stay in step. Finished rows whose title path is gone from disk open a dialog whose Yes
 * button removes the download by position. Removing, pausing and resuming all cast the callback to
 * DownloadProgressFragment, so the callback must be that fragment.
 */
package app.download.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import app.downloader.AppUtils;
import app.downloader.callback.DownloadCallback;
import app.downloader.model.DownloadItem;
import app.downloader.model.VideoThumbnailHandler;
import app.downloader.ui.DownloadProgressFragment;

import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class DownloadProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Cast to DownloadProgressFragment wherever a download is removed, paused or resumed.
   */
  public final DownloadCallback actions;
  /**
   * Read by position in both binding and clicks; getItemCount treats null as an empty list.
   */
  public List<DownloadItem> items;

  public DownloadProgressAdapter(List<DownloadItem> items, DownloadCallback callback) {
    this.items = items;
    this.actions = callback;
  }

  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View layout = app.util.AppUtils.inflateView(parent, R.layout.progress_list_adaptor, parent, false);
    // The holder keeps this adapter so that its click handler can reach items and the callback.
    return new DownloadViewHolder(layout,this);
  }

  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
    final DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
    final DownloadItem item = items.get(position);
    viewHolder.linkNameView.setText(item.url);
    // Shows getBytesTotal and bytesPending, each formatted, joined by a slash. For a finished item
    // whose total is zero, this text is replaced further down.
    String progress = AppUtils.formatFileSize(item.getBytesTotal()) + "/" + AppUtils.formatFileSize(item.bytesPending);
    viewHolder.sizeText.setText(progress);
    Log.d("MyViewHolder","Hello updateData progress "+item.bytesFailed);
      // selected means the download has finished. It sets the status text here and picks the whole
      // row layout below.
      if (item.selected) {
      viewHolder.statusText.setText("Download completed");
    } else {
      viewHolder.statusText.setText("In-progress");
    }

    if (item.selected) {
      if (item.title != null) {
        // The file is checked once, and the result serves both the video branch and the image
        // branch.
        boolean exist = viewHolder.fileExists(viewHolder.itemView.getContext(), item.title);
        // A title ending in .mp4 counts as a video: the view button is hidden and the pause button
        // turns into a play button.
        if (item.title.endsWith(".mp4")) {
          viewHolder.viewButton.setVisibility(View.GONE);
          viewHolder.pauseButton.setVisibility(View.VISIBLE);
          viewHolder.pauseButton.setBackgroundResource(R.drawable.play_download);
          if (exist) {
            // Video thumbnails go through the holders' shared Picasso with VideoThumbnailHandler,
            // using VIDEO_SCHEME + ":" + path.
            viewHolder.picasso.load(VideoThumbnailHandler.VIDEO_SCHEME + ":" + item.title).into(viewHolder.profileImage);
          } else {
            // A missing video file shows the default video artwork instead.
            viewHolder.profileImage.setImageResource(R.drawable.video_default);
          }
        } else {
          viewHolder.pauseButton.setVisibility(View.GONE);
          viewHolder.viewButton.setVisibility(View.VISIBLE);
          // Other files load straight from their path, fitted and center-cropped, through
          // Picasso's global instance, because they need no video handler.
          File imageFile = new File(item.title);
          if (exist) {
            Picasso.get().load(imageFile).fit().centerCrop().into(viewHolder.profileImage);
          } else {
            viewHolder.profileImage.setImageResource(R.drawable.image_default);
          }
        }
      } else {
        // A finished item with no title path shows the app icon.
        viewHolder.profileImage.setImageResource(R.drawable.app_icon);
      }
      // A finished row always shows a full bar, whatever progress is stored.
      viewHolder.progressBar.setProgress(100);
      // When the total is zero, bytesFailed is shown on both sides of the slash. For example,
      // bytesFailed 2048 gives the same formatted size twice.
      if (item.getBytesTotal() == 0) {
        String size = AppUtils.formatFileSize(item.bytesFailed) + "/" + AppUtils.formatFileSize(item.bytesFailed);
        viewHolder.sizeText.setText(size);
      }
    } else {
        Log.d("MyViewHolder",app.util.AppUtils.newStringBuilder("Test onBindViewHolder..").append(item.completed).append("  ").append(viewHolder.profileImage).toString());
        // For an unfinished item, completed means paused, so the button shows its active pause
        // drawable.
        if (item.completed) {
        viewHolder.pauseButton.setBackgroundResource(R.drawable.pause_download_active);
      } else {
        viewHolder.pauseButton.setBackgroundResource(R.drawable.pause_download);
      }
      // An unfinished row always shows the app icon and the pause button, and takes the bar value
      // straight from item.progress.
      viewHolder.profileImage.setImageResource(R.drawable.app_icon);
      viewHolder.viewButton.setVisibility(View.GONE);
      viewHolder.pauseButton.setVisibility(View.VISIBLE);
      viewHolder.progressBar.setProgress(item.progress);
    }

  }

  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * Routes cancel, pause/play and view clicks; all holders share one Picasso instance that has
   * the video request handler.
   */
  public static class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView linkNameView;
    public TextView sizeText;
    public TextView statusText;
    public Button pauseButton;
    public Button viewButton;
    public ProgressBar progressBar;
    public CircleImageView profileImage;
    public final DownloadProgressAdapter mAdapter;
    /**
     * Set from sharedPicasso, so every holder loads through the same instance.
     */
    public Picasso picasso;
    public ImageButton cancel;
    /**
     * Each holder creates its own handler, but only the first holder's handler is registered in
     * sharedPicasso.
     */
    public VideoThumbnailHandler requestHandler;
    /**
     * Built lazily from the application context by the first holder, so it is not tied to any
     * single activity.
     */
    public static Picasso sharedPicasso;

    public DownloadViewHolder(@NonNull View view, DownloadProgressAdapter adapter) {
      super(view);
      this.mAdapter = adapter;
      this.linkNameView = view.findViewById(R.id.linkname);
      this.sizeText = view.findViewById(R.id.linksize);
      this.statusText = view.findViewById(R.id.downloadStatus);
      this.profileImage = view.findViewById(R.id.profile_image);
      this.cancel = view.findViewById(R.id.cancel);
      this.pauseButton = view.findViewById(R.id.imagepause);
       this.viewButton = view.findViewById(R.id.btn_view_image);
       this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
      // The holder handles clicks on all three buttons itself, and onClick tells them apart by
      // view id.
      this.cancel.setOnClickListener(this);
      this.pauseButton.setOnClickListener(this);
      this.viewButton.setOnClickListener(this);
      requestHandler = new VideoThumbnailHandler();
      // The null check means the Picasso instance is built only once while this static field stays
      // set.
      if (sharedPicasso == null) {
        sharedPicasso = new Picasso.Builder(view.getContext().getApplicationContext()).addRequestHandler(requestHandler).build();
      }
      picasso = sharedPicasso;

    }

    /**
     * Returns whether the path exists on disk; the context argument is not used. A null fileName
     * makes the File constructor throw NullPointerException.
     */
    public final boolean fileExists(Context context, String fileName) {
      boolean exist = false;
      Log.d("MyViewHolder","Test isFilePresent my path "+fileName);
      Log.d("MyViewHolder","Test isFilePresent my path exist "+fileName);
      File imageFile = new File(fileName);
      if (imageFile.exists()) {
        exist = true;
      }
      return exist;
    }

    public void onClick(View view) {
      DownloadItem download;
      int pos;
          // The position is read with getAdapterPosition at click time, so it follows the row as
          // the list changes. Each branch then acts on that index in the adapter's list or in the
          // fragment.
          int id = view.getId();
          switch (id) {
              case R.id.btn_view_image:
                  pos = this.getAdapterPosition();
                  // Only positions below the list size are handled. If the file exists, the entry
                  // at the same index in the fragment's downloads list is looked up. If it is
                  // missing, the user is offered removal.
                  if (this.mAdapter != null && this.mAdapter.items != null && pos < this.mAdapter.items.size()) {
                      download = this.mAdapter.items.get(pos);
                      if (this.fileExists(this.itemView.getContext(), download.title)) {
                          DownloadProgressFragment fragment = (DownloadProgressFragment) this.mAdapter.actions;
                          if (fragment.downloads != null && pos <= fragment.downloads.size()) {
                              download = fragment.downloads.get(pos);
                          }
                      } else {
                          this.showDeleteDialog(this.itemView.getContext(), pos);
                      }
                  }
                  break;
              case R.id.cancel:
                  // Cancel removes the download at the clicked position straight away, with no
                  // confirmation.
                  pos = this.getAdapterPosition();
                  ((DownloadProgressFragment) this.mAdapter.actions).removeDownload(pos);
                  break;
            case R.id.imagepause:
                int position = this.getAdapterPosition();
                if (this.mAdapter != null && this.mAdapter.items != null && position < this.mAdapter.items.size()) {
                    try {
                        download = this.mAdapter.items.get(position);
                        // A finished item behaves like the view button: it looks up the fragment
                        // entry, or offers the missing-file dialog.
                        if (download.selected) {
                            String title = download.title;
                            boolean exist = this.fileExists(this.itemView.getContext(), title);
                            if (exist) {
                                DownloadProgressFragment fragment = (DownloadProgressFragment) this.mAdapter.actions;
                                if (fragment.downloads != null && position <= fragment.downloads.size()) {
                                    download = fragment.downloads.get(position);
                                }
                            } else {
                                this.showDeleteDialog(this.itemView.getContext(), position);
                            }

                        }else {
                            // completed true means paused, so the click resumes and clears the
                            // flag; otherwise it pauses and sets it. For example, a running item
                            // gets the active drawable, completed becomes true and
                            // pauseDownload(position) is called. The drawable and flag change
                            // before the fragment call, so if that call throws, the catch leaves
                            // them changed.
                            if (download.completed) {
                                this.pauseButton.setBackgroundResource(R.drawable.pause_download);
                                download.completed = false;
                                ((DownloadProgressFragment) this.mAdapter.actions).resumeDownload(position);
                            } else {
                                this.pauseButton.setBackgroundResource( R.drawable.pause_download_active);
                                download.completed = true;
                                ((DownloadProgressFragment) this.mAdapter.actions).pauseDownload(position);
                            }
                        }
                    }catch (Exception ex1){
                        // failures while toggling the download state are ignored
                    }

                }
          }

    }

      /**
       * Asks whether to remove a download whose file is gone. Yes hands the position to
       * DeleteConfirmClickListener and No just dismisses. The dialog ends up cancelable, because
       * the later setCancelable call wins.
       */
      public final void showDeleteDialog(Context context, int position) {
          AlertDialog.Builder alert = new AlertDialog.Builder(context);
          alert.setTitle(context.getResources().getString(R.string.app_name));
          alert.setMessage(context.getResources().getString(R.string.not_exists_files));
          alert.setPositiveButton(context.getResources().getString(R.string.yes),new DeleteConfirmClickListener(this, position));
          alert.setNegativeButton(context.getResources().getString(R.string.no), new DismissClickListener(this));
          alert.setIcon(R.drawable.app_icon);
          alert.setCancelable(false);
          alert.setCancelable(true);
          alert.show();
      }

  }
}
