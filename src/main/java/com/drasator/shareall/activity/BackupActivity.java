/*
 * Activity that shows installed apps and app backups as two tabs in a ViewPager and filters the
 * visible tab by app name from a toolbar SearchView. onCreate builds the pager adapter with the
 * installed-apps fragment at index 0 and the backup fragment at index 1. getCurrentFragment relies
 * on that order matching the pager positions, and filterByName uses it to find the list and
 * adapter to update. shareFiles sends a set of file paths to other apps as content URIs through a
 * FileProvider.
 */
package com.drasator.shareall.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;

import app.share.handlers.BaseActivity;
import app.util.AppUtils;
import analytics.util.AnalyticsHelper;
import app.ui.tabs.TabPagerAdapter;
import app.backup.AppInfo;
import app.backup.BackupFragment;
import app.backup.InstalledAppsFragment;
import app.filebrowser.util.FileUtils;
import app.ui.listeners.BackupPageChangeListener;
import app.ui.listeners.BackupSearchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BackupActivity extends BaseActivity {
	
	public ViewPager viewPager;

	public List<AppInfo> installedApps = new ArrayList<AppInfo>();
	public List<AppInfo> backupApps = new ArrayList<AppInfo>();
	public boolean isSearching, isLoading;
	/**
	 * Computed once when the class loads, from SendActivity.PATH, the path separator and an
	 * "Archived" folder name.
	 */
	public static String archivePath = AppUtils.appendTwoStrings(new StringBuilder().append(SendActivity.PATH), File.separator, "Archived");

	/**
	 * Read from the launching intent's "isNewBackup" extra and false when that extra is absent.
	 */
	public boolean isNewBackup = false;
	public TabPagerAdapter pagerAdapter;
	public AdManager adController;

	public BackupActivity() {
		new ArrayList<>();
	}

	/**
	 * Static entry point that forwards the query to filterByName on the given activity.
	 */
	public static void applySearch(BackupActivity activity, String query) {
		activity.filterByName(query);
	}
	
	/**
	 * Filters a copy of the current tab's full list, so the fragment's own list stays intact and a
	 * later shorter query starts again from every app. Matching is a case-insensitive substring
	 * test; an empty query keeps every entry, and "map" keeps "Google Maps". Entries with a null
	 * appName are always kept. The query must not be null.
	 */
	public final void filterByName(String query) {
		List<AppInfo> filterApps = new ArrayList<AppInfo>();
		Fragment fragment = getCurrentFragment();
		boolean isInstalled = fragment instanceof InstalledAppsFragment;

		if (isInstalled) {
			filterApps.addAll(((InstalledAppsFragment) fragment).installedApps);
		}
		else if (fragment instanceof BackupFragment) {
			filterApps.addAll(((BackupFragment) fragment).apps);
		}

		// Removing through the iterator avoids the ConcurrentModificationException that removing
		// from the list inside a for-each loop would throw.
		Iterator<AppInfo> it = filterApps.iterator();
		while (it.hasNext()) {
			AppInfo p = it.next();
			if (p.appName != null) {
				if (!p.appName.toLowerCase().contains(query.toLowerCase())) {
					it.remove();
				}
			}
		}

		if (isInstalled) {
			InstalledAppsFragment frag = ((InstalledAppsFragment) fragment);
			// If the fragment's adapter does not exist yet (its view has not been created), the
			// filter result is discarded and nothing on screen changes.
			if (frag.adapter != null) {
				frag.adapter.setApps(filterApps);
				frag.adapter.notifyDataSetChanged();

				// Shows the fragment's empty view when no app matches and hides it otherwise, so
				// it stays in step with the filtered list.
				if (filterApps.size() == 0) {
					frag.emptyView.setVisibility(View.VISIBLE);
				} else {
					frag.emptyView.setVisibility(View.GONE);
				}
			}
		}
		else if (fragment instanceof BackupFragment) {
			BackupFragment frag = ((BackupFragment) fragment);
			if (frag.adapter != null) {
				frag.adapter.setApps(filterApps);
				frag.adapter.notifyDataSetChanged();

				if (filterApps.size() == 0) {
					frag.emptyView.setVisibility(View.VISIBLE);
				} else {
					frag.emptyView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Only valid after onCreate has built pagerAdapter and viewPager; the index works because the
	 * fragments were added in tab order.
	 */
	public Fragment getCurrentFragment() {
		return pagerAdapter.fragments.get(viewPager.getCurrentItem());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isNewBackup = getIntent().getBooleanExtra("isNewBackup", false);
		setContentView(R.layout.backup_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar b = getSupportActionBar();
		if (null != b) {
			b.setDisplayHomeAsUpEnabled(true);
			b.setDisplayShowHomeEnabled(true);
		}

		TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

		viewPager = (ViewPager) findViewById(R.id.pager);

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

		pagerAdapter.fragments.add(new InstalledAppsFragment());
		pagerAdapter.titles.add(getString(R.string.frag_installed));
		pagerAdapter.fragments.add(new BackupFragment());
		pagerAdapter.titles.add(getString(R.string.frag_restore));

		viewPager.setAdapter(pagerAdapter);
		// Setting the limit to the page count keeps both fragments alive, so switching tabs does
		// not destroy the other tab's list and adapter.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewPager.addOnPageChangeListener(new BackupPageChangeListener(this));

		if(tabLayout!= null)
			tabLayout.setupWithViewPager(viewPager);
		 
		// The banner is added only when analytics are enabled, FileUtils.canShowAds allows it and
		// the layout contains an ads container.
		if (AnalyticsHelper.enabled) {
			adController = AdManager.getInstance();
			LinearLayout adslayout = (LinearLayout) findViewById(R.id.adsbanner);
			boolean showads = FileUtils.canShowAds(BackupActivity.this);
			if (showads && adslayout != null) {
				adslayout.setVisibility(View.VISIBLE);
				adslayout.addView(adController.getBannerView(BackupActivity.this));
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.backup_search, menu);
		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		searchView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));
		// search_src_text is the SearchView's inner text field; recoloring it sets both the typed
		// text and the hint to deep_white.
		EditText searchEditText = (EditText) searchView
				.findViewById(R.id.search_src_text);
		searchEditText.setTextColor(getResources().getColor(R.color.deep_white));
		searchEditText.setHintTextColor(getResources().getColor(
        		R.color.deep_white));
		searchView.setOnQueryTextListener(new BackupSearchListener(this));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home finishes the activity, and the item still goes on to the superclass handler.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	public static TabPagerAdapter getPagerAdapter(BackupActivity backupActivity) {
		return backupActivity.pagerAdapter;
	}

	/**
	 * Shares several files in one ACTION_SEND_MULTIPLE intent through a chooser, with request code
	 * 101. Each path becomes a content URI under the "com.drasator.shareall.provider" authority,
	 * which must match a FileProvider declared in the manifest. getUriForFile throws
	 * IllegalArgumentException for a file outside that provider's configured paths.
	 */
	@SuppressLint("NewApi")
	public void shareFiles(List<String> files,
			String shareType) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("application");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Files to Share");
		// When no MIME type is passed, the files are shared as APK packages.
		if (shareType != null)
			intent.setType(shareType);
		else
			intent.setType("application/vnd.android.package-archive");
		ArrayList<Uri> uris = new ArrayList<Uri>();

		for (String f : files) {
			File file = new File(f);
			uris.add(FileProvider.getUriForFile(this, "com.drasator.shareall.provider", file));
		}

		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		startActivityForResult(
				Intent.createChooser(intent, getString(R.string.share_using)),
				101);
	}
}
