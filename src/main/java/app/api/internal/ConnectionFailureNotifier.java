package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

import app.api.internal.D;
import app.api.internal.e_2;

/** Reports a connection failure (status code 4) to the callbacks held by the owner. */
public final class ConnectionFailureNotifier implements Runnable {
    public final D owner;

    public ConnectionFailureNotifier(D owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((e_2.c_2) D.a(owner))
                .d(new ConnectionResult(4, null, null));
    }
}
