/*
 * Listener contract taking a DeviceItem through onDeviceIpFound and a no-argument onFinishScan
 * call.
 */
package com.app.share.util;

import app.connect.DeviceItem;

public interface FinishScanListener {
    void onDeviceIpFound(final DeviceItem deviceItem);
    void onFinishScan();
}
