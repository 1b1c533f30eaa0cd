/*
 * Hosts a tab strip over a pager of story pages, with a toolbar menu for saved items and refresh.
 * onCreate binds the pager and tabs, installs an adapter, and posts the tab setup to run later.
 * When the starting intent marks a notification, it opens NotificationStoryActivity on top.
 * Refresh rebuilds the adapter and posts one of two tab tasks chosen by the reversed flag. The
 * saved icon follows a stored preference and is redrawn on every resume.
 */
package com.telnevia.whatsappstatus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;

import app.util.AppUtils;
import app.story.adapter.StoryPagerAdapter;
import app.media2.AppPreferences;
import app.story.StoryTabsAttachTask;
import app.story.StoryTabsSetupTask;
import app.story.StoryViewPageChangeListener;
import app.story.StoryViewTabsRunnable;

public class StoryViewActivity extends AppCompatActivity {
    /**
     * Picks which tab task the refresh action posts: true posts StoryTabsSetupTask, false posts
     * StoryTabsAttachTask.
     */
    public boolean reversed = false;
    public AppPreferences preferences;

    public ViewPager pager;
    public TabLayout tabs;

    public boolean isNotification;

    /**
     * Returns the value it just stored, so a caller can set the flag and test it in one
     * expression.
     */
    public static boolean setReversed(StoryViewActivity activity, boolean reversed) {
        activity.reversed = reversed;
        return reversed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        // Fills pager and tabs through StoryViewActivity_ViewBinding; both are dereferenced just
        // below, so binding must come first.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.toolbar_story_view));
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        preferences = new AppPreferences(this);

        StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(storyPagerAdapter);

        // post queues the runnable on the tab view's message queue, so it runs only after onCreate
        // has returned.
        tabs.post(new StoryViewTabsRunnable(this));
        pager.setOnPageChangeListener(new StoryViewPageChangeListener(this));

        Intent intent = getIntent();
        if (intent != null) {

            // If the intent carries no extras, getExtras() returns null and the
            // NullPointerException is swallowed here, leaving isNotification false and opening
            // nothing.
            try {
                isNotification = intent.getExtras().getBoolean("isNotification");
                int position = intent.getExtras().getInt("latestFiles");
                intent.getExtras().getBoolean("mapperboolean");

                if (isNotification) {
                    Intent intent1 = new Intent(StoryViewActivity.this, NotificationStoryActivity.class);

                    // Position is always 0, while the received "latestFiles" int is passed on
                    // unchanged under the same key.
                    intent1.putExtra("position", 0);
                    intent1.putExtra("isNotification", true);
                    intent1.putExtra("latestFiles", position);

                    startActivity(intent1);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu_whats,menu);
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item, handled or not, returns true at the end.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.download:
                AppUtils.startActivityByClass(StoryViewActivity.this, OwnGallary.class);
                break;
            case  R.id.refresh:
                // Both branches install a fresh adapter, and only the tab task posted afterwards
                // differs.
                if (reversed) {
                    StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(getSupportFragmentManager(), this);
                    pager.setAdapter(storyPagerAdapter);
                    tabs.post(new StoryTabsSetupTask(this));
                } else {
                    StoryPagerAdapter storyPagerAdapter = new StoryPagerAdapter(getSupportFragmentManager(), this);
                    pager.setAdapter(storyPagerAdapter);
                    tabs.post(new StoryTabsAttachTask(this));
                }

                break;
        }
        return true;

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Reads the "dummmydownload" flag from the wrapped SharedPreferences, defaulting to false
        // when it was never stored.
        boolean dummmydownload = preferences.preferences.getBoolean("dummmydownload", false);

        if (dummmydownload) {
            // Addresses the saved entry by index 1, so the inflated main_menu_whats must keep at
            // least two items with that entry second.
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.saved_active));
        } else {
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.saved_inactive));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces onPrepareOptionsMenu to run again, so a flag changed on another screen shows in
        // the icon on return.
        invalidateOptionsMenu();

    }

}
