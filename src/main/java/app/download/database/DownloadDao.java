package app.download.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Records of the downloads of this process, by id.
 */
public class DownloadDao {
    private final Map<Integer, DownloadEntry> entries = new ConcurrentHashMap<>();

    public void save(DownloadEntry entry) {
        entry.lastModifiedAt = System.currentTimeMillis();
        entries.put(entry.id, entry);
    }

    public void remove(int id) {
        entries.remove(id);
    }

    /**
     * The records left untouched for at least the given number of days.
     */
    public List<DownloadEntry> findByGroupId(int days) {
        long before = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
        List<DownloadEntry> found = new ArrayList<>();
        for (DownloadEntry entry : entries.values()) {
            if (entry.lastModifiedAt <= before) {
                found.add(entry);
            }
        }
        return found;
    }
}
