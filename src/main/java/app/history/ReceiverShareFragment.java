/*
 * Shows the list of incoming files on the receiving side and updates it from progress and
 * completion Bundles keyed by fixed strings. When the view is created, showTransferList takes the
 * list from the host ReceiverShareActivity and binds it to a FileTransferAdapter.
 * onUpdateTransferList and onFileTransferComplete then change the item models in place and refresh
 * single rows. Both use the views, so they only work after onViewCreated. The path and size of
 * each finished file are collected in receivedPaths. They are written once through
 * Utils.saveTransferHistory, either when the last position completes or in onDestroy.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.adapter.FileTransferAdapter;
import app.filebrowser.util.FileUtils;
import app.share.model.TransferFile;
import com.app.share.activity.ReceiverShareActivity;
import com.app.share.util.Utils;
import com.drasator.shareall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReceiverShareFragment extends Fragment {

    /**
     * Holds "path:size" entries for completed files until saveHistory writes them and resets this
     * list to null.
     */
    public List<String> receivedPaths;
    public List<TransferFile> items;
    /**
     * Holds the latest cumulative progress value from an update Bundle; it is stored as the byte
     * total in the saved history.
     */
    public long totalBytes;
    public String peerName, peerAddress;
    public boolean ready = false;
    public boolean completed = false;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FileTransferAdapter adapter;
    public TextView transferredSizeView;
    public TextView totalSizeView, tv_time;


    /**
     * Looks up the row by adapter position, so an out-of-range position throws from List.get;
     * thumbnailPath holds the received path that onFileTransferComplete set.
     */
    public static void openReceivedFile(ReceiverShareFragment fragment, int position) {
        TransferFile model = fragment.items.get(position);
        // Only files whose transfer has completed can be opened
        if (model.selected) {
            FileUtils.openFile(fragment.getContext(), model.thumbnailPath, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_receive_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressBar2);
        transferredSizeView = view.findViewById(R.id.tv_transfered_size);
        totalSizeView = view.findViewById(R.id.tv_total_size);
        tv_time = view.findViewById(R.id.tv_time);

        Toolbar myToolbar = view.findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.back_arrow_black);

        myToolbar.setNavigationOnClickListener(new BackPressClickListener(this));

        showTransferList();
    }

    /*
        Update the list of files in the transfer list
     */
    public void onUpdateTransferList(Bundle bundle) {
        Log.d("ReceiverShareFragment", "Hello onUpdateTransferList");

        // Updates that arrive before showTransferList has fetched the list are dropped.
        if(items == null){
            return;
        }
        // Read all transfer details from the message
        int position = bundle.getInt("POSITION");
        long fileProgress = bundle.getLong("FILE_PROGRESS");
        long totalProgress = bundle.getLong("FILE_PROGRESS_TOTAL");
        String totalProgressText = bundle.getString("FILE_PROGRESS_TOTAL_TXT");
        String filePathName = bundle.getString("FILE_PROGRESS_TXT");
        String time = bundle.getString("FILE_TIME_TXT");

        // The top bar divides the cumulative progress by the first item's lastModified, the same
        // value shown as the total size. For example, 250 over 5 gives 50; a zero divisor gives
        // 100 instead of dividing.
        totalBytes = totalProgress;

        // Calculate progress
        int progressPercent = (items.get(0).lastModified == 0)? 100 : (int) (totalProgress/items.get(0).lastModified);
        // Update progress bar at the top
        progressBar.setProgress(progressPercent);
        transferredSizeView.setText(totalProgressText);

        // Skip if position is negative
        if(position < 0){
            return;
        }

        TransferFile model = items.get(position);

        // The per-file value uses the same integer division, for example 3000 over 30 gives 100,
        // and a zero fileSize gives 100.
        int progress = (model.fileSize == 0)? 100 : (int) (fileProgress/model.fileSize);

        // A missing name falls back to the formatted size, so the row text built below has a name
        // part.
        if(model.fileName == null){
            model.fileName = FileUtils.formatSize(model.fileSize);
        }
        model.filePath = filePathName + " / " + model.fileName;
        model.progressPercent = progress;

        // Rows stay unselectable while transfers run; selection is turned back on only after the
        // last position completes.
        adapter.selectionEnabled = false;
        adapter.notifyItemChanged(position);

        tv_time.setText(time);
    }

    public void onFileTransferComplete(Bundle bundle) {
        // The -1 default sends a Bundle without POSITION into the early return below.
        int position = bundle.getInt("POSITION",-1);
        Log.d("ReceiverShareFragment", "Hello onFileTransferComplete "+position);

        // Skip if position is negative or outside the list
        if(position <= -1 || items == null || position >= items.size()){
            return;
        }

        TransferFile model = null;
        if(position < items.size()) {

            String filePath = bundle.getString("FILE_PATH");

            model = items.get(position);
            // selected doubles as the finished flag that openReceivedFile checks, and
            // thumbnailPath records where the file was stored.
            model.selected = true;
            model.thumbnailPath = filePath;

            adapter.notifyItemChanged(position);
            // Scrolls to the next row, or stays on the row when it is the last one.
            recyclerView.smoothScrollToPosition(((position + 1) >= items.size()) ? position : (position + 1));
            if (receivedPaths == null) receivedPaths = new ArrayList<>();
            receivedPaths.add(filePath + ":" + model.fileSize);
        }

        // Completion of the highest position counts as the end of the batch, whether or not
        // earlier positions reported completion.
        if(items.size() > 0 && position == items.size() - 1){
            // All files transfer complete, show final dialog to user for all files transfers

            adapter.selectionEnabled = true;
            completed = true;
            adapter.notifyDataSetChanged();

            System.out.println("ReceiverShareFragment.showCompleteDialog 001");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String message = getResources()
                    .getQuantityString(R.plurals.receive_success_message, items.size(), items.size());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new ShowCompleteClickListener(this));
            builder.show();

            ((ReceiverShareActivity)getActivity()).disableHotspot();
            // History is saved here rather than in onDestroy; because saveHistory nulls
            // receivedPaths, the later onDestroy call does nothing.
            saveHistory(getContext());
        }

        // Trigger media scan
        if(model != null){
            // Asks the media scanner to index the received file at the stored path.
            Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(model.thumbnailPath)));
            getActivity().sendBroadcast(intent);
        }
    }

    private void showTransferList() {
        Log.d("ReceiverShareFragment", "Hello showTransferList START");
        // The host must be a ReceiverShareActivity for this cast. The list it returns may be null,
        // which the guards in the update methods allow for.
        items =  ((ReceiverShareActivity)getActivity()).getTransferList();

        adapter = new FileTransferAdapter(getContext(), items, false, new ProgressListenerImpl(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        if(items != null && items.size() > 0){
            // The first item's lastModified is shown as the batch total; it is also the divisor
            // for the top progress bar.
            totalSizeView.setText(FileUtils.formatSize(items.get(0).lastModified) + "\nTotal");
        }

        Log.d("ReceiverShareFragment", "Hello showTransferList END");
    }


    public final void saveHistory(Context context) {
        // Returns when nothing was received or the history was already written.
        if (receivedPaths == null) return;
        Utils.saveTransferHistory(context, false, peerName, peerAddress, totalBytes, receivedPaths);
        receivedPaths = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves partial results if the fragment goes away before the last file completes.
        saveHistory(getContext());
    }

}
