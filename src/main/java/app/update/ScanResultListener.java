/*
 * Turns parsed server records into the two stored package lists, then marks the scan completed and
 * finishes the activity. Record i is matched to installedVersions entry i, so both lists must
 * share order and installedVersions must be at least as long.
 */
package app.update;

import com.drasator.shareall.softwareupdate.ScanPromptActivity;

import app.update.server.ServerDataHandler;
import app.report.packages.PackageRecord;

import java.util.ArrayList;

public class ScanResultListener implements ServerDataHandler.UpdateListener {
	
	private final ScanCallback scanCallback;

	public ScanResultListener(ScanCallback scanCallback) {
		this.scanCallback = scanCallback;
	}
	
	@Override
	public void onUpdatesParsed(final ArrayList<PackageRecord> mRecords) {
		// Only noVersionApps is cleared, so updateFoundApps keeps any packages it already held.
		scanCallback.noVersionApps.clear();

		for (int i=0; i<mRecords.size(); i++) {
			if (!mRecords.get(i).version.equalsIgnoreCase("Varies with device")) {
				// for update found..
				if(!scanCallback.installedVersions.get(i).equals(mRecords.get(i).version)){
					System.out.println("ScanPromptActivity.onUpdateFound 1");

					scanCallback.updateFoundApps.add(mRecords.get(i).packageName);
				} else{
					System.out.println("ScanPromptActivity.onUpdateFound 2");
				}
			} else {
				scanCallback.noVersionApps.add(mRecords.get(i).packageName);
				System.out.println("ScanPromptActivity.onUpdateFound 3");
			}
		}

		ScanPromptActivity.getAppPrefs(scanCallback.activity).setUpdateList(scanCallback.updateFoundApps);
		ScanPromptActivity.getAppPrefs(scanCallback.activity).setVariesList(scanCallback.noVersionApps);
		ScanPromptActivity.getAppPrefs(scanCallback.activity).setScanCompleted(true);
		scanCallback.activity.finish();
	}

}
