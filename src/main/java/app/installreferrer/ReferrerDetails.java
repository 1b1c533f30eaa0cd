package app.installreferrer;

import android.os.Bundle;

/**
 * Contains referrer data to be returned by InstallReferrerClient.
 */
public class ReferrerDetails {

    /**
     * {@link Bundle} holding the referrer data.
     */
    public final Bundle bundle;

    /**
     * Keeps the passed bundle itself, not a copy. A null bundle is not rejected.
     */
    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

}
