package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

/**
 * Receives package removal events, logs the package name and action, then calls
 * proceedAfterRemoval on the uninstaller. The package name does not change what is called.
 */
public class PackageChangeListener implements PackageChangeCallback {
    public final BatchUninstaller uninstaller;

    public PackageChangeListener(BatchUninstaller BatchUninstaller) {
        this.uninstaller = BatchUninstaller;
    }

    public void onPackageStatusChanged(String packageName, String result) {
        System.out.println("BatchUninstaller.onPackageStatusChanged " + packageName + " " + result);
        BatchUninstaller.proceedAfterRemoval(uninstaller);
    }
}
