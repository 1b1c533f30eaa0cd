/*
 * Shows saved media in two tabs, images and video, under a toolbar with a back arrow and an ad
 * banner. onCreate sets up the toolbar, the banner and a ViewPager backed by GalleryPagerAdapter,
 * then links the TabLayout to it. Opening the screen clears the "new saved story" preference that
 * NotificationStoryActivity sets after a save.
 */
package com.telnevia.whatsappstatus.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.AdManager;
import app.promo2.AppSettings;

import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;

import app.gallery.ui.WsappGalleryFragment;
import app.gallery.ui.WsappVideoGalleryFragment;
import app.media2.AppPreferences;

public class OwnGallary extends AppCompatActivity {
    public LinearLayout linearLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public androidx.viewpager.widget.PagerAdapter pagerAdapter;
    public AppPreferences preferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_story);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.saved_story));
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        toolbar.setTitleTextColor(-1);
        this.preferences = new AppPreferences(this);
        this.linearLayout = (LinearLayout) findViewById(R.id.adsbanner);
        // Only a bannerType of "1", in any letter case, selects the primary banner; every other
        // value uses the fallback view.
        if ((AppSettings.bannerType.equalsIgnoreCase("1"))) {
            this.linearLayout.addView(AdManager.getInstance().getBannerView(this));
        } else {
            this.linearLayout.addView(AdManager.getInstance().getFallbackBannerAd(this));
        }

        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so the check guards the home-button
        // setup only if no bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count of 2 matches the two titles and the two non-null getItem branches.
        this.pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), 2);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Runs once per creation, recreation included, so visiting the screen clears the flag even
        // if the user opens neither tab.
        this.preferences.setHasNewSavedStory(false);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The activity finishes on this item id, and the call still falls through to the
        // superclass handler.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Declared as an inner class so that the pageTitles initializer can read OwnGallary's
     * resources.
     */
    class GalleryPagerAdapter extends FragmentPagerAdapter {
        public int pageCount = 0;
        public String[] pageTitles = new String[]{
                OwnGallary.this.getResources().getString(R.string.images),
                OwnGallary.this.getResources().getString(R.string.video)};

        public GalleryPagerAdapter(FragmentManager fragmentManager, int pages) {
            super(fragmentManager, 0);
            this.pageCount = pages;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // pageTitles is indexed directly, so a position of 2 or more would throw; ViewPager
            // requests titles only below getCount().
            return this.pageTitles[i];
        }

        @Override
        public int getCount() {
            return this.pageCount;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter keeps created fragments in the FragmentManager by position, so
            // getItem is called only when none exists for that position yet.
            if (i == 0) {
                return new WsappGalleryFragment();
            }
            if (i != 1) {
                return null;
            }
            return new WsappVideoGalleryFragment();
        }
    }
}
