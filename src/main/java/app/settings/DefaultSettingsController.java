/*
 * Loads app settings, preferring a cached JSON copy, then a network fetch, then the cache again
 * with expiry ignored. loadSettingsData first returns null when data collection is disabled. It
 * uses the cache only when Fabric is not debuggable and the instance identifier stored in shared
 * preferences matches the current one. After a successful fetch it turns the JSON into
 * AppSettingsData, writes it to the cache with its expiry time, and stores the current identifier
 * so later loads may trust that cache. Failures are logged and give null or whatever result was
 * already found.
 */
package app.settings;

import android.content.SharedPreferences;

import app.sdk.kit.core.Fabric;
import app.sdk.kit.core.KitHost;
import app.sdk.kit.core.services.common.CommonUtils;
import app.sdk.kit.core.services.common.CurrentTimeProvider;
import app.sdk.kit.core.services.common.DataCollectionChecker;
import app.storage.PreferenceStore;
import app.storage.PreferenceStoreContract;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSettingsController implements SettingsController {

    public final KitHost kit;
    public final CurrentTimeProvider currentTimeProvider;
    public final SettingsCache settingsCache;
    public final SettingsJsonTransform settingsJsonTransform;
    public final SettingsRequest settingsRequest;
    public final SettingsSpiCall settingsSpiCall;
    public final PreferenceStoreContract preferenceStore;

    public DefaultSettingsController(KitHost kitHost, SettingsRequest settingsRequest, CurrentTimeProvider currentTimeProvider, SettingsJsonTransform settingsJsonTransform, SettingsCache settingsCache, SettingsSpiCall settingsSpiCall) {
        this.kit = kitHost;
        this.settingsRequest = settingsRequest;
        this.currentTimeProvider = currentTimeProvider;
        this.settingsJsonTransform = settingsJsonTransform;
        this.settingsCache = settingsCache;
        this.settingsSpiCall = settingsSpiCall;
        // The preferences file is named after the kit host's class; construction throws
        // IllegalStateException if the host's context is null.
        this.preferenceStore = new PreferenceStore(kit);
    }

    public String getInstanceIdentifier() {
        // Derived from the build id read from the kit's context; loadSettingsData compares it with
        // the stored value to decide whether the cache may be used.
        return CommonUtils.createInstanceId(CommonUtils.readBuildId(this.kit.context));
    }

    public AppSettingsData loadSettingsUsingCache() {
        // With USE_CACHE, cached data past its expiry is rejected, so a fetch follows.
        return this.loadSettingsData(SettingsCacheBehavior.USE_CACHE);
    }

    /**
     * SKIP_CACHE_LOOKUP returns null without reading the cache, IGNORE_CACHE_EXPIRATION returns
     * cached data even when expired, and any other value rejects expired data; any exception while
     * reading, converting or logging returns null.
     */
    public final AppSettingsData loadCachedSettings(SettingsCacheBehavior cacheBehavior) {
        AppSettingsData settingsData;
        try {
            if (!SettingsCacheBehavior.SKIP_CACHE_LOOKUP.equals(cacheBehavior)) {
                JSONObject cachedObject = this.settingsCache.readCachedSettings();
                if (cachedObject != null) {
                    settingsData = this.settingsJsonTransform.buildFromJson(this.currentTimeProvider, cachedObject);
                    this.logSettings(cachedObject, "Loaded cached settings: ");
                    long currentTime = this.currentTimeProvider.getCurrentTimeMillis();
                    if (!SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION.equals(cacheBehavior)) {
                        // Strict comparison: with expiresAtMillis 1000 and a current time of 1500
                        // the data is rejected, but at exactly 1000 it is still returned.
                        if (settingsData.expiresAtMillis < currentTime) {
                            Fabric.getLogger().d("Fabric", "Cached settings have expired.", null);
                            return null;
                        }
                    }

                    try {
                        Fabric.getLogger().d("Fabric", "Returning cached settings.", null);
                        return settingsData;
                    } catch (Exception e) {
                        Exception cachedSettings = e;
                        AppSettingsData result = settingsData;
                        Fabric.getLogger().e("Fabric", "Failed to get cached settings", cachedSettings);
                        return result;
                    }
                }

                Fabric.getLogger().d("Fabric", "No cached settings data found.", null);
                return null;
            }
        } catch (Exception e) {
            Exception cachedSettings = e;
            settingsData = null;
            Fabric.getLogger().e("Fabric", "Failed to get cached settings", cachedSettings);
            return settingsData;
        }

        // Reached only for SKIP_CACHE_LOOKUP.
        return null;
    }

    public AppSettingsData loadSettingsData(SettingsCacheBehavior cacheBehavior) {
        AppSettingsData result = null;
        // Checked before any cache or network access, so disabled collection never touches either.
        if (!new DataCollectionChecker().isDataCollectionEnabled(this.kit.context)) {
            Fabric.getLogger().d("Fabric", "Not fetching settings, because data collection is disabled by Firebase.", null);
            return null;
        }

        try {
            // With no Fabric singleton the cache is allowed; a debuggable singleton forces a fresh
            // fetch every time.
            boolean canUseCache = Fabric.singleton == null ? true : !Fabric.singleton.debuggable;

            // The cast holds because the constructor always creates a PreferenceStore.
            SharedPreferences prefs = ((PreferenceStore) this.preferenceStore).sharedPreferences;
            // Cached settings are only used outside debug builds and while the instance identifier is unchanged.
            if (canUseCache && prefs.getString("existing_instance_identifier", "").equals(this.getInstanceIdentifier())) {
                result = this.loadCachedSettings(cacheBehavior);
            }

            // Runs when the cache was skipped, missing, expired, unreadable or not trusted for
            // this identifier.
            if (result == null) {
                SettingsSpiCall settingsSpiCall = this.settingsSpiCall;
                SettingsRequest settingsRequest = this.settingsRequest;
                // A different SettingsSpiCall implementation would throw ClassCastException here,
                // which the outer catch turns into a logged null result.
                SettingsSpiCallImpl spiCall = (SettingsSpiCallImpl) settingsSpiCall;

                JSONObject settingsJson = spiCall.fetchSettings(settingsRequest);
                if (settingsJson != null) {
                    AppSettingsData settingsData = this.settingsJsonTransform.buildFromJson(this.currentTimeProvider, settingsJson);
                    result = settingsData;
                    // The identifier is stored only after the fetch succeeds and the cache is
                    // written, so a failed fetch leaves the old identifier and the cache stays
                    // untrusted.
                    this.settingsCache.writeCachedSettings(settingsData.expiresAtMillis, settingsJson);
                    this.logSettings(settingsJson, "Loaded settings: ");

                    String currentInstanceId = this.getInstanceIdentifier();
                    SharedPreferences.Editor editor = ((PreferenceStore) this.preferenceStore).edit();
                    editor.putString("existing_instance_identifier", currentInstanceId);
                    ((PreferenceStore) this.preferenceStore).applyEditor(editor);
                }
            }

            if (result == null) {
                // If the fetch returned null, expired cached settings are returned rather than
                // nothing.
                result = this.loadCachedSettings(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION);
            }

            return result;
        } catch (Exception e) {
            Fabric.getLogger().e("Fabric", "Unknown error while loading Crashlytics settings. Crashes will be cached until settings can be retrieved.", e);
        }

        // If an exception follows the assignment of result, for example in writeCachedSettings,
        // the fetched settings are still returned.
        return result;
    }

    public final void logSettings(JSONObject json, String message) throws JSONException {
        StringBuilder builder = new StringBuilder(message);
        builder.append(json.toString());
        Fabric.getLogger().d("Fabric", builder.toString(), null);
    }
}
