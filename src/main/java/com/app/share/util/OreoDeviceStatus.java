/*
 * Four connection states: scanning, connected, disconnected and unable to connect.
 */
package com.app.share.util;

public enum OreoDeviceStatus {
    SCANNING,
    CONNECTED,
    DISCONNECTED,
    UNABLE_TO_CONNECT
}
