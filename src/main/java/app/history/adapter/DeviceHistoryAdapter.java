/*
 * Binds a list of DeviceInfo entries into device rows of a RecyclerView and opens a device's
 * detail screen when a row is tapped. Each bind stores the device name as the row view's tag. The
 * holder's click handler reads that tag back and hands it to the hosting DeviceAndHistoryActivity,
 * so a row can only be opened after it has been bound.
 */
package app.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.thumb.loader.IconLoadTask;
import app.thumb.loader.ImageAsyncTask;
import app.share.handlers.BaseActivity;
import app.share.model.DeviceInfo;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.R;

import java.util.List;

public class DeviceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<DeviceInfo> devices;

    public DeviceHistoryAdapter(List<DeviceInfo> devices) {
        AdManager adManager = BaseActivity.adManager;
        this.devices = devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_device_history_item, null);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        DeviceInfo deviceInfo = devices.get(position);

        deviceViewHolder.view.setTag(deviceInfo.deviceName);
        deviceViewHolder.deviceNameView.setText(deviceInfo.deviceName);
        String status_low = deviceViewHolder.lastTransferDate.getResources().getString(R.string.last_time);
        deviceViewHolder.lastTransferDate.setText(status_low+":" + deviceInfo.ipAddress);
        // The icon load runs on the shared image thread pool with the MAC address as the task's
        // argument, and ic_user_default as the placeholder.
        IconLoadTask iconLoadTask = new IconLoadTask(deviceViewHolder.deviceImage.getContext(), deviceViewHolder.deviceImage, deviceViewHolder.imageSize, R.drawable.ic_user_default);
        iconLoadTask.executeOnExecutor(ImageAsyncTask.THREAD_POOL_EXECUTOR, deviceInfo.macAddress);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each entry's type field, but onCreateViewHolder ignores it, so
        // every type gets the same row layout.
        return devices.get(position).type;
    }

    private static class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final View view;

        public final TextView lastTransferDate;
        public final TextView deviceNameView;
        public final ImageView deviceImage;

        public final int imageSize;

        public DeviceViewHolder(View view) {
            super(view);
            this.view = view;

            lastTransferDate = (TextView) view.findViewById(R.id.tv_last_transfer_date);
            deviceNameView = (TextView) view.findViewById(R.id.tv_device_name);
            deviceImage = (ImageView) view.findViewById(R.id.iv_device_image);
            // Pixel size of the device image, read once per holder and passed to the icon loader
            // on each bind.
            imageSize = deviceImage.getContext().getResources().getDimensionPixelSize(R.dimen.device_img_size);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String deviceName = (String) view.getTag();
            // The row's context must be a DeviceAndHistoryActivity; any other host makes this cast
            // throw ClassCastException.
            DeviceAndHistoryActivity deviceActivity = (DeviceAndHistoryActivity) view.getContext();
            deviceActivity.openDeviceDetail(deviceName);
        }
    }
}
