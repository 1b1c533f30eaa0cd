/*
 * Drives the search box of UpdateForDownLoadedApp. A non-empty query goes to the adapter's filter.
 * Clearing the box logs an analytics event and reloads the full list for the current mode, which
 * the screen's value chooses. Any exception on either path is swallowed.
 */
package app.update;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import analytics.util.AnalyticsHelper;

import java.util.ArrayList;

public class SearchTextWatcher implements TextWatcher {

        public SearchTextWatcher(UpdateForDownLoadedApp screen) {
            this.updateScreen = screen;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (UpdateForDownLoadedApp.getSearchEdit(updateScreen).getText().toString().length() == 0) {

                    // The mode strings are compared ignoring case; an unmatched value reloads
                    // nothing but still shows the list.
                    if (UpdateForDownLoadedApp.getValue(updateScreen).equalsIgnoreCase("Downloaded Apps")) {
                        AnalyticsHelper.logEvent(updateScreen, "AN_DownloadedApps_SearchApp");

                        UpdateForDownLoadedApp.getDownloadedApps(updateScreen).clear();
                        updateScreen.new DownloadedAppsTask().execute();

                    } else if (UpdateForDownLoadedApp.getValue(updateScreen).equalsIgnoreCase("System Apps")) {
                        AnalyticsHelper.logEvent(updateScreen, "AN_SystemApps_Search");
                        UpdateForDownLoadedApp.getSystemApps(updateScreen).clear();
                        updateScreen.new SystemAppsTask().execute();

                    } else if (UpdateForDownLoadedApp.getValue(updateScreen).equalsIgnoreCase("Update Found")) {
                        AnalyticsHelper.logEvent(updateScreen, "AN_PendingUpdate_SearchApp");
                        UpdateForDownLoadedApp.setPendingPackages(updateScreen, new ArrayList<String>());
                        // The first set is replaced at once by the stored update list. The task
                        // starts only when that list is non-empty, and the scan prompt flag is
                        // cleared just before it starts.
                        UpdateForDownLoadedApp.setPendingPackages(updateScreen, UpdateForDownLoadedApp.getPrefs(updateScreen).getUpdateList());
                        if (UpdateForDownLoadedApp.getPendingPackages(updateScreen) != null && UpdateForDownLoadedApp.getPendingPackages(updateScreen).size() > 0) {
                            UpdateForDownLoadedApp.getPrefs(updateScreen).setScanPrompt(false);
                            updateScreen.new UpdateFoundTask().execute();
                        }


                    }
                    // The list is shown and the empty view hidden after every mode, even when no
                    // task was started.
                    updateScreen.listView.setVisibility(View.VISIBLE);
                    updateScreen.noAppsView.setVisibility(View.GONE);
                } else {
                    // The adapter's Filter runs asynchronously and publishes its matches to that
                    // adapter.
                    UpdateForDownLoadedApp.getAdapter(updateScreen).getFilter().filter(s.toString());
                }

            } catch (Exception e) {

            }

        }
          private final UpdateForDownLoadedApp updateScreen;
    }
