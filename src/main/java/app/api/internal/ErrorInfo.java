/*
 * Pairs a connection result with the request code used when resolving it. The result goes through
 * S.T before it is stored.
 */
package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

import b.y.S;

public final class ErrorInfo {

    public final ConnectionResult connectionResult;
    public final int requestCode;

    public ErrorInfo(ConnectionResult connectionResult, int requestCode) {
        S.T(connectionResult);
        this.connectionResult = connectionResult;
        this.requestCode = requestCode;
    }
}
