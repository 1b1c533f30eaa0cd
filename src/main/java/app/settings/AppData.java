/*
 * Bundles an app's identity and description (API key, app id, version name, build id, name, source
 * code, minimum SDK, icon and icon hash, and its kits) into one object whose public final fields
 * are set once by the constructor.
 */
package app.settings;

import java.util.Collection;

import app.sdk.kit.core.KitInfo;

public class AppData {

    public final String apiKey;
    public final String appId;
    public final String description;
    public final String versionName;
    public final String buildId;
    public final String name;
    public final int source;
    public final String minSdkVersion;
    public final String iconHash;
    public final AppIcon icon;
    public final Collection<KitInfo> kits;

    /**
     * Assigns each argument to its field with no checks, so null values are kept as given; kits
     * holds the same collection reference the caller passed.
     */
    public AppData(String apiKey, String appId, String description, String versionName, String buildId, String name, int source, String minSdkVersion, String iconHash, AppIcon icon, Collection<KitInfo> kits) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.description = description;
        this.versionName = versionName;
        this.buildId = buildId;
        this.name = name;
        this.source = source;
        this.minSdkVersion = minSdkVersion;
        this.iconHash = iconHash;
        this.icon = icon;
        this.kits = kits;
    }
}
