/*
 * Fragment that shows transfer history in a RecyclerView backed by the list owned by
 * DeviceAndHistoryActivity. The "type" argument picks the mode. Type 0 shows that list directly
 * with DeviceHistoryAdapter and no menu. Type 1 runs LoadHistoryTask to build date-grouped entries
 * for all devices and adds the Clear All menu. onViewCreated fetches the views and the shared list
 * before calling setupContent, and background tasks reach back through the static helpers to read
 * the list, toggle the activity's progress and install a HistoryAdapter.
 */
package app.history;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.adapter.DeviceHistoryAdapter;
import app.history.adapter.HistoryAdapter;
import app.share.listener.HistoryActionListener;
import app.share.model.DeviceInfo;
import app.share.model.FileEntry;
import app.backup.BackupPreferences;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.R;

import java.util.List;

public class HistoryFragment extends Fragment implements HistoryActionListener {

    /**
     * Static and never reset here. Once any delete succeeds, every later empty result in any
     * instance shows "No Files Found"; before that, an empty result leaves the empty view
     * untouched.
     */
    public static boolean filesChanged = false;
    /**
     * The same list object as DeviceAndHistoryActivity.history, not a copy, so the delete tasks
     * change what this screen shows.
     */
    public List<DeviceInfo> historyList;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public void setupContent(){

        // getArguments() must be non-null here, unlike in onCreate, which checks it; any type
        // other than 0 or 1 sets up nothing.
        int type = getArguments().getInt("type");
        switch (type){

            //Show device history
            case 0: {
                recyclerView.setAdapter(new DeviceHistoryAdapter(historyList));
            }
            break;

            //Show history of all devices
            case 1: {
                // The cast makes the varargs a one-element array holding null, which
                // LoadHistoryTask reads as all devices; a bare null would pass no array at all.
                new LoadHistoryTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
                break;
            }
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            int type = getArguments().getInt("type");
            // Only the all-devices mode (1) gets the Clear All menu.
            switch (type) {

                //Show device history
                case 0: {
                    setHasOptionsMenu(false);
                }
                break;

                //Show history of all devices
                case 1: {
                    setHasOptionsMenu(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_clear_all, menu);
        MenuItem item = menu.findItem(R.id.menu_clear);
        View actionView = item.getActionView();
        TextView textView = actionView.findViewById(R.id.tv_menu_title);
        // The Clear All click is wired to the action view's TextView, which opens the confirmation
        // dialog.
        textView.setOnClickListener(new ClearAllClickListener(this));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_device_history, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Log.d("DeviceHistoryFragment","Test onOptionsItemSelected..."+item.getItemId()+"  "+R.id.menu_next);
        int id = item.getItemId();
        // menu_next opens the same Clear All confirmation dialog.
        if(id == R.id.menu_next)
        {
            showDialog();
            return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.no_files);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundColor(Color.WHITE);
        // The cast requires DeviceAndHistoryActivity as host; the list must be set before
        // setupContent, which passes it on or lets tasks read it.
        historyList = ((DeviceAndHistoryActivity)getActivity()).history;
        setupContent();
    }

    /**
     * Its positive button leads to ClearAllConfirmListener, which starts nothing when the history
     * is empty.
     */
    public final void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Clear All ")
                .setMessage("Are you sure want to clear all history file ?")
                .setPositiveButton("Clear All", new ClearAllConfirmListener(this))
                .setNegativeButton("Cancel", new DialogCancelListener(this)).create()
                .show(); // finally shows the dialog
    }



    @SuppressLint("StaticFieldLeak")
    public final void deleteItem(@NonNull FileEntry value, String deleteOption) {
        // The arguments go in the order DeleteHistoryTask reads them: context, option, entry.
        new DeleteHistoryTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getContext(), deleteOption, value);
    }

    public static void openClearDialog(HistoryFragment fragment) {
        fragment.showDialog();
    }

    /**
     * Returns the raw list; the tasks cast it to List<DeviceInfo>.
     */
    public static List getHistoryList(HistoryFragment fragment) {
        return fragment.historyList;
    }

    public static void dismissLoading(HistoryFragment fragment){
        // A detached fragment has no activity, so a task finishing late skips the progress call.
        if(fragment.getActivity()!=null) {
            ((DeviceAndHistoryActivity) fragment.getActivity()).dismissProgress();
        }
    }

    public static void updateList(HistoryFragment fragment, List result){
        // A null view means the view is gone, so late task results are dropped.
        if(fragment.getView()!=null) {

            if (result != null && result.size() > 0) {
                // A non-empty result replaces the adapter with a HistoryAdapter built from the
                // result, the backup user name and this fragment as action listener.
                fragment.recyclerView.setAdapter(new HistoryAdapter(fragment.getContext(), result, BackupPreferences.getInstance(fragment.getContext()).getUserName(),fragment));
                fragment.emptyView.setVisibility(View.GONE);
            }
            else if(filesChanged){
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyView.setText("No Files Found");
            }
        }
    }

    public static void showLoading(HistoryFragment fragment){
        if(fragment.getActivity()!=null) {
            ((DeviceAndHistoryActivity) fragment.getActivity()).showProgress();
        }
    }


}
