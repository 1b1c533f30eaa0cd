/*
 * Lets the user pick files, apps, images, videos, music and documents from six tabs, then passes
 * the chosen files to startFileTransfer, which comes from SenderDeviceActivity. The public
 * selection methods (add, addFileToSelection, toggleFileSelection, the isSelected checks) keep
 * selectedFiles in step with the typed lists apps, media and extras, and they show the send bar
 * while selectedFiles is not empty. Pressing send hides the tab strip and the bottom bar. From
 * then on a hidden bottom bar is what makes back act as the default. The options menu changes with
 * the current tab, a search query opens a separate results screen, and thumbnail callbacks open
 * bucket views inside the image and video tabs.
 */
package com.drasator.shareall.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.SearchRecentSuggestions;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import app.promo2.AppSettings;

import com.app.share.activity.SenderDeviceActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;

import app.ui.listeners.SendSearchQueryListener;
import app.ui.listeners.SendPageChangeListener;
import app.ui.listeners.SendButtonAnimationListener;
import app.ui.listeners.SendAnimationListener;
import app.backup.AppInfo;
import app.filebrowser.list.FontManager;
import app.thumb.loader.ThumbCallback;
import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.filebrowser.util.FileUtils;
import app.filebrowser.fragment.ImagePickerFragment;
import app.filebrowser.fragment.MusicFragment;
import app.filebrowser.fragment.FileListFragment;
import app.filebrowser.fragment.DocumentListFragment;
import app.filebrowser.fragment.VideoListFragment;
import app.filebrowser.fragment.VideosFragment;
import app.filebrowser.fragment.DocsFragment;
import app.filebrowser.fragment.FolderFragment;
import app.filebrowser.fragment.MediaGridFragment;
import app.filebrowser.fragment.AppsFragment;
import app.ui.tabs.TabPagerAdapter;
import app.util.AppUtils;
import analytics.util.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;

public class SendActivity extends SenderDeviceActivity implements View.OnClickListener, ThumbCallback {

	public TabLayout tabLayout;
	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter ;
	public Button cancelButton;
    public LinearLayout sendButton;
    public TextView selectedCountText;
    public ImageView animateView;
    public LinearLayout sendBar;
    public RelativeLayout bottomBar;
    public SearchView searchView;
	public Animation animation;
    public MenuItem searchMenuItem;
    public Menu menu;
	/**
	 * Public static flag that this class never reads; it keeps its value across instances because
	 * it is static.
	 */
	public static boolean sharingEnabled = true;
	/**
	 * Whether the folder tab lists hidden files; set from the settings.
	 */
	public static boolean showHiddenFiles = true;
	/**
	 * Computed once, when the class loads, from the external storage root plus
	 * FileUtils.APP_FOLDER, so it will not follow a storage change later in the process.
	 */
	public static String PATH = Environment.getExternalStorageDirectory().toString() + File.separator + FileUtils.APP_FOLDER;
	public FontManager fontApplier;
	public AdManager adManager;
	/**
	 * Starts true; onPrepareOptionsMenu shows folder_view while this is true and gallery_view
	 * while it is false, so the menu always offers the other mode.
	 */
	public boolean galleryMode = true;
	public ArrayList<File> selectedFiles = new ArrayList<>();//keep all the selected files
    public ArrayList<AppInfo> apps = new ArrayList<>();//keep all the selected apks
    public ArrayList<MediaInfo> media = new ArrayList<>();//keep all the selected media items
    public ArrayList<File> extras = new ArrayList<>();//keep all the selected extra files
    /**
     * Folders are kept apart from selectedFiles, so toggling a folder does not change the count
     * text or the send bar's state.
     */
    public ArrayList<File> selectedFolders = new ArrayList<>();

