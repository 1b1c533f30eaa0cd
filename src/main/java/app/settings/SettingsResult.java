/*
 * Holds a settings result's status, three URLs and update-required flag as public final fields set
 * once by the constructor.
 */
package app.settings;

public class SettingsResult {

    public final String status;
    public final String url;
    public final String reportsUrl;
    public final String ndkReportsUrl;
    public final boolean updateRequired;

    // identifier and extras are accepted but not stored.
    public SettingsResult(String identifier, String status, String url, String reportsUrl, String ndkReportsUrl, boolean updateRequired, SettingsExtras extras) {
        // No value is validated, so nulls are kept as given.
        this.status = status;
        this.url = url;
        this.reportsUrl = reportsUrl;
        this.ndkReportsUrl = ndkReportsUrl;
        this.updateRequired = updateRequired;
    }
}
