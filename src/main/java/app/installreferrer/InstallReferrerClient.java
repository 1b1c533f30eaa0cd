package app.installreferrer;

import android.os.RemoteException;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Client for reading install referrer data.
 */
public abstract class InstallReferrerClient {

    /**
     * Starts the connection for the given listener.
     */
    public abstract void startConnection(
            InstallReferrerStateListener installReferrerStateListener);

    /**
     * Returns the referrer details of the current installation.
     */
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
}
