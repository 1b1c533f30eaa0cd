/*
 * Wraps the default SharedPreferences for the given Context and returns the cached config reply
 * string. When nothing is cached under its key, it falls back to the default reply that
 * AdConstants supplies.
 */
package app.promo2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ResponseStore {

    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public Context context;

    public ResponseStore(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = preferences.edit();

        new AdConstants(this.context);

    }

    public String loadCachedResponse() {
        // A new AdConstants is built on every call. Its default reply is computed even when a
        // cached value exists, because Java evaluates the argument before getString runs.
        return preferences.getString("_ads_response_3", new AdConstants(context).getDefaultResponse());
    }
}
