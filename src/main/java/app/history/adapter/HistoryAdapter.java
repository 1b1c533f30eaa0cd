/*
 * Shows transfer history as a RecyclerView of date header rows and history rows, where each
 * history row holds a nested list of its files through HistoryListAdapter. The view type comes
 * from each FileEntry's type: 12 makes a DateViewHolder, and anything else makes a
 * HistoryItemViewHolder. Each history row's delete and share icons carry the bound position as
 * their tag. Delete opens a choice dialog whose DeleteDialogClickListener calls back into
 * deleteByOption, and share starts a LoadFilesTask for that entry. Both paths cast the action
 * listener to HistoryFragment, so the listener passed in must be one.
 */
package app.history.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;

import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.filebrowser.util.FileUtils;
import app.share.handlers.BaseActivity;
import app.history.HistoryFragment;
import app.history.LoadFilesTask;
import app.share.listener.HistoryActionListener;
import app.share.model.FileEntry;

import com.drasator.shareall.R;

import java.util.List;

/**
 * Adapter responsible for displaying a list of history items.
 **/
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The list of history items. */
    public final List<FileEntry> items;
    /**
     * When a row's sender (folderName) equals this name, the sender part is drawn in the accent
     * color; otherwise the receiver part is.
     */
    public final String currentDeviceName;
    /** The action listener. */
    public final HistoryActionListener actionListener;

    /**
     * Handed to each history row holder and from there to its nested HistoryListAdapter.
     */
    public Context mContext;


    public HistoryAdapter(Context context, List<FileEntry> items, final String currentDeviceName, HistoryActionListener actionListener){
        AdManager adManager = BaseActivity.adManager;
        mContext = context;
        this.items = items;
        this.currentDeviceName = currentDeviceName;
        this.actionListener = actionListener;
    }

    /**
     * Maps the dialog choice index to an action for HistoryFragment.deleteItem: 0 gives
     * delete_file, 1 gives delete_history and 2 gives delete_both, while any other index does
     * nothing. The indices follow the order of history_delete_array, so that array's order must
     * match this mapping.
     */
    public final void deleteByOption(int which, int position) {
        String action = "";
        switch (which){
            case 0:
                action = "delete_file";
                ((HistoryFragment) actionListener).deleteItem(items.get(position),action);
                break;
            case 1: // Delete history only
                action = "delete_history";
                ((HistoryFragment) actionListener).deleteItem(items.get(position),action);
                break;
            case 2:
                action = "delete_both";
                ((HistoryFragment) actionListener).deleteItem(items.get(position),action);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 12 is a date header row
        if(viewType == 12) {
            // Date rows are inflated against the parent with attachToRoot false, so their layout
            // params resolve. History rows below are inflated with a null parent.
            View dateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_date_item, parent, false);
            return new DateViewHolder(dateView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_item, null);
        return new HistoryItemViewHolder(view,this,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one of the two instanceof checks can match, since each holder is of exactly one
        // class.
        if(holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            FileEntry fileEntry = items.get(position);
            // Header rows show the entry's filePath field as the date text.
            dateHolder.dateText.setText(fileEntry.filePath);
        }


        if(holder instanceof  HistoryItemViewHolder) {

            HistoryItemViewHolder itemViewHolder = (HistoryItemViewHolder) holder;
            FileEntry fileEntry = items.get(position);
            final String deviceName = this.currentDeviceName;


            // Set the buttons tag with corresponding positions.
            itemViewHolder.iv_delete.setTag(position);
            itemViewHolder.iv_share.setTag(position);

            // In history rows, fileSize holds the number of files, which drives both the count
            // text and the nested list's height.
            int files_count = fileEntry.fileSize ;

            // The nested list is sized to show all its rows. For example, 3 files with an
            // itemHeight of 60 px give 3*60+25 = 205 px.
            itemViewHolder.fileRecyclerView.getLayoutParams().height = files_count*itemViewHolder.itemHeight + 25;

            String sent_format=fileEntry.folderName + " send to " + fileEntry.fileName;
            SpannableStringBuilder str = new SpannableStringBuilder(sent_format);

            ForegroundColorSpan fcs =
                    new ForegroundColorSpan(ContextCompat.getColor(itemViewHolder.deviceNameView.getContext(),R.color.colorAccent));
            // folderName must not be null. If the sender is this device, the span covers
            // characters 0 to deviceName's length; otherwise it runs from the first occurrence of
            // fileName to the end. For example, "A send to B" colors "A" when this device is A,
            // and "B" otherwise.
            if(fileEntry.folderName.equals(deviceName)){
                str.setSpan(fcs, 0, deviceName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                str.setSpan(fcs, sent_format.indexOf(fileEntry.fileName), sent_format.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            itemViewHolder.deviceNameView.setText(str);
            itemViewHolder.lastTransferDate.setText(files_count+" files, total " + FileUtils.formatSize(fileEntry.timestamp / 100L));

            Log.d("HistoryItemViewHolder","Hello updateData "+files_count);

            IconLoadTask iconLoadTask = new IconLoadTask(itemViewHolder.deviceImage.getContext(),
                    itemViewHolder.deviceImage, itemViewHolder.imageSize, R.drawable.ic_user_default);
            iconLoadTask.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, fileEntry.mimeType);

            // Each bind builds a fresh nested adapter over the entry's subPaths.
            HistoryListAdapter storyHostHelper = new HistoryListAdapter(fileEntry.subPaths,itemViewHolder.mContext);
            itemViewHolder.fileRecyclerView.setAdapter(storyHostHelper);
        }
    }

    @Override
    public long getItemId(int position){ return position; }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }



    static class HistoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iv_delete;
        public final ImageView iv_share;

        public final TextView lastTransferDate;
        public final TextView deviceNameView;
        public final ImageView deviceImage;

        public final int imageSize;

        public final int itemHeight;

        public final HistoryAdapter owner;
        public Context mContext;

        public final RecyclerView fileRecyclerView;
        /**
         * Both icons route to this holder's onClick. The nested list gets its vertical
         * LinearLayoutManager once here, so later binds only swap its adapter.
         */
        public HistoryItemViewHolder(View view,HistoryAdapter adapter,final Context context) {
            super(view);
            mContext = context;
            lastTransferDate = (TextView) view.findViewById(R.id.tv_last_transfer_date);
            deviceNameView = (TextView) view.findViewById(R.id.tv_device_name);
            deviceImage = (ImageView) view.findViewById(R.id.iv_device_image);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            iv_share = (ImageView) view.findViewById(R.id.iv_share);
            fileRecyclerView = (RecyclerView) view.findViewById(R.id.transfer_recycler_view);
            imageSize = deviceImage.getContext().getResources().getDimensionPixelSize(R.dimen.history_device_img_size);
            // Height of one nested file row, multiplied by the file count on bind.
            itemHeight = deviceImage.getContext().getResources().getDimensionPixelSize(R.dimen.history_list_item_height);
            this.owner = adapter;
            iv_delete.setOnClickListener(this);
            iv_share.setOnClickListener(this);
            fileRecyclerView.setLayoutManager(new LinearLayoutManager(fileRecyclerView.getContext()));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete:
                    // The position comes from the tag set on bind, not from getAdapterPosition.
                    int position = (int) v.getTag();
                    // The dialog lists history_delete_array, and the picked index reaches
                    // deleteByOption through DeleteDialogClickListener together with this
                    // position.
                    final String[] items = v.getResources().getStringArray(R.array.history_delete_array);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getContext());
                    alertDialog.setTitle("Select");
                    alertDialog.setItems(items, new DeleteDialogClickListener(this, position));
                    alertDialog.show();
                    break;
                case R.id.iv_share:
                    position = (int) v.getTag();
                    HistoryAdapter.HistoryItemViewHolder holder = (HistoryAdapter.HistoryItemViewHolder)this;
                    HistoryAdapter adapter = holder.owner;
                    HistoryActionListener listener = adapter.actionListener;
                    // The entry is looked up through the owning adapter. LoadFilesTask then runs
                    // on AsyncTask's thread pool with the fragment's context and the entry as its
                    // arguments.
                    final FileEntry fileEntry = adapter.items.get(position);
                    HistoryFragment frag = (HistoryFragment)listener;
                    Context context = frag.getContext();
                    LoadFilesTask task = new LoadFilesTask(frag, context);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, frag.getContext(), fileEntry);
                    break;
            }
        }
    }
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
         public DateViewHolder(View dateView) {
            super(dateView);
             dateText = (TextView) dateView.findViewById(R.id.tv_date_view);
        }
    }
}
