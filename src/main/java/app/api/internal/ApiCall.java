package app.api.internal;

import com.google.android.gms.common.Feature;

import app.api.internal.e_2;
import app.api.internal.q;

/**
 * Call that can report the features it needs from a client.
 */
public abstract class ApiCall extends q {

    public ApiCall(int i) {
        super(i);
    }

    public abstract Feature[] getRequiredFeatures(e_2.a_2<?> client);
}
