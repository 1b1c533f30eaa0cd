/*
 * Holds feature settings, namely an identifier, update interval, retry limit, timeout, four
 * collection flags, a custom-key maximum and a fully-loaded flag, as public final fields fixed at
 * construction.
 */
package app.settings;

public class SettingsFeatures {

    public final String identifier;
    public final int updateInterval;
    public final int retryLimit;
    public final int timeout;
    public final boolean collectReports;
    public final boolean collectAnalytics;
    public final boolean collectLogs;
    public final boolean collectCrashes;
    public final int maxCustomKeys;
    public final boolean fullyLoaded;

    // interval is accepted but not stored.
    public SettingsFeatures(String identifier, int updateInterval, int retryLimit, int interval, int timeout, boolean collectReports, boolean collectAnalytics, boolean collectLogs, boolean collectCrashes, int maxCustomKeys, boolean fullyLoaded) {
        // Argument order matters: interval sits between retryLimit and timeout, so positional int
        // arguments shifted by one would land in the wrong fields.
        this.identifier = identifier;
        this.updateInterval = updateInterval;
        this.retryLimit = retryLimit;
        this.timeout = timeout;
        this.collectReports = collectReports;
        this.collectAnalytics = collectAnalytics;
        this.collectLogs = collectLogs;
        this.collectCrashes = collectCrashes;
        this.maxCustomKeys = maxCustomKeys;
        this.fullyLoaded = fullyLoaded;
    }
}
