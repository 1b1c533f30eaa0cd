/*
 * Peer device record with its IP address, name, MAC and files grouped by a category key. Equality
 * and hash use only deviceName, so two records with the same name count as one in sets and map
 * keys.
 */
package app.share.model;

import java.util.List;
import java.util.Map;

public class DeviceInfo extends ShareItem {
    public String ipAddress;
    public String deviceName;
    public String macAddress;
    public Map<String, List<FileEntry>> filesByCategory;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceItem = (DeviceInfo) obj;
        return this.deviceName.equals(deviceItem.deviceName);
    }

    @Override
    public int hashCode() {
        return deviceName.hashCode();
    }
}
