package com.drasator.shareall.softwareupdate;

import static com.drasator.shareall.ToolsTestSupport.installApp;
import static com.drasator.shareall.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.SpannedString;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drasator.shareall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.update.AppInfo;
import app.update.AppListAdapter;
import server.update.UpdateServer;

/**
 * Updates: the hub's rows open the app lists; a row opens the details, which compare the installed
 * version with the store page; uninstalling there takes the app off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateForDownLoadedAppTest {
    private UpdateServer server;

    @Before
    public void startServer() throws Exception {
        server = new UpdateServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("store_url", server.storeUrl()).putString("update_url", server.updateUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static List<String> names(AppListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((AppInfo) adapter.getItem(i)).appName.toString());
        }
        return names;
    }

    @Test
    public void downloadedAppsShowStoreVersionAndUninstallLeavesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApp("com.example.maps", "Maps", "1.0", 2048, true);
        // A label from a styled string resource is a SpannedString, not a String.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.maps").applicationInfo.nonLocalizedLabel = new SpannedString("Maps");
        installApp("com.example.chat", "Chat", "3.0", 1024, true);
        server.setStoreVersion("com.example.maps", "2.0");

        SoftwareUpdatePromptActivity hub = Robolectric.buildActivity(SoftwareUpdatePromptActivity.class).setup().get();
        hub.findViewById(R.id.download_apps).performClick();
        Intent listIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals("Downloaded Apps", listIntent.getStringExtra("_data"));

        UpdateForDownLoadedApp list = Robolectric.buildActivity(UpdateForDownLoadedApp.class, listIntent).setup().get();
        waitUntil(() -> UpdateForDownLoadedApp.getAdapter(list) != null);
        AppListAdapter adapter = UpdateForDownLoadedApp.getAdapter(list);
        List<String> shown = names(adapter);
        assertEquals(shown.indexOf("Chat") + 1, shown.indexOf("Maps"));

        list.searchEdit.setText("ma");
        waitUntil(() -> UpdateForDownLoadedApp.getAdapter(list).getCount() == 1);
        ListView rows = list.findViewById(R.id.listdownloadedapp);
        adapter.getView(0, null, rows).findViewById(R.id.holeLayoutClick).performClick();
        Intent detailsIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("com.example.maps", detailsIntent.getStringExtra("PackageName"));

        DownLoadAppDetails details = Robolectric.buildActivity(DownLoadAppDetails.class, detailsIntent).setup().get();
        TextView storeVersion = details.findViewById(R.id.textStatus);
        waitUntil(() -> "2.0".contentEquals(storeVersion.getText()));
        assertEquals("1.0", ((Button) details.findViewById(R.id.buttonVersion)).getText().toString());
        assertEquals("Update", ((Button) details.findViewById(R.id.updateLunchButton)).getText().toString());

        details.findViewById(R.id.buttonUninstall).performClick();
        Intent delete = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("package:com.example.maps", delete.getDataString());
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        shadowOf(details).receiveResult(delete, Activity.RESULT_OK, null);
        shadowOf(list).receiveResult(detailsIntent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitUntil(() -> names(UpdateForDownLoadedApp.getAdapter(list)).contains("Chat"));
        assertFalse(names(UpdateForDownLoadedApp.getAdapter(list)).contains("Maps"));
    }

    @Test
    public void pendingUpdatesAreScannedFromTheUpdateServerWhenNoneAreStored() throws Exception {
        installApp("com.example.maps", "Maps", "1.0", 2048, true);
        installApp("com.example.chat", "Chat", "3.0", 1024, true);
        server.setLatestVersion("com.example.maps", "1.4");

        SoftwareUpdatePromptActivity hub = Robolectric.buildActivity(SoftwareUpdatePromptActivity.class).setup().get();
        hub.findViewById(R.id.pending_update).performClick();
        Intent listIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals("Update Found", listIntent.getStringExtra("_data"));
        UpdateForDownLoadedApp list = Robolectric.buildActivity(UpdateForDownLoadedApp.class, listIntent).setup().get();

        Intent scanIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ScanPromptActivity scan = Robolectric.buildActivity(ScanPromptActivity.class, scanIntent).setup().get();
        waitUntil(scan::isFinishing);
        shadowOf(list).receiveResult(scanIntent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> UpdateForDownLoadedApp.getAdapter(list) != null);
        assertEquals(List.of("Maps"), names(UpdateForDownLoadedApp.getAdapter(list)));
    }
}
