/*
 * Callbacks through which HotspotConnector reports found or removed devices, status text,
 * connection results, Wi-Fi being off and forwarded messages, and asks whether scanning is
 * blocked.
 */
package app.share.listener;

import android.os.Message;

import app.connect.DeviceItem;

import com.app.share.util.OreoDeviceStatus;

public interface SenderListener {
    void handleMessage(Message msg);
    void onDeviceFound(DeviceItem deviceItem);
    void onDeviceRemoved(DeviceItem deviceItem);
    void showStatus(String status);
    void onDeviceStatus(OreoDeviceStatus deviceStatus);
    void onConnected();
    boolean isScanBlocked();
    void onWifiDisabled();
}
