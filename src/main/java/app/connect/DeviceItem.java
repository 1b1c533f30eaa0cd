/*
 * Plain record of a discovered peer, compared by its name and ip joined together.
 */
package app.connect;

public class DeviceItem {
    public String ip = "";
    public String extra;
    public String name;
    public boolean flagged;
    public int maxRetries = 5;

    @Override
    public boolean equals(Object o) {
        final DeviceItem item = (DeviceItem) o;
        return (name + ip).equals(item.name + item.ip);
    }

    @Override
    public int hashCode() {
        // Hashes by ip alone, so items with the same ip share a bucket.
        return ip.hashCode();
    }

    public DeviceItem() {

    }

    public DeviceItem(String ip, String profile, String name, boolean flagged) {
        this.ip = ip;
        this.name = name;
    }

    public void onMessage(String msg) {
    }
}
