/*
 * Screen for pending app updates, shown in two tabs, one for fixed updates and one for tentative
 * ones, each labelled with its count. onCreate builds the two empty tabs, the toolbar and the ad
 * banner. onResume, which also runs again after an uninstall result, sets a new pager adapter,
 * reloads both lists from AppPrefs, writes the counts into the tab labels and links the pager with
 * the tabs. It then posts a RefreshTabsTask to run 1.5 seconds later. The static accessors let
 * code that holds the activity read and replace its fields.
 */
package com.drasator.shareall.softwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import app.update.SoftwareUpdateTabListener;
import app.update.RefreshTabsTask;
import app.update.UpdatePagerAdapter;
import app.update.AppPrefs;

import java.io.PrintStream;
import java.util.ArrayList;

public class SoftwareUpdateActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public ArrayList<String> fixUpdates;
    public AppPrefs updateSettings;
    public ArrayList<String> tentativeUpdates;
    public TabLayout tabLayout;

    /**
     * Static accessors take the activity as an argument and expose its fields to other classes.
     */
    public static ViewPager getViewPager(SoftwareUpdateActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList getFixUpdates(SoftwareUpdateActivity activity) {
        return activity.fixUpdates;
    }

    public static AppPrefs getUpdateSettings(SoftwareUpdateActivity activity) {
        return activity.updateSettings;
    }

    public static ArrayList getTentativeUpdates(SoftwareUpdateActivity activity) {
        return activity.tentativeUpdates;
    }

    public static TabLayout getTabLayout(SoftwareUpdateActivity activity) {
        return activity.tabLayout;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 74 is this screen's request code. Rerunning onResume rebuilds the
        // adapter and the tab counts after an uninstall.
        if (i == 74 && i2 == RESULT_OK && intent != null && intent.hasExtra("isUninstalled")) {
            // Calls onResume directly, which also calls super.onResume, to reload the lists and
            // relabel the tabs.
            onResume();
            System.out.println("SoftwareUpdateActivity.onActivityResult isUninstalled");
        }
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the OnBackPressedDispatcher, so registered callbacks run before
        // the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_softwareupdate);
        FirebaseAnalytics.getInstance(this);
        updateSettings = new AppPrefs(this);
        this.fixUpdates = new ArrayList<>();
        this.tentativeUpdates = new ArrayList<>();
        this.tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        // Exactly two tabs are created with no text. onResume labels indices 0 and 1 and depends
        // on both existing.
        this.tabLayout.addTab(this.tabLayout.newTab());
        this.tabLayout.addTab(this.tabLayout.newTab());
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.viewPager = (ViewPager) this.findViewById(R.id.pager);
        ((LinearLayout) this.findViewById(R.id.adsbanner)).addView(AdManager.getInstance().getBannerView(this));
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbar.setNavigationOnClickListener(v -> SoftwareUpdateActivity.this.finish());
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle("All Pending Updates");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Set again after setSupportActionBar, which installs its own navigation handling on the
        // toolbar, so the arrow finishes the activity.
        this.toolbar.setNavigationOnClickListener(view -> SoftwareUpdateActivity.this.finish());
        this.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        this.toolbar.setTitleMarginStart(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // A new adapter is set on every resume, including the direct call from onActivityResult,
        // so the pager pages are rebuilt each time.
        UpdatePagerAdapter adapter = new UpdatePagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(adapter);
        this.updateSettings.getVariesList();
        this.updateSettings.getUpdateList();
        // These lists supply the counts in the labels. For example, 3 fixed and 0 tentative
        // entries give labels ending in "(3)" and "(0)".
        SoftwareUpdateActivity.this.fixUpdates = SoftwareUpdateActivity.this.updateSettings.getUpdateList();
        SoftwareUpdateActivity.this.tentativeUpdates = SoftwareUpdateActivity.this.updateSettings.getVariesList();
        PrintStream out = System.out;
        out.println("SoftwareUpdateActivity.onResume " + SoftwareUpdateActivity.this.fixUpdates.size() + " " + tentativeUpdates.size());
        tabLayout.getTabAt(0).setText(SoftwareUpdateActivity.this.getString(R.string.fix_update) + "(" + SoftwareUpdateActivity.this.fixUpdates.size() + ")");
        tabLayout.getTabAt(1).setText(SoftwareUpdateActivity.this.getString(R.string.tenative_update) + "(" + SoftwareUpdateActivity.this.tentativeUpdates.size() + ")");
        // Each resume starts on the first tab.
        tabLayout.getTabAt(0).select();
        // Page swipes select the matching tab, and SoftwareUpdateTabListener handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new SoftwareUpdateTabListener(this));
        try {
            // The Handler is created in onResume, so it uses the main thread's looper and the task
            // runs there after 1500 ms.
            new Handler().postDelayed(new RefreshTabsTask(this), 1500L);
        } catch (Exception e) {
            System.out.println("SoftwareUpdateActivity.onResume " + e.getMessage());
        }
        super.onResume();
    }

    /**
     * Replaces the activity's list and returns the same list to the caller.
     */
    public static ArrayList setFixUpdates(SoftwareUpdateActivity activity, ArrayList list) {
        activity.fixUpdates = list;
        return list;
    }

    public static ArrayList setTentativeUpdates(SoftwareUpdateActivity activity, ArrayList list) {
        activity.tentativeUpdates = list;
        return list;
    }
}
