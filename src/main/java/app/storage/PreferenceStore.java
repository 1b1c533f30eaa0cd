/*
 * Wraps a private-mode SharedPreferences file named at construction, handing out editors and
 * saving them with apply. The kit-host constructor names the file after the host's runtime class,
 * so different host classes read separate files.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.kit.core.KitHost;

public class PreferenceStore implements PreferenceStoreContract {

    public final String preferenceName;
    public final SharedPreferences sharedPreferences;
    public final Context context;

    @Deprecated
    public PreferenceStore(final KitHost kitHost) {
        this(kitHost.context, kitHost.getClass().getName());
    }

    public PreferenceStore(final Context context, final String preferencename) {
        // A null context fails here, before any preferences file is opened.
        if (context == null) {
            throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
        } else {
            this.context = context;
            this.preferenceName = preferencename;
            this.sharedPreferences = this.context.getSharedPreferences(this.preferenceName, Context.MODE_PRIVATE);
        }

    }

    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    @TargetApi(value = 9)
    public boolean applyEditor(final SharedPreferences.Editor editor) {
        // apply updates memory at once and writes to disk in the background, so the returned true
        // says nothing about whether the disk write succeeded.
        editor.apply();
        return true;
    }
}
