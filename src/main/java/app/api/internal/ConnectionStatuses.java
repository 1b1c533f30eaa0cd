package app.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Holds the status reported when the connection to Google Play services is lost.
 */
public final class ConnectionStatuses {

    /**
     * Status with code 8 for a lost connection.
     */
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
}
