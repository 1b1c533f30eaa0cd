package com.drasator.shareall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;

import com.app.share.activity.TwoDevices;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Input and waiting for the device-tool tests: installed apps with an APK file, usage access, and a
 * main looper run until background work has delivered its result.
 */
public final class ToolsTestSupport {
    private ToolsTestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on 100 ms a step so delayed
     * posts come due; background threads get up to 20 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a user app whose APK file holds the given number of bytes; launcher apps get a MAIN/LAUNCHER entry. */
    public static PackageInfo installApp(String packageName, String label, String version, int apkBytes, boolean launcher) throws IOException {
        return installApp(packageName, label, version, apkBytes, launcher, 0);
    }

    public static PackageInfo installApp(String packageName, String label, String version, int apkBytes, boolean launcher, int flags) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "apks/" + packageName + ".apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[apkBytes]);
        }
        PackageInfo info = TwoDevices.packageInfo(packageName, label, apk);
        info.versionName = version;
        info.firstInstallTime = System.currentTimeMillis();
        info.applicationInfo.flags = flags;
        TwoDevices.installPackage(app, info, launcher);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(0xFF1565C0));
        return info;
    }

    public static void grantUsageAccess() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }
}
