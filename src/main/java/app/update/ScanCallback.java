/*
 * Receives the result of the update-check request started from ScanPromptActivity. On success it
 * parses the response text and hands this object to a ScanResultListener, which reads and fills
 * the three lists kept here; on error it saves the lists as they stand, marks the scan completed
 * and finishes the activity.
 */
package app.update;

import com.drasator.shareall.softwareupdate.ScanPromptActivity;

import app.update.server.request.ResponseCallback;
import app.update.server.ServerDataHandler;
import app.util.AppUtils;

import java.util.ArrayList;

public final class ScanCallback implements ResponseCallback {
	
	public final ScanPromptActivity activity;
	
	public final ArrayList noVersionApps;
	
	public final ArrayList updateFoundApps;
	
	/**
	 * Installed version strings, read by index in step with the parsed records.
	 */
	public final ArrayList installedVersions;

	public ScanCallback(final ArrayList noVersionApps, final ArrayList installedVersions, final ArrayList updateFoundApps,
			final ScanPromptActivity activity) {
		super();
		this.noVersionApps = noVersionApps;
		this.installedVersions = installedVersions;
		this.updateFoundApps = updateFoundApps;
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(final Object inResponse, final int responseCode, final boolean fromDB) {
		new ServerDataHandler().parseCheckUpdateResponse(inResponse.toString(), new ScanResultListener(this));
	}

	@Override
	public void onError(final String errorMessage, final int responseCode) {
		AppUtils.printTwoStrings("ScanPromptActivity.onErrorObtained ", errorMessage, System.out);

		ScanPromptActivity.getAppPrefs(activity).setUpdateList(updateFoundApps);
		ScanPromptActivity.getAppPrefs(activity).setVariesList(noVersionApps);
		ScanPromptActivity.getAppPrefs(activity).setScanCompleted(true);
		activity.finish();
	}

}
