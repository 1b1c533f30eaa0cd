package com.drasator.shareall.batchuninstaller;

import static com.drasator.shareall.ToolsTestSupport.installApp;
import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch uninstall: user apps are listed, searched and sorted; the checked ones are handed to the
 * system uninstaller one after the other as each removal is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchUninstallerTest {

    private static List<String> names(BatchUninstaller activity) {
        List<String> names = new ArrayList<>();
        for (Object app : BatchUninstaller.getData(activity)) {
            names.add(((BatchUninstaller.AppInfo) app).name);
        }
        return names;
    }

    private static void check(BatchUninstaller activity, int position) {
        RecyclerView list = activity.findViewById(R.id.batchList);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) TwoDevices.holder(list, position).itemView.findViewById(R.id.chk)).performClick();
    }

    private static void removed(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removePackage(packageName);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName))
                .putExtra(Intent.EXTRA_UID, 10001).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkedAppsAreUninstalledOneAfterTheOther() throws Exception {
        installApp("com.example.alpha", "Alpha", "1.0", 3000, true);
        installApp("com.example.beta", "Beta", "1.0", 1000, true);
        installApp("com.example.gamma", "Gamma", "1.0", 2000, true);
        installApp("com.example.system", "System Tool", "1.0", 500, true, ApplicationInfo.FLAG_SYSTEM);

        BatchUninstaller activity = Robolectric.buildActivity(BatchUninstaller.class).setup().get();
        waitUntil(() -> BatchUninstaller.getAdapter(activity) != null && BatchUninstaller.getSearchView(activity) != null);
        assertEquals(List.of("Alpha", "Beta", "Gamma"), names(activity));

        SearchView search = BatchUninstaller.getSearchView(activity);
        search.setQuery("gam", false);
        assertEquals(List.of("Gamma"), names(activity));
        search.setQuery("", false);

        activity.findViewById(R.id.ivSort).performClick();
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sort).clickOnItem(5);
        assertEquals(List.of("Alpha", "Gamma", "Beta"), names(activity));

        check(activity, 0);
        check(activity, 2);
        activity.findViewById(R.id.uninstall).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.alpha", delete.getDataString());

        removed("com.example.alpha");
        assertEquals("package:com.example.beta", shadowOf(activity).getNextStartedActivity().getDataString());
        removed("com.example.beta");
        assertEquals(List.of("Gamma"), names(activity));
        // Searching again, or clearing the search, brings no removed app back.
        search.setQuery("a", false);
        assertEquals(List.of("Gamma"), names(activity));
        search.setQuery("", false);
        assertEquals(List.of("Gamma"), names(activity));
    }
}
