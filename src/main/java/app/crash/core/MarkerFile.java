/*
 * Presence-flag file named markerName under the app context's files directory. It can be created,
 * checked and deleted.
 */
package app.crash.core;

import app.util.AppUtils;
import java.io.File;
import java.io.IOException;

public class MarkerFile {

    public final j.a.a.a.a.f.a_2 appContext;
    public final String markerName;

	public MarkerFile(String markerName, j.a.a.a.a.f.a_2 appContext) {
		super();
		this.markerName = markerName;
		this.appContext = appContext;
	}

    /**
     * The path is built again on each call, so it follows the current files directory.
     */
    public final File getMarkerFile() {
		return new File(((j.a.a.a.a.f.b_2) this.appContext).getFilesDir(), this.markerName);
	}

    /**
     * Returns false when the file already exists (createNewFile semantics) or when an IOException
     * occurs; the exception is logged, not thrown.
     */
    public boolean create() {
        boolean success;

        try {
			success = getMarkerFile().createNewFile();
        } catch(IOException e) {
            j.a.a.a.f_2.getLogger().e("CrashlyticsCore", AppUtils.newStringBuilder("Error creating marker: ").append(this.markerName).toString(), e);
			success = false;
        }

        return success;
    }

    public boolean isPresent() {
        return this.getMarkerFile().exists();
    }

    /**
     * Returns false if the file was absent or could not be deleted.
     */
    public boolean remove() {
        return this.getMarkerFile().delete();
    }
}
