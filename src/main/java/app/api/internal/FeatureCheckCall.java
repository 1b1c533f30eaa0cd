/*
 * Unregisters the listener stored under apiKey in the client's seb map. When no entry exists, the
 * task completes with false.
 */
package app.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import app.api.internal.e_2;
import app.api.internal.j_2;
import app.api.internal.l_2;

/**
 * Removes the listener registered under a key; completes the task with false
 * when no listener was registered.
 */
public final class FeatureCheckCall extends TaskApiCall<Boolean> {
    public final j_2.a_2<?> apiKey;

    public FeatureCheckCall(j_2.a_2<?> apiKey, f.k.b.d.k.h_2<Boolean> taskSource) {
        super(4, taskSource);
        this.apiKey = apiKey;
    }

    @Override
    public final Feature[] getRequiredFeatures(e_2.a_2<?> client) {
        // This only reads the entry, so the required features are worked out without changing the
        // map.
        Marker marker = (Marker) client.seb.get(apiKey);

        if (marker != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final void doExecute(e_2.a_2<?> client) throws RemoteException {
        // remove both reads the entry and takes it out, so a second run under the same key sees
        // null.
        Marker obj = (Marker) client.seb.remove(apiKey);

        if (obj != null) {
            f.k.b.d.d.a.a_2.f_2 apiClient = client.neb;
            f.k.b.d.k.h_2<Boolean> source = this.taskSource;
            throw null;
        }
        // This is reached only when seb had no entry for the key.
        this.taskSource.ea(false);
    }

    @Override
    public final void a(l_2 map, boolean bol) {}
}