	@Override
	public void onSetContentView() {
		// Turns vibration off while picking; onClick sets it back to true once a transfer starts.
		vibrationEnabled = false;
		setContentView(R.layout.sendactivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setTitle(Html.fromHtml("<font color=\"black\">" + getString(R.string.send) +  "</font>"));
            Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow_black);
            ab.setHomeAsUpIndicator(upArrow);
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setDisplayShowHomeEnabled(true);
		}
		fontApplier = new FontManager(getApplicationContext(), "Roboto_Light.ttf");
		fontApplier.applyFont(getWindow().getDecorView());
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.pager);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		sendButton = (LinearLayout) findViewById(R.id.btn_send);
        animateView = (ImageView) findViewById(R.id.iv_animate_view);
        sendBar = (LinearLayout) findViewById(R.id.ll_send);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
		selectedCountText = (TextView) findViewById(R.id.txt_count);
		sendButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // When the launching intent carries a "directory" extra, that path is passed on to the
        // Files tab as an argument of the same name.
        Fragment files  = new FolderFragment();
        if(getIntent().hasExtra("directory")) {
            Bundle data = new Bundle();
            data.putString("directory", getIntent().getStringExtra("directory"));
            files.setArguments(data);
        }

        // The order here fixes tab indices 0 to 5 (Files, Apps, Images, Video, Music, Docs), and
        // trackSendCategory depends on that order.
        pagerAdapter.fragments.add(files);
        pagerAdapter.titles.add(getString(R.string.frag_files));
        pagerAdapter.fragments.add(new AppsFragment());
        pagerAdapter.titles.add(getString(R.string.frag_apps));
        pagerAdapter.fragments.add(new ImagePickerFragment());
        pagerAdapter.titles.add(getString(R.string.frag_images));
        pagerAdapter.fragments.add(new VideosFragment());
        pagerAdapter.titles.add(getString(R.string.frag_video));
        pagerAdapter.fragments.add(new MusicFragment());
        pagerAdapter.titles.add(getString(R.string.frag_music));
        pagerAdapter.fragments.add(new DocsFragment());
        pagerAdapter.titles.add(getString(R.string.frag_docs));

		viewPager.setAdapter(pagerAdapter);
		// The limit equals the page count (6), so every tab fragment stays alive. That lets
		// refreshAllLists and the menu handlers reach each fragment's adapter and state at any
		// time.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewPager.addOnPageChangeListener(new SendPageChangeListener(this));
		tabLayout.setupWithViewPager(viewPager);
		animation = AnimationUtils.loadAnimation(this, R.anim.shake);

		// With no directory extra the activity opens on index 1, the Apps tab; otherwise it stays
		// on the Files tab, which shows the given folder.
		if(!getIntent().hasExtra("directory"))
            viewPager.setCurrentItem(1);

        // A banner goes in only when analytics is enabled, the device is online and the layout has
        // an ads container; a bannerType of "1" picks the primary banner, and any other value
        // picks the fallback.
        if (AnalyticsHelper.enabled) {
			adManager = AdManager.getInstance();
			LinearLayout l = (LinearLayout) findViewById(R.id.adsbanner);
			if (FileUtils.isOnline(SendActivity.this) && l != null) {
				l.setVisibility(View.VISIBLE);
				View admobView;
				if (AppSettings.bannerType.equalsIgnoreCase("1")) {
					admobView = adManager.getBannerView(SendActivity.this);
				} else {
					admobView = adManager.getFallbackBannerAd(SendActivity.this);
				}
				l.addView(admobView);
			}

		}
	}


	/**
	 * Maps a tab index to an analytics event, using the tab order built in onCreate; an index
	 * outside 0 to 5 logs nothing.
	 */
	public final void trackSendCategory(int index){
        switch (index)
        {
            case 0:
                AnalyticsHelper.logEvent(this, "AN_Send_Files");
                break;
            case 1:
                AnalyticsHelper.logEvent(this, "AN_Send_Apps");
                break;
            case 2:
                AnalyticsHelper.logEvent(this, "AN_Send_Images");
                break;
            case 3:
                AnalyticsHelper.logEvent(this, "AN_Send_Videos");
                break;
            case 4:
                AnalyticsHelper.logEvent(this, "AN_Send_Music");
                break;
            case 5:
                AnalyticsHelper.logEvent(this, "AN_Send_Docs");
                break;
        }
    }

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_search, menu);
		final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchMenuItem = menu.findItem(R.id.search);
		searchView = (SearchView) searchMenuItem.getActionView();
		System.out.println("SendActivity.onCreateOptionsMenu");
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setOnQueryTextListener(new SendSearchQueryListener(this));
		// Keeps the menu so onClick can hide its items once sending starts; until this runs, the
		// field is still null.
		this.menu = menu;
		return true;
	}

	@Override
	public void onNewIntent(final Intent intent)
	{
		// Only search intents are handled; their query goes through the same empty-check and
		// launch path as typed searches.
		if (Intent.ACTION_SEARCH.equals(intent.getAction()))
		{
			final String query = intent.getStringExtra(SearchManager.QUERY);
			launchSearch(query);
		}
	}

	@Override
	public void onBackPressed() {
		// The bottom bar is hidden only after send is pressed, so during a transfer back skips all
		// the selection and sub-page handling.
		if(bottomBar.getVisibility() == View.GONE){
			super.onBackPressed();
			return;
		}

		// While anything is selected, back only clears the selection and stays on this screen.
		if(selectedFiles.size() > 0){
            refreshAllLists();
        }else{

            try{
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    Fragment currentFragment = pagerAdapter.getItem(viewPager.getCurrentItem());

                    // The image and video tabs consume back only when their top back-stack entry
                    // is their grid or list sub-page. Otherwise control reaches
                    // super.onBackPressed below.
                    if (currentFragment instanceof ImagePickerFragment) {
                        if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                                .getName()
                                .equals(MediaGridFragment.class.getName())) {
                            ((ImagePickerFragment) currentFragment).handleBack();
                            return;
                        }
                    } else if (currentFragment instanceof VideosFragment) {
                        if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                                .getName()
                                .equals(VideoListFragment.class.getName())) {
                            ((VideosFragment) currentFragment).popBackStackIfFileTab();
                            return;
                        }
                    } else {
                        // Other tabs drop their whole back stack at once, then the activity's
                        // default back runs as well.
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                }
            }catch (Exception e){}

            super.onBackPressed();
        }
	}

	public static void runSearch(SendActivity s,String q){
		s.launchSearch(q);
	}

	public final void launchSearch(String q){
		// Input made only of whitespace counts as empty: it shows a prompt and starts no search.
		if (TextUtils.isEmpty(q.trim())) {
			showToast(getResources().getString(R.string.enter_text));
			return;
		}
		System.out.println("SendActivity.callSearchActivity");
        AnalyticsHelper.logEvent(this,"AN_Send_Search");
		// Results appear in a separate activity that gets the query under SearchManager.QUERY.
		final Intent showResults = new Intent(SendActivity.this, SearchActivityNew.class);
		showResults.putExtra(SearchManager.QUERY, q);
		startActivity(showResults);
	}

	public static ImageView getAnimateView(SendActivity s){
	    return s.animateView;
    }

	/*
        flies a copy of the tapped item's icon towards the send button
     */
	public void animate(View view) {
		animateView.setVisibility(View.VISIBLE);
		ImageView sourceView;
		if (view instanceof ImageView) {
			Log.e("iamg", "got the imageview");
			sourceView = (ImageView) view;
		} else {
			sourceView = (ImageView) view.findViewById(R.id.img_category);
			if (sourceView == null) {
				sourceView = (ImageView) view.findViewById(R.id.imgFileIcon);
			}
		}
		if (sourceView == null) {
			return;
		}
		animateView.setImageDrawable(sourceView.getDrawable());
		// The flying copy takes the source icon's size, so it starts out looking the same as the
		// icon it copies.
		animateView.setLayoutParams(new RelativeLayout.LayoutParams(sourceView.getWidth(), sourceView.getHeight()));
		int[] bottomLocation = new int[2];
		bottomBar.getLocationOnScreen(bottomLocation);
		int bottomX = bottomLocation[0];
		int bottomY = bottomLocation[1];
		int[] sendLocation = new int[2];
		sendButton.getLocationOnScreen(sendLocation);
		int sendX = sendLocation[0];
		int sendY = sendLocation[1];
		// When the send button has no positive screen position, the copy button's position is used
		// as the target instead.
		if (sendX <= 0 || sendY <= 0) {
			findViewById(R.id.btn_send_copy).getLocationOnScreen(sendLocation);
			sendX = sendLocation[0];
			sendY = sendLocation[1];
		}
		// Places the copy's centre on the send button's centre, in coordinates relative to the
		// bottom bar. Example: send at x 900, bottom bar at x 0, button width 200 and copy width
		// 100 give x = 100 + 900 - 50 = 950.
		animateView.setX(sendButton.getWidth() / 2 + (sendX - bottomX) - animateView.getWidth() / 2);
		animateView.setY(sendButton.getHeight() / 2 + (sendY - bottomY) - animateView.getHeight() / 2);
		animateView.requestLayout();
		int[] targetLocation = new int[2];
		animateView.getLocationOnScreen(targetLocation);
		int[] sourceLocation = new int[2];
		sourceView.getLocationOnScreen(sourceLocation);
		// The distance from the source icon to the placed copy, in screen pixels; e.g. a source at
		// (100, 400) and a target at (950, 1800) give deltas of 850 and 1400.
		float deltaX = targetLocation[0] - sourceLocation[0];
		float deltaY = targetLocation[1] - sourceLocation[1];
		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(true);
		set.setDuration(600L);
		set.setInterpolator(new AccelerateInterpolator());
		// Starting the move at minus the deltas puts the copy on top of the source icon, and it
		// then slides to its real place at the send button.
		set.addAnimation(new TranslateAnimation(-deltaX, 0.0F, -deltaY, 0.0F));
		set.addAnimation(new AlphaAnimation(1.0F, 0.0F));
		// While it moves, the copy fades out and shrinks to 80% toward the parent's bottom-right
		// corner. fillAfter keeps it at that final faded state after the 600 ms.
		set.addAnimation(new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 1.0F));
		set.setAnimationListener(new SendAnimationListener(this));
		animateView.startAnimation(set);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only asks the runtime for a collection; the JVM may ignore it.
		System.gc();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		Fragment currentFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        // The image and video tabs get the gallery/folder toggle; navigate-up is hidden there
        // because those tabs move through their own back stacks.
        if (currentFragment instanceof ImagePickerFragment || currentFragment instanceof VideosFragment) {
            menu.findItem(R.id.folder_view)
                    .setVisible(galleryMode);
            menu.findItem(R.id.gallery_view)
                    .setVisible(!galleryMode);
            menu.findItem(R.id.menu_navigate_up)
                    .setVisible(false);
        } else if(currentFragment instanceof FolderFragment){
            FolderFragment fragment = (FolderFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
            LinearLayout breadcrumbLayout = fragment.breadcrumbLayout;
            boolean hasParent = false;
			if(breadcrumbLayout != null){
				// More than one breadcrumb child means the folder tab is below its root, so only
				// then is navigate-up offered.
				hasParent = breadcrumbLayout.getChildCount() > 1;
			}
            if(hasParent)
                menu.findItem(R.id.menu_navigate_up).setVisible(true);
            else
                menu.findItem(R.id.menu_navigate_up).setVisible(false);
            menu
                    .findItem(R.id.folder_view)
                    .setVisible(false);
            menu
                    .findItem(R.id.gallery_view)
                    .setVisible(false);
        }else {
            menu
                    .findItem(R.id.menu_navigate_up)
                    .setVisible(false);
            menu
                    .findItem(R.id.folder_view)
                    .setVisible(false);
            menu
                    .findItem(R.id.gallery_view)
                    .setVisible(false);
        }

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{

			case android.R.id.home:
				// Calls the superclass back directly, which skips this class's onBackPressed rules
				// for clearing the selection and popping sub-pages.
				super.onBackPressed();
				break;

			case R.id.gallery_view:
				galleryMode = true;
                // Switching view mode refreshes both the image and the video tab, because
                // galleryMode is shared by both. invalidateOptionsMenu then runs
                // onPrepareOptionsMenu again to swap the icons.
                ImagePickerFragment imageFragment =(ImagePickerFragment) pagerAdapter.getItem(pagerAdapter.indexOfImagePicker());
                imageFragment.switchFragment(true);
                VideosFragment videoFragment =(VideosFragment) pagerAdapter.getItem(pagerAdapter.indexOfVideos());
                videoFragment.refreshCurrentTab(true);
				invalidateOptionsMenu();
				break;

			case R.id.folder_view:
				galleryMode = false;
                ImagePickerFragment imageFragment1 =(ImagePickerFragment) pagerAdapter.getItem(pagerAdapter.indexOfImagePicker());
                imageFragment1.switchFragment(true);
                VideosFragment videoFragment1 =(VideosFragment) pagerAdapter.getItem(pagerAdapter.indexOfVideos());
                videoFragment1.refreshCurrentTab(true);
				invalidateOptionsMenu();
				break;

			case R.id.clear_recent_search:
				// The authority and mode 3 must match what the suggestion provider was set up
				// with; otherwise the history being cleared is not the one the search box shows.
				SearchRecentSuggestions suggestions = new SearchRecentSuggestions(SendActivity.this, "com.drasator.shareall.MySuggestionProvider", 3);
				suggestions.clearHistory();
				break;
            case R.id.menu_navigate_up:
                // The cast holds because onPrepareOptionsMenu shows this item only while the
                // folder tab is current.
                FolderFragment fragment = (FolderFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.goBack();
                invalidateOptionsMenu();
                break;
            default:
                break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onThumbLoaded(int mode, String filterStr) {
		// Mode 1 opens an image bucket and mode 2 a video bucket; any other mode does nothing.
		if (mode == 1) {
            ImagePickerFragment imageFragment = (ImagePickerFragment) pagerAdapter.getItem(pagerAdapter.indexOfImagePicker());
			if (imageFragment != null) {
				System.out.println("here is the bucket name " + filterStr);
				// The bucket name goes into a static field on FileFetchTask before the grid is
				// created with loadBucket set, so the grid reads this bucket when it loads.
				FileFetchTask.imageBucket = filterStr;
				imageFragment.secondaryGallery = new MediaGridFragment();
				Bundle extras = new Bundle();
				extras.putBoolean("loadBucket", true);
                imageFragment.secondaryGallery.setArguments(extras);
                imageFragment.fromBackStack = true;
                imageFragment.showFragment(true, imageFragment.secondaryGallery);
			}
		}else if(mode == 2){
            VideosFragment vFragment = (VideosFragment) pagerAdapter.getItem(pagerAdapter.indexOfVideos());
            if(vFragment!= null){
                FileFetchTask.videoBucket = filterStr;
                vFragment.secondaryFragment = new VideoListFragment();
                Bundle extras = new Bundle();
                extras.putBoolean("loadBucket", true);
                vFragment.secondaryFragment.setArguments(extras);
                vFragment.backStackActive = true;
                vFragment.showFragment(true, vFragment.secondaryFragment);
            }
        }
	}

	@Override
	public void onClick(View v) {

		// Any click on cancel or send may first show a full-screen ad, but only when analytics is
		// on, the device is online and onCreate has created the ad manager.
		if (AnalyticsHelper.enabled && FileUtils.isOnline(SendActivity.this)) {
			if (adManager != null) {
					adManager.showFullAds(SendActivity.this, false);
			}
		}
		if (v == cancelButton) {
            AnalyticsHelper.logEvent(this,"AN_Send_Cancel");
			// Cancel clears every selection list and hides the send bar, the same as pressing back
			// while files are selected.
			refreshAllLists();
		} else if (v == sendButton) {
            AnalyticsHelper.logEvent(this,"AN_Send_Share");
			// An empty selection only shows a snackbar; nothing in the UI changes.
			if(selectedFiles.size() == 0){
                Snackbar snackbar = Snackbar
                        .make(v, "Please add files to send.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
				snackbar.show();
                return;
            }
            vibrationEnabled = true;
            // The live list is passed on, not a copy, so later changes to selectedFiles are
            // visible to whatever holds it.
            ArrayList<File> selFiles = selectedFiles;
			tabLayout.setVisibility(View.GONE);
            // Hiding the bottom bar also switches onBackPressed to plain default behaviour for the
            // rest of the transfer.
            bottomBar.setVisibility(View.GONE);
			resetSearchUi();
			startFileTransfer(selFiles);
			// Every menu item is hidden, and then retry_scan alone is shown again if the menu has
			// it.
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				item.setVisible(false);
			}
			MenuItem item = menu.findItem(R.id.retry_scan);
			if (item != null) {
				item.setVisible(true);
			}
			if (searchView != null) {
				searchView.clearFocus();
				searchMenuItem.collapseActionView();
			}
		}
	}

	/**
	 * Clears the app, media, extra and file selections and hides the send bar. Then each tab's
	 * adapter is told to redraw so no item still looks checked. Fragments whose adapter is null
	 * are skipped.
	 */
	public final void refreshAllLists() {
        apps.clear();
        media.clear();
        extras.clear();
		selectedFiles.clear();
		sendBar.setVisibility(View.GONE);
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			Fragment fr = pagerAdapter.getItem(i);
			if (fr != null) {
				if (fr instanceof AppsFragment) {
					AppsFragment appFragment = (AppsFragment) fr;
					if (appFragment.adapter != null) {
						appFragment.adapter.notifyDataSetChanged();
					}
				}else if (fr instanceof DocsFragment) {
					DocsFragment list = (DocsFragment) fr;
					if (list.mAdapter != null)
						list.mAdapter.notifyDataSetChanged();
				}else if (fr instanceof ImagePickerFragment) {
					ImagePickerFragment list = (ImagePickerFragment) fr;
					list.notifyAdapters();
				}else if (fr instanceof MusicFragment) {
					MusicFragment list = (MusicFragment) fr;
					if (list.mAdapter != null)
						list.mAdapter.notifyDataSetChanged();
				}else if (fr instanceof FileListFragment) {
					FileListFragment list = (FileListFragment) fr;
					if (list.mAdapter != null)
						list.mAdapter.notifyDataSetChanged();
				}else if (fr instanceof DocumentListFragment) {
					DocumentListFragment list = (DocumentListFragment) fr;
					if (list.mAdapter != null)
						list.mAdapter.notifyDataSetChanged();
				}else if (fr instanceof VideosFragment) {
					VideosFragment list = (VideosFragment) fr;
					list.notifyAdapters();
				}
			}
		}
	}

	/**
	 * The send bar depends only on selectedFiles: it shows as the first file is added and hides
	 * again when the count drops to zero.
	 */
	public final void updateSendBarVisibility() {
		if (sendBar.getVisibility() != View.VISIBLE && selectedFiles.size() > 0)
			sendBar.setVisibility(View.VISIBLE);
		if (selectedFiles.size() == 0)
			sendBar.setVisibility(View.GONE);
	}

    public static TabPagerAdapter getPagerAdapter(SendActivity a){
        return a.pagerAdapter;
    }

    public FontManager getFontApplier() {
        return fontApplier;
    }

    public static void trackCategoryFrom(SendActivity send,int i) {
        send.trackSendCategory(i);
    }

    /**
     * ArrayList.contains uses File.equals, which compares path strings, so the same file under two
     * spellings of its path does not match.
     */
    public boolean isFileSelected(File file) {
        return selectedFiles.contains(file);
    }

    public boolean isPathSelected(String path) {
        // A null path counts as not selected and is never turned into a File.
        if (path != null) {
            File file = new File(path);
            return isFileSelected(file);
        }
        return false;
    }

    public boolean isFolderSelected(File file) {
        return selectedFolders.contains(file);
    }

    /**
     * The stored File is built from the whole path, including any app entry, while the existence
     * and size check uses the real file behind it. A missing or empty source shows a toast and
     * returns false.
     */
    public boolean add(String path, Object info) {
        File file = new File(path);
        // An app entry "app:<name>:<apk path>:<package>" is checked through its apk.
        File source = path.startsWith("app:") ? new File(path.split(":")[2]) : file;
        if (source.exists() && source.length() > 0) {
            return addFileToSelection(file, info);
        } else {
            showToastResource(R.string.file_not_exist);
        }
        return false;
    }



    /**
     * Returns true only when the file was added; a removal returns false. Either way the count
     * text and the send bar are updated.
     */
    public boolean toggleFileSelection(File file) {
        boolean added = false;
        if (selectedFiles.contains(file)) {
            selectedFiles.remove(file);
        } else {
             added = selectedFiles.add(file);
        }
        selectedCountText.setText(String.valueOf(selectedFiles.size())+" Files Selected");
        updateSendBarVisibility();
        return added;
    }

    public void toggleFolderSelection(File file) {
        Log.e("folder_selection", "updateFolderList - file - " + file.getAbsolutePath());
        if (selectedFolders.contains(file)) {
            selectedFolders.remove(file);
        } else {
            selectedFolders.add(file);
        }
        updateSendBarVisibility();
    }

    /**
     * The typed list (apps, media or extras) is updated first; only if that succeeds is the file
     * toggled in selectedFiles. A newly added file shakes the send button. A file that was already
     * there is removed, and the method returns false.
     */
    public boolean addFileToSelection(File file,Object info) {
        boolean b = toggleItemSelection(file,info);
        Log.d("DeviceAndActivity","SendActivity add Files ..."+b);
        if(b){
            boolean added = false;
            if (selectedFiles.contains(file)) {
                toggleFileSelection(file);
            } else {
                added = toggleFileSelection(file);
                sendButton.startAnimation(animation);
                animation.setAnimationListener(new SendButtonAnimationListener(this));
            }
            updateSendBarVisibility();
            return added;
        }
        return false;
    }

	/**
	 * Toggles info in the list that matches its type and returns true; an entry that fails its
	 * check shows a toast and returns false. Info of any other type, or null, changes nothing and
	 * still returns true.
	 */
	public boolean toggleItemSelection(File file,Object info) {
        if(info instanceof AppInfo){
            AppInfo s = (AppInfo) info;
            AppUtils.logDebugBuilder(AppUtils.newStringBuilder("SendActivity add Files Apk...").append(file.exists()).append(" ").append(s.size).append(" "),s.sizeText,"DeviceAndActivity");
            // For apps only the recorded size is checked; whether the file exists is logged but
            // does not decide anything.
            if( s.size > 0 ) {
                if (apps.contains(s)) {
                    apps.remove(s);
                } else {
                    apps.add(s);
                }
            }else{
                showToastResource(R.string.file_not_exist);
                return false;
            }
        }else if(info instanceof MediaInfo){
            MediaInfo s = (MediaInfo) info;
            Log.d("DeviceAndActivity",AppUtils.newStringBuilder("SendActivity add Files media...").append(s.mediaSize).append(" ").append(file.exists()).toString());
            // Media needs both the file on disk and a positive recorded size.
            if(  file.exists() && s.mediaSize > 0 ) {
                if (media.contains(s)) {
                    media.remove(s);
                } else {
                    media.add(s);
                }
            }else{
                showToastResource(R.string.file_not_exist);
                return false;
            }
        }else if(info instanceof File){
            File s = (File) info;
            Log.d("DeviceAndActivity",AppUtils.newStringBuilder("SendActivity add Files file...").append(s.length()).append(" ").append(file.exists()).toString());
            // For a File info, the check uses that info object rather than the file argument.
            if(  s.exists() && s.length() > 0 ) {
                if (extras.contains(s)) {
                    extras.remove(s);
                } else {
                    extras.add(s);
                }
            }else{
                showToastResource(R.string.file_not_exist);
                return false;
            }
        }

        return true;
	}



}
