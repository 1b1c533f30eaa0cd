/*
 * Runs the app's main screen: a tabbed picker for files, apps, images, videos, music and docs,
 * with a navigation drawer, a collapsing header showing the user's avatar and name, and send and
 * receive entry points. Tabs report picks through add and toggleSelection. Each pick goes into
 * selectedFiles, and the matching typed item goes into apps, media or extras; resetFragments
 * clears all four lists before telling each tab to refresh. onCreate builds the views, tabs and
 * listeners and calls initAds, which has to run before onPostCreate because that method uses
 * promptHelper and pushHelper to act on push-launch extras. onPostCreate starts the app-info and
 * file scans once, and onDestroy cancels them. Static helpers take the activity as an argument so
 * code holding an instance can reach its fields and methods.
 */
package com.drasator.shareall.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.SearchRecentSuggestions;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ads.DialogHost;
import app.ads2.AdsHelper;
import app.promo2.AppSettings;
import app.share.handlers.BaseActivity;
import app.campaign.CampaignViewBuilder;
import app.ui.tabs.TabPagerAdapter;
import app.thumb.loader.ThumbCallback;
import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.backup.AppInfo;
import app.backup.AppInfoFetchTask;
import app.backup.BackupPreferences;
import app.filebrowser.list.FontManager;
import app.filebrowser.util.FileUtils;
import app.filebrowser.util.ProfileDbHelper;
import app.filebrowser.fragment.ImagePickerFragment;
import app.filebrowser.fragment.MediaGridFragment;
import app.filebrowser.fragment.VideoListFragment;
import app.filebrowser.fragment.MusicFragment;
import app.filebrowser.fragment.FileListFragment;
import app.filebrowser.fragment.DocumentListFragment;
import app.filebrowser.fragment.VideosFragment;
import app.filebrowser.fragment.DocsFragment;
import app.filebrowser.fragment.FolderFragment;
import app.filebrowser.fragment.AppsFragment;
import analytics.util.AnalyticsHelper;
import app.ui.listeners.MainActivityV2PageChangeListener;
import app.ui.listeners.MainActivityV2BadgeAnimationListener;
import app.ui.listeners.MainActivityV2SearchListener;
import app.ui.listeners.MainActivityV2HideAnimationListener;
import app.ui.listeners.MainActivityV2CpCacheRateListener;
import app.ui.listeners.MainActivityV2EmptySelectionListener;
import app.ui.listeners.MainActivityV2ReceiverShareListener;
import app.ui.listeners.MainActivityV2ExitRateListener;
import app.ui.listeners.MainActivityV2ExitListener;
import app.ui.listeners.MainListLoadCallback;
import app.ui.listeners.MainActivityV2DeviceHistoryListener;
import app.ui.listeners.MainActivityV2ReceivedDataListener;
import app.ui.listeners.MainActivityV2AboutListener;
import app.ui.listeners.MainActivityV2RemoveAdsListener;
import app.ui.listeners.MainActivityV2SettingsListener;
import app.ui.listeners.MainActivityV2DuplicateImageListener;
import app.ui.listeners.MainActivityV2BatchUninstallListener;
import app.ui.listeners.MainCleanerListener;
import app.ui.listeners.MainSnackbarListener;
import app.ui.listeners.BackupMenuClickListener;
import app.ui.listeners.PassRecoveryMenuClickListener;
import app.ui.listeners.MainActivityShareListener;
import app.ui.listeners.MainV2SendDialogClickListener;
import app.ui.listeners.MainActivityFeedbackListener;
import app.ui.listeners.MainActivityV2RateListener;
import app.ui.listeners.MainV2DrawerToggleListener;
import app.ui.listeners.AdsLoadedCallback;
import app.ui.listeners.SendFilesClickListener;
import app.ui.listeners.MainV2ResetClickListener;

import com.app.share.activity.ReceiverShareActivity;
import com.app.share.activity.SenderDeviceActivity;
import com.app.share.util.Prefs;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;
import com.drasator.shareall.cachecleaner.CleanerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is its own click, drawer-navigation, app-bar offset, password-switch and thumbnail
 * callback, so each of those handlers dispatches on a view id or on an argument.
 */
public class MainActivityV2 extends SenderDeviceActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, CompoundButton.OnCheckedChangeListener, ThumbCallback {

    /**
     * Subtracted from the collapsing toolbar height in onOffsetChanged to get the scroll range
     * over which the header fades.
     */
    public int minToolbarHeight;

    public AdsHelper pushHelper;

    public AdManager adManager;

    public LinearLayout ads_layout;

    /**
     * When true, onPrepareOptionsMenu shows folder_view and hides gallery_view; the two menu
     * actions flip it.
     */
    public boolean galleryMode = true;

    /**
     * Id of the last drawer item picked; showAdAndResetNavItem sets it back to 0.
     */
    public int navItemId = 0;

    public CampaignViewBuilder adsHelper;


    public CollapsingToolbarLayout collapsingToolbar;

    public CircleImageView userImage;


    static {
        String appFolderPath = Environment.getExternalStorageDirectory().toString() + File.separator + FileUtils.APP_FOLDER;
    }

    /**
     * Passed as the "directory" extra when the external storage row opens SendActivity, and may
     * still be null at that point.
     */
    public String sendDirectory = null;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView animateView;
    public Animation animation;
    public TabPagerAdapter pagerAdapter;
    public Button cancelButton;
    public LinearLayout sendButtonLayout;
    public LinearLayout sendBar;
    public TextView selectedCountText;
    public RelativeLayout bottomLayout;
    public SearchView searchView;
    public MenuItem searchMenuItem;
    public Menu menu;

    /**
     * Guards onPostCreate so the background scans start only once per activity instance.
     */
    public boolean initialized = false;

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public RelativeLayout internalStorageLayout;
    public LinearLayout externalStorageLayout;

    public TextView userNameView;
    public LinearLayout headerLayout;

    public AppInfoFetchTask cacheTask;
    public FileFetchTask fileScanTask;
    public DialogHost promptHelper;
    public SwitchCompat passwordSwitch;
    /**
     * Files picked for sending. apps, media and extras hold the typed items that went with each
     * pick; toggleSelection changes them one pick at a time, and resetFragments clears all four.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public ArrayList<MediaInfo> media = new ArrayList<>();
    public ArrayList<File> extras = new ArrayList<>();
    public FontManager fontApplier;

    public LinearLayout sendLayout, receiveLayout;

    public RelativeLayout bottomStateLayout;
    public LinearLayout headerContainer;

    public Button receiveToolbarButton;
    public LinearLayout receiveButtonLayout;


    public ProfileDbHelper profileImageHelper;


    /**
     * Static helpers like this one take the activity as an argument and forward to its methods or
     * fields.
     */
    public static void launchGuarded(MainActivityV2 v, Class cls) {
        v.startGuardedActivity(cls);
    }


    @Override
    public void onSetContentView() {
        // Vibration stays off for this screen until showScanResults turns it back on.
        super.vibrationEnabled = false;
        setContentView(R.layout.sendactivity);
    }


    public static ArrayList getSelectedFiles(MainActivityV2 v) {
        return v.selectedFiles;
    }


    /**
     * Empties every selection list and hides the send bar, then asks each tab fragment to redraw
     * so no row still shows as checked.
     */
    public static void resetFragments(MainActivityV2 v) {
        v.apps.clear();
        v.media.clear();
        v.extras.clear();
        v.selectedFiles.clear();
        v.sendBar.setVisibility(View.GONE);
        // Tabs of other types, such as FolderFragment, fall through the instanceof chain and get
        // no refresh call.
        for (int i = 0; i < v.pagerAdapter.getCount(); i++) {
            Fragment item = v.pagerAdapter.getItem(i);
            if (item != null) {
                if (item instanceof AppsFragment) {
                    ((AppsFragment) item).notifyDataChanged();
                } else if (item instanceof DocsFragment) {
                    ((DocsFragment) item).notifyAdapter();
                } else if (item instanceof ImagePickerFragment) {
                    ((ImagePickerFragment) item).notifyAdapters();
                } else if (item instanceof MusicFragment) {
                    ((MusicFragment) item).notifyDataChanged();
                } else if (item instanceof FileListFragment) {
                    ((FileListFragment) item).notifyDataChanged();
                } else if (item instanceof DocumentListFragment) {
                    ((DocumentListFragment) item).notifyDataChanged();
                } else if (item instanceof VideosFragment) {
                    ((VideosFragment) item).notifyAdapters();
                }
            }
        }
    }


    public static TabPagerAdapter getPagerAdapter(MainActivityV2 v) {
        return v.pagerAdapter;
    }


    public static TextView getSelectedCountText(MainActivityV2 v) {
        return v.selectedCountText;
    }


    public static ImageView getAnimateView(MainActivityV2 v) {
        return v.animateView;
    }


    public static AdsHelper getPushHelper(MainActivityV2 v) {
        return v.pushHelper;
    }


    public static DrawerLayout getDrawerLayout(MainActivityV2 v) {
        return v.drawerLayout;
    }


    public final void performSearch(String str) {
        // A query made only of spaces, such as "   ", trims to empty and shows a toast instead of
        // opening SearchActivityNew.
        if (TextUtils.isEmpty(str.trim())) {
            showToast(getResources().getString(R.string.enter_text));
            return;
        }
        Intent intent = new Intent(this, SearchActivityNew.class);
        intent.putExtra(SearchManager.QUERY, str);
        startActivity(intent);
    }


    /**
     * null gives false. Otherwise the path is wrapped in a File and looked up with File.equals,
     * which compares pathnames, so "a/b" and "/x/a/b" count as different entries.
     */
    public boolean isPathSelected(String str) {
        if (str != null) {
            return isSelected(new File(str));
        }
        return false;
    }


    /**
     * Hides the bottom state bar first, then refuses paths that don't exist on disk with a toast
     * and a false result, so toggleSelection never sees a missing file.
     */
    public boolean add(String str, Object item) {
        hideBottomBar();
        File file = new File(str);
        if (!file.exists()) {
            showToastResource(R.string.file_not_exist);
            return false;
        }
        return toggleSelection(file, item);
    }


    /**
     * Flies a copy of a row's icon toward the send button. animateView is first parked centred on
     * the send button, then animated from the icon's screen position back to that spot while it
     * fades and shrinks.
     */
    public void animate(View view) {
        animateView.setVisibility(View.VISIBLE);
        // Grid rows carry img_category and list rows carry imgFileIcon; if neither is found, no
        // animation starts.
        ImageView imageView = (ImageView) view.findViewById(R.id.img_category);
        if (imageView == null) {
            imageView = (ImageView) view.findViewById(R.id.imgFileIcon);
        }
        if (imageView == null) {
            return;
        }
        animateView.setImageDrawable(imageView.getDrawable());
        animateView.setLayoutParams(new RelativeLayout.LayoutParams(imageView.getWidth(), imageView.getHeight()));
        int[] bottomLocation = new int[2];
        bottomLayout.getLocationOnScreen(bottomLocation);
        float bottomX = bottomLocation[0];
        float bottomY = bottomLocation[1];
        int[] sendLocation = new int[2];
        sendButtonLayout.getLocationOnScreen(sendLocation);
        float sendX = sendLocation[0];
        float sendY = sendLocation[1];
        // Fall back to the copy of the send button when the real one is not on screen
        if (sendX <= 0.0f || sendY <= 0.0f) {
            findViewById(R.id.btn_send_copy).getLocationOnScreen(sendLocation);
            sendX = sendLocation[0];
            sendY = sendLocation[1];
        }
        // Places animateView so its centre meets the send button's centre, in coordinates relative
        // to bottomLayout. With sendX 500, bottomX 0, a 200-wide button and a 61-wide view, x =
        // 500 + 100 - 30 = 570, because each width is halved as an int before the float cast.
        animateView.setX((sendX - bottomX) + ((float) (sendButtonLayout.getWidth() / 2)) - ((float) (animateView.getWidth() / 2)));
        animateView.setY((sendY - bottomY) + ((float) (sendButtonLayout.getHeight() / 2)) - ((float) (animateView.getHeight() / 2)));
        animateView.requestLayout();
        int[] animateLocation = new int[2];
        animateView.getLocationOnScreen(animateLocation);
        int[] iconLocation = new int[2];
        imageView.getLocationOnScreen(iconLocation);
        // dx and dy are how far the parked view sits from the icon; starting the translation at
        // -dx, -dy makes the animation begin exactly over the icon.
        float dx = (float) (animateLocation[0] - iconLocation[0]);
        float dy = (float) (animateLocation[1] - iconLocation[1]);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps the faded, shrunken end state on screen.
        // MainActivityV2HideAnimationListener receives the events of the 600 ms set.
        animationSet.setFillAfter(true);
        animationSet.setDuration(600);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(new TranslateAnimation(-dx, 0.0f, -dy, 0.0f));
        animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        animationSet.addAnimation(new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 2, 1.0f, 2, 1.0f));
        animationSet.setAnimationListener(new MainActivityV2HideAnimationListener(this));
        animateView.startAnimation(animationSet);
    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 101 is the request code openProfile uses, so returning from ProfileActivity reloads the
        // avatar and the name.
        if (i == 101) {
            updateUserImage();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String stringPref;
        // Turning the switch on with no saved password reverts it and opens
        // ChangePasswordActivity. That setChecked(false) calls this listener again with z false,
        // which clears both prefs; the saved password is already empty at that point. With a saved
        // password, turning the switch on only sets PREF_SHOW_PASSWORD.
        if (z) {
            stringPref = Prefs.getStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
            if (TextUtils.isEmpty(stringPref)) {
                passwordSwitch.setChecked(false);
                startActivity(new Intent(getApplicationContext(), ChangePasswordActivity.class));
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
                return;
            }
            Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", true);
            return;
        }
        // Turning the switch off also clears the saved password, so a later turn-on goes through
        // ChangePasswordActivity again.
        Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
        Prefs.setStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
    }


    @Override
    public void onClick(View view) {
        // Every click routed here first tries to show a full-screen ad.
        showAdIfNeeded();
        int id = view.getId();
        if (id == headerLayout.getId()) {
            openProfile();
        } else if (id == internalStorageLayout.getId()) {
            // The internal storage row starts BatchUninstaller and then CleanerActivity, so
            // CleanerActivity ends up on top.
            Intent intent = new Intent(MainActivityV2.this, BatchUninstaller.class);
            startActivity(intent);
            Intent intent2 = new Intent(MainActivityV2.this, CleanerActivity.class);
            startActivity(intent2);
        } else if (id == externalStorageLayout.getId()) {
            Intent intent3 = new Intent(MainActivityV2.this, SendActivity.class);
            intent3.putExtra("directory", sendDirectory);
            startActivity(intent3);
        } else if (id == receiveButtonLayout.getId() || id == receiveToolbarButton.getId()) {
            startGuardedActivity(ReceiverShareActivity.class);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The locale is applied before setContentView so the inflated layout uses the saved app
        // language. When no profile exists yet, openProfile runs while userImage is still null, so
        // it takes the plain startActivityForResult path without a shared-element transition.
        AnalyticsHelper.applyLocale(AnalyticsHelper.toLocale(BackupPreferences.getInstance(this).getAppLanguage()), this);
        if (!BackupPreferences.getInstance(this).isProfileSetup()) {
            openProfile();
        }
        // Copied into a static field on SendActivity so the file lists there follow the
        // hidden-files setting.
        SendActivity.showHiddenFiles = BackupPreferences.getInstance(this).isShowHidden();
        setContentView(R.layout.activity_main_v2);

        // Initialize and style toolbar
        Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar2);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(getString(R.string.app_name));
        }
        // The font is applied across the decor view and kept in fontApplier for getFontApplier.
        FontManager fontApplier2 = new FontManager(getApplicationContext(), "Roboto_Light.ttf");
        fontApplier2.applyFont(getWindow().getDecorView());
        fontApplier = fontApplier2;

        // Setup tabs and view pager
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        sendButtonLayout = (LinearLayout) findViewById(R.id.btn_send);
        animateView = (ImageView) findViewById(R.id.iv_animate_view);
        sendBar = (LinearLayout) findViewById(R.id.ll_send);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        selectedCountText = (TextView) findViewById(R.id.txt_count);
        sendButtonLayout.setOnClickListener(new SendFilesClickListener(this));
        cancelButton.setOnClickListener(new MainV2ResetClickListener(this));


        // Adding Tabs and Fragments
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter = adapter;
        // Page order is fixed here: 0 files, 1 apps, 2 images, 3 videos, 4 music, 5 docs. A
        // "directory" extra is handed to the files page as its argument.
        Fragment folderFragment = new FolderFragment();
        if (getIntent().hasExtra("directory")) {
            Bundle args = new Bundle();
            args.putString("directory", getIntent().getStringExtra("directory"));
            folderFragment.setArguments(args);
        }
        adapter.fragments.add(folderFragment);
        adapter.titles.add(getString(R.string.frag_files));
        adapter.fragments.add(new AppsFragment());
        adapter.titles.add(getString(R.string.frag_apps));
        adapter.fragments.add(new ImagePickerFragment());
        adapter.titles.add(getString(R.string.frag_images));
        adapter.fragments.add(new VideosFragment());
        adapter.titles.add(getString(R.string.frag_video));
        adapter.fragments.add(new MusicFragment());
        adapter.titles.add(getString(R.string.frag_music));
        adapter.fragments.add(new DocsFragment());
        adapter.titles.add(getString(R.string.frag_docs));


        // Configure view pager
        viewPager.setAdapter(adapter);
        // A limit equal to the page count means no page is torn down when it leaves the screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new MainActivityV2PageChangeListener(this));

        tabLayout.setupWithViewPager(viewPager);

        animation = AnimationUtils.loadAnimation(this, R.anim.shake);


        // Without a "directory" extra the screen opens on page 1, the apps tab; with the extra,
        // page 0 (files) stays current.
        if (!getIntent().hasExtra("directory")) {
            viewPager.setCurrentItem(1);
        }
        initAds();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // On Android O and later the plain cache entry is hidden and ll_cp_layoutCache is shown in
        // its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById(R.id.layoutCache).setVisibility(View.GONE);
            findViewById(R.id.ll_cp_layoutCache).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutCache).setVisibility(View.VISIBLE);
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new MainSnackbarListener(this));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new MainV2DrawerToggleListener(this, this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the drawer icon with the drawer's current open state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.getMenu();
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView nav_view = (NavigationView) findViewById(R.id.nav_view);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.main_appbarlayout);
        LinearLayout sendButton = (LinearLayout) findViewById(R.id.btn_send);
        receiveButtonLayout = (LinearLayout) findViewById(R.id.btn_receive);

        Button sendButtonToolbar = (Button) findViewById(R.id.btn_send_toolbar);
        receiveToolbarButton = (Button) findViewById(R.id.btn_receive_toolbar);
        sendButtonToolbar.setOnClickListener(new MainV2SendDialogClickListener(this));
        receiveToolbarButton.setOnClickListener(this);
        receiveButtonLayout.setOnClickListener(this);
        // Collapse offsets are handled in onOffsetChanged, which fades the header and recolours
        // the toolbar.
        appBarLayout.addOnOffsetChangedListener(this);


        LinearLayout headerLayout2 = (LinearLayout) findViewById(R.id.ll_header);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        this.headerContainer = headerLayout2;
        this.collapsingToolbar = collapsingToolbarLayout;
        internalStorageLayout = (RelativeLayout) findViewById(R.id.rl_internal);
        externalStorageLayout = (LinearLayout) findViewById(R.id.rl_external);
        internalStorageLayout.setOnClickListener(this);
        externalStorageLayout.setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.txt_internal);
        TextView textView2 = (TextView) findViewById(R.id.txt_external);
        ImageView imageView = (ImageView) findViewById(R.id.img_l_storage);
        ImageView imageView2 = (ImageView) findViewById(R.id.img_l_sd);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_internal);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progress_external);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.layout_send);
        sendLayout = linearLayout2;
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.bottom_st_layout);
        bottomStateLayout = relativeLayout2;

        LinearLayout linearLayout4 = (LinearLayout) findViewById(R.id.layout_receive);
        receiveLayout = linearLayout4;
        linearLayout2.setOnClickListener(new MainActivityV2EmptySelectionListener(this));
        linearLayout4.setOnClickListener(new MainActivityV2ReceiverShareListener(this));
        // profileImageHelper has to exist before updateUserImage, whose default branch reads the
        // stored profile bitmap from it.
        this.profileImageHelper = new ProfileDbHelper(this);

        updateUserImage();


        adsHelper = new CampaignViewBuilder(this);
        // Unsubscribed users get a campaign loaded asynchronously into ads_container, and
        // AdsLoadedCallback is notified. Subscribed users get the ads progress view hidden and the
        // ll_cp_layoutCache entry wired to MainActivityV2CpCacheRateListener.
        if (!AppSettings.isAnySubscribed(this)) {
            CampaignViewBuilder builder = adsHelper;
            ViewGroup adsContainer = (ViewGroup) findViewById(R.id.ads_container);
            builder.callback = new AdsLoadedCallback(this);
            builder.campaignContainer = adsContainer;
            builder.new CampaignLoadTask().execute();
        } else {
            View progressView = findViewById(R.id.adsProgress);
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            findViewById(R.id.ll_cp_layoutCache).setOnClickListener(new MainActivityV2CpCacheRateListener(this));
        }
        // initAds runs a second time here, which replaces promptHelper and pushHelper with fresh
        // instances.
        initAds();

        BackupActivity.archivePath = BackupPreferences.getInstance(this).getStoragePath();

        LinearLayout historyLayout = (LinearLayout) findViewById(R.id.nav_History);
        LinearLayout receivedLayout = (LinearLayout) findViewById(R.id.nav_Received);

        historyLayout.setOnClickListener(new MainActivityV2DeviceHistoryListener(this));
        receivedLayout.setOnClickListener(new MainActivityV2ReceivedDataListener(this));
        LinearLayout removeAdsLayout = (LinearLayout) findViewById(R.id.layoutRemoveAds);
        LinearLayout settingsLayout = (LinearLayout) findViewById(R.id.layoutSettings);
        LinearLayout junkPhotoLayout = (LinearLayout) findViewById(R.id.layoutJunkPhoto);
        LinearLayout batchLayout = (LinearLayout) findViewById(R.id.layoutBatch);
        LinearLayout cacheLayout = (LinearLayout) findViewById(R.id.layoutCache);
        LinearLayout appBackupLayout = (LinearLayout) findViewById(R.id.layoutAppBackup);
        passwordSwitch = (SwitchCompat) findViewById(R.id.switchPassword);
        passwordSwitch.setOnCheckedChangeListener(this);
        LinearLayout passwordRecoveryLayout = (LinearLayout) findViewById(R.id.layoutPasswordRecovery);
        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.layoutShare);
        LinearLayout feedbackLayout = (LinearLayout) findViewById(R.id.layoutFeedback);
        LinearLayout rateLayout = (LinearLayout) findViewById(R.id.layoutRate);
        LinearLayout aboutLayout = (LinearLayout) findViewById(R.id.layoutAbout);

        // Subscribed users don't see the ads section of the drawer.
        if (AppSettings.isAnySubscribed(this)) {
            findViewById(R.id.ads_section).setVisibility(View.GONE);
        }

        aboutLayout.setOnClickListener(new MainActivityV2AboutListener(this));
        removeAdsLayout.setOnClickListener(new MainActivityV2RemoveAdsListener(this));
        settingsLayout.setOnClickListener(new MainActivityV2SettingsListener(this));
        junkPhotoLayout.setOnClickListener(new MainActivityV2DuplicateImageListener(this));
        batchLayout.setOnClickListener(new MainActivityV2BatchUninstallListener(this));
        cacheLayout.setOnClickListener(new MainCleanerListener(this));
        appBackupLayout.setOnClickListener(new BackupMenuClickListener(this));
        passwordRecoveryLayout.setOnClickListener(new PassRecoveryMenuClickListener(this));
        shareLayout.setOnClickListener(new MainActivityShareListener(this));
        feedbackLayout.setOnClickListener(new MainActivityFeedbackListener(this));
        rateLayout.setOnClickListener(new MainActivityV2RateListener(this));
        AdManager.getInstance().preloadAds(this);
        // When the show-password pref is set, the password page is launched on top of this screen
        // once per process.
        showPasswordPageOnce();
        System.out.println("slave print " + AppSettings.isAnySubscribed(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu2) {
        // searchMenuItem, searchView and menu are kept in fields. showScanResults reads menu and
        // searchMenuItem, so it depends on this method having run first.
        getMenuInflater().inflate(R.menu.menu_search, menu2);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu2.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new MainActivityV2SearchListener(this));
        this.menu = menu2;
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both background scans are cancelled when the activity is destroyed; a null task means
        // that scan was never started.
        FileFetchTask fileFetchTask = fileScanTask;
        if (fileFetchTask != null) {
            fileFetchTask.cancel(true);
        }
        AppInfoFetchTask appInfoFetchTask = cacheTask;
        if (appInfoFetchTask != null) {
            appInfoFetchTask.cancel(true);
        }
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Keys other than 4 get the default handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // Back closes an open drawer first
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return false;
        }
        // When the drawer is closed, an exit dialog offers leaving or the rate option and an exit
        // ad is prepared. Returning true consumes the key, so the default back handling does not
        // run.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getApplicationContext().getResources().getString(R.string.app_name));
        builder.setMessage(getApplicationContext().getResources().getString(R.string.forAlert));
        builder.setPositiveButton(getApplicationContext().getResources().getString(R.string.forOption), new MainActivityV2ExitListener(this));
        builder.setNegativeButton(getApplicationContext().getResources().getString(R.string.forMoreOption), new MainActivityV2ExitRateListener(this));
        builder.setIcon(R.drawable.app_icon);
        builder.setCancelable(false);
        builder.setCancelable(true);
        builder.show();
        AdManager.getInstance().prepareExit(this);

        return true;
    }


    @Override
    public void onNewIntent(Intent intent) {
        // Search intents that arrive while this activity already exists are passed to
        // performSearch with their query extra.
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            performSearch(intent.getStringExtra(SearchManager.QUERY));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            case R.id.clear_recent_search:
                // Clears the saved search suggestions kept under the named suggestion provider
                // authority.
                new SearchRecentSuggestions(this, "com.drasator.shareall.MySuggestionProvider", 3).clearHistory();
                break;
            case R.id.folder_view:
                // Both view toggles set galleryMode, tell the image and video tabs to switch, and
                // invalidate the menu so onPrepareOptionsMenu swaps the two actions.
                galleryMode = false;
                ((ImagePickerFragment) pagerAdapter.getItem(pagerAdapter.indexOfImagePicker())).switchFragment(true);
                ((VideosFragment) pagerAdapter.getItem(pagerAdapter.indexOfVideos())).refreshCurrentTab(true);
                invalidateOptionsMenu();
                break;
            case R.id.gallery_view:
                galleryMode = true;
                ((ImagePickerFragment) pagerAdapter.getItem(pagerAdapter.indexOfImagePicker())).switchFragment(true);
                ((VideosFragment) pagerAdapter.getItem(pagerAdapter.indexOfVideos())).refreshCurrentTab(true);
                invalidateOptionsMenu();
                break;
            case R.id.menu_navigate_up:
                ((FolderFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).goBack();
                invalidateOptionsMenu();
                break;
            case R.id.smart_tool:
                startActivity(new Intent(this, SmartTools.class));
                break;
            default:
                switch (itemId) {
                    case android.R.id.home:
                        // The home arrow acts like back.
                        super.onBackPressed();
                        break;
                }
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // initialized keeps the scans from restarting if onPostCreate runs again on this instance.
        // A new file scan starts only when none exists or the last one has finished.
        if (!initialized) {
            initialized = true;
            cacheTask = new AppInfoFetchTask(this);
            cacheTask.execute();
            FileFetchTask fileFetchTask = fileScanTask;
            if (fileFetchTask == null || fileFetchTask.getStatus() == AsyncTask.Status.FINISHED) {
                fileScanTask = new FileFetchTask(this, new MainListLoadCallback(this));
                fileScanTask.loadAsync(4);
            }
        }
        // A "key" extra, as sent with a push launch, picks an action: type4 and type6 go to
        // pushHelper, and type5 shows the rate dialog. Any other value does nothing. promptHelper
        // and pushHelper come from initAds in onCreate.
        String stringExtra = getIntent().getStringExtra("key");
        System.out.println("RxGCM 008 " + stringExtra);
        if (stringExtra != null) {
            if (stringExtra.equals("type4")) {
                pushHelper.handlePushTypeFour(this);
            } else if (stringExtra.equals("type5")) {
                promptHelper.showRateApp(this, false);
            } else if (stringExtra.equals("type6")) {
                pushHelper.handlePushTypeSix(this);
            }
        } else {
            System.out.println("RxGCM 009");
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stores the picked id and closes the drawer. Returning true marks the item as selected
        // even when no drawer layout is found.
        this.navItemId = menuItem.getItemId();
        DrawerLayout drawerLayout2 = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout2 == null) {
            return true;
        }
        drawerLayout2.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu2) {
        // Menu actions follow the current page. Image and video pages show whichever of the folder
        // and gallery views isn't active. The files page shows navigate-up only when its
        // breadcrumb layout has two or more children, such as Storage > DCIM. Every other page
        // hides all three actions.
        Fragment item = pagerAdapter.getItem(viewPager.getCurrentItem());
        if ((item instanceof ImagePickerFragment) || (item instanceof VideosFragment)) {
            menu2.findItem(R.id.folder_view).setVisible(galleryMode);
            menu2.findItem(R.id.gallery_view).setVisible(!galleryMode);
            menu2.findItem(R.id.menu_navigate_up).setVisible(false);
        } else if (item instanceof FolderFragment) {
            boolean z = true;
            LinearLayout breadcrumbs = ((FolderFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).breadcrumbLayout;
            if (breadcrumbs == null || breadcrumbs.getChildCount() <= 1) {
                z = false;
            }
            if (z) {
                menu2.findItem(R.id.menu_navigate_up).setVisible(true);
            } else {
                menu2.findItem(R.id.menu_navigate_up).setVisible(false);
            }
            menu2.findItem(R.id.folder_view).setVisible(false);
            menu2.findItem(R.id.gallery_view).setVisible(false);
        } else {
            menu2.findItem(R.id.menu_navigate_up).setVisible(false);
            menu2.findItem(R.id.folder_view).setVisible(false);
            menu2.findItem(R.id.gallery_view).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu2);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the switch with the saved password each time the screen returns, for example
        // after ChangePasswordActivity stored one. A state change here also fires
        // onCheckedChanged; turning the switch on with a saved password sets PREF_SHOW_PASSWORD to
        // true.
        SwitchCompat switchCompat = passwordSwitch;
        if (switchCompat != null) {
            String stringPref = Prefs.getStringPref(this, "PREF_SAVE_PASSWORD", "");
            if (!TextUtils.isEmpty(stringPref)) {
                passwordSwitch.setChecked(true);
            } else {
                passwordSwitch.setChecked(false);
            }
            passwordSwitch.requestLayout();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Stored image path values "1" to "8" pick bundled avatars, and "" or "NA" pick avatar 1 and
     * write "1" back. Any other value loads the bitmap from profileImageHelper with a white border
     * of width 3; when no bitmap is stored, it falls back to avatar 1 and writes "1".
     */
    public final void updateUserImage() {
        String str;
        if (userImage == null) {
            userImage = (CircleImageView) findViewById(R.id.user_image);
        }
        String userImagePath = BackupPreferences.getInstance(this).getUserImagePath();
        if (userImagePath.equals("") || userImagePath.equalsIgnoreCase("NA")) {
            userImage.setImageResource(R.drawable.share_user_icon_1);
            SharedPreferences.Editor edit = BackupPreferences.getInstance(MainActivityV2.this).share.edit();
            edit.putString("user.imagepath", "1");
            edit.commit();
        } else {
            switch (userImagePath) {
                case "1":
                    userImage.setImageResource(R.drawable.share_user_icon_1);
                    break;
                case "2":
                    userImage.setImageResource(R.drawable.share_user_icon_2);
                    break;
                case "3":
                    userImage.setImageResource(R.drawable.share_user_icon_3);
                    break;
                case "4":
                    userImage.setImageResource(R.drawable.share_user_icon_4);
                    break;
                case "5":
                    userImage.setImageResource(R.drawable.share_user_icon_5);
                    break;
                case "6":
                    userImage.setImageResource(R.drawable.share_user_icon_6);
                    break;
                case "7":
                    userImage.setImageResource(R.drawable.share_user_icon_7);
                    break;
                case "8":
                    userImage.setImageResource(R.drawable.share_user_icon_8);
                    break;
                default:
                    new File(SendActivity.PATH, "user_profile.jpg");
                    Bitmap profileImage = profileImageHelper.getProfileImage();
                    if (profileImage != null) {
                        userImage.setImageBitmap(profileImage);
                        userImage.setBorderColor(ContextCompat.getColor(this, android.R.color.white));
                        userImage.setBorderWidth(3);
                        break;
                    }
                    userImage.setImageResource(R.drawable.share_user_icon_1);
                    SharedPreferences.Editor edit2 = BackupPreferences.getInstance(MainActivityV2.this).share.edit();
                    edit2.putString("user.imagepath", "1");
                    edit2.commit();
                    break;
            }
        }
        // The header and name views are looked up once and cached. The header gets this activity
        // as its click listener, and onClick opens the profile for it.
        if (headerLayout == null) {
            headerLayout = (LinearLayout) findViewById(R.id.header_layout);
            headerLayout.setOnClickListener(this);
        }
        if (userNameView == null) {
            userNameView = (TextView) findViewById(R.id.user_name);
        }
        String name = BackupPreferences.getInstance(this).getUserName();
        // Names longer than two characters get their first letter uppercased, so "alice" becomes
        // "Alice", while "al" is shown as is.
        if (name.length() > 2) {
            str = name.substring(0, 1).toUpperCase() + name.substring(1);
        } else {
            str = name;
        }
        userNameView.setText(str);
    }


    @SuppressLint("RestrictedApi")
    public final void openProfile() {
        // On Lollipop and later, with the avatar view present, the avatar is passed as a shared
        // element for the transition into ProfileActivity. Both paths use request code 101, which
        // onActivityResult answers by refreshing the avatar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && userImage != null) {
            Pair[] sharedElements = AnalyticsHelper.buildTransitionPairs(this, false,
                    new Pair[]{new Pair(userImage, userImage.getTransitionName())});

            startActivityForResult(new Intent(this, ProfileActivity.class), 101, ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedElements).toBundle());
            return;
        }
        startActivityForResult(new Intent(this, ProfileActivity.class), 101);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Fades the header in as the app bar collapses; i is 0 when expanded and negative while
        // collapsing. With a 300-px collapsing toolbar and minToolbarHeight 100, height is 200: i
        // = 0 gives f = 1 - 200/200 = 0, i = -100 gives 0.5, and i = -200 gives 1. The clamps keep
        // f within 0..1.
        int height = collapsingToolbar.getHeight() - minToolbarHeight;
        float f = 1.0f - ((float) (i + height)) / ((float) height);
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        headerContainer.setAlpha(f);
        // At f = 0 the header leaves the layout and the toolbar turns transparent; any other value
        // shows the header and gives the toolbar the primary color.
        headerContainer.setVisibility(f == 0.0f ? View.GONE : View.VISIBLE);
        if (f != 0.0f) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
        }
    }


    /**
     * Each call creates a fresh promptHelper and pushHelper. adManager and the banner are set up
     * only when FileUtils.canShowAds allows it, and adManager is assigned only on that path.
     */
    public final void initAds() {
        promptHelper = new DialogHost();
        pushHelper = new AdsHelper();

        if (FileUtils.canShowAds(this)) {
            adManager = AdManager.getInstance();
            ads_layout = findViewById(R.id.adsbanner);

            if (ads_layout != null) {
                ads_layout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * An ad shows only when the ads check passes and adManager is non-null, so nothing appears
     * when initAds skipped the ad setup.
     */
    public void showAdIfNeeded() {
        if (FileUtils.canShowAds(this)) {
            if (adManager != null) {
                adManager.showFullAds(this, false);
            }
        }
    }

    public FontManager getFontApplier() {
        return fontApplier;
    }


    /**
     * toggleSelection hides this bar on each add and shows it again through showBottomBar once the
     * selection count reaches zero.
     */
    public void hideBottomBar() {
        bottomStateLayout.setVisibility(View.GONE);
    }


    public static DialogHost getPromptHelper(MainActivityV2 v) {
        return v.promptHelper;
    }


    public boolean isSelected(File file) {
        return selectedFiles.contains(file);
    }


    public void showBottomBar() {
        bottomStateLayout.setVisibility(View.VISIBLE);
    }


    // Opens the activity only once the app may write system settings, else asks for that permission
    public final <T extends BaseActivity> void startGuardedActivity(Class<T> activityClass) {
        // Below Marshmallow no write-settings check exists. Without the permission, the target
        // activity is not started at all: the user lands on the system settings page for this
        // package and must trigger the action again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                startActivity(new Intent(this, activityClass));
            } else {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
            }
        } else {
            startActivity(new Intent(this, activityClass));
        }
    }


    public static void search(MainActivityV2 v, String str) {
        v.performSearch(str);
    }


    /**
     * Tries to show an ad and clears navItemId back to 0.
     */
    public static void showAdAndResetNavItem(MainActivityV2 v, int i) {
        v.showAdIfNeeded();
        v.navItemId = 0;
    }


    /**
     * Toggles item in its typed list and file in selectedFiles. Returns true only when file was
     * newly added, and false when it was removed or the add did not happen.
     */
    public boolean toggleSelection(File file, Object item) {
        // The typed lists and selectedFiles are toggled separately, so they stay in step only when
        // callers pass a matching file and item each time. Items of any other type change only
        // selectedFiles.
        if (item instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) item;
            if (apps.contains(appInfo)) {
                apps.remove(appInfo);
            } else {
                apps.add(appInfo);
            }
        } else if (item instanceof MediaInfo) {
            MediaInfo mediaInfo = (MediaInfo) item;
            if (media.contains(mediaInfo)) {
                media.remove(mediaInfo);
            } else {
                media.add(mediaInfo);
            }
        } else if (item instanceof File) {
            File file2 = (File) item;
            if (extras.contains(file2)) {
                extras.remove(file2);
            } else {
                extras.add(file2);
            }
        }
        // Removing a file updates the count text and, at zero, shows the bottom state bar. Adding
        // a file hides that bar, shakes the send button and attaches
        // MainActivityV2BadgeAnimationListener to the shake.
        boolean z = false;
        if (selectedFiles.contains(file)) {
            selectedFiles.remove(file);
            selectedCountText.setText(String.valueOf(selectedFiles.size()));
            if (selectedFiles.size() == 0) {
                showBottomBar();
            }
        } else {
            hideBottomBar();
            z = selectedFiles.add(file);
            sendButtonLayout.startAnimation(animation);
            animation.setAnimationListener(new MainActivityV2BadgeAnimationListener(this));
        }
        // The send bar appears with the first pick and hides again when the count drops to 0.
        if (sendBar.getVisibility() != View.VISIBLE && selectedFiles.size() > 0) {
            sendBar.setVisibility(View.VISIBLE);
        }
        if (selectedFiles.size() == 0) {
            sendBar.setVisibility(View.GONE);
        }
        return z;
    }


    /**
     * Switches the screen into transfer mode: vibration on, tabs and bottom bar hidden, search UI
     * reset, then startFileTransfer with the given list. Every menu item is then hidden except
     * retry_scan. menu must already have been set by onCreateOptionsMenu.
     */
    public static void showScanResults(MainActivityV2 v, ArrayList arrayList) {
        MainActivityV2 mainActivityV2 = v;
        mainActivityV2.vibrationEnabled = true;
        mainActivityV2.tabLayout.setVisibility(View.GONE);
        mainActivityV2.bottomLayout.setVisibility(View.GONE);
        mainActivityV2.resetSearchUi();
        mainActivityV2.startFileTransfer(arrayList);
        for (int i = 0; i < mainActivityV2.menu.size(); i++) {
            mainActivityV2.menu.getItem(i).setVisible(false);
        }
        MenuItem findItem = mainActivityV2.menu.findItem(R.id.retry_scan);
        if (findItem != null) {
            findItem.setVisible(true);
        }
        SearchView searchView2 = mainActivityV2.searchView;
        // Clearing focus and collapsing the action view closes any open search field.
        if (searchView2 != null) {
            searchView2.clearFocus();

            mainActivityV2.searchMenuItem.collapseActionView();
        }
    }

    @Override
    public void onThumbLoaded(int mode, String filterStr) {
        // As on the send screen: mode 1 opens an image bucket and mode 2 a video bucket.
        if (mode == 1) {
            // The static imageBucket filter is set before a new MediaGridFragment is created with
            // loadBucket true, and fromBackStack is set before showFragment displays it inside the
            // image tab.
            ImagePickerFragment imageFragment = (ImagePickerFragment) pagerAdapter.getItem(pagerAdapter.indexOfImagePicker());
            if (imageFragment != null) {
                FileFetchTask.imageBucket = filterStr;
                imageFragment.secondaryGallery = new MediaGridFragment();
                Bundle extras = new Bundle();
                extras.putBoolean("loadBucket", true);
                imageFragment.secondaryGallery.setArguments(extras);
                imageFragment.fromBackStack = true;
                imageFragment.showFragment(true, imageFragment.secondaryGallery);
            }
        } else if (mode == 2) {
            // Videos follow the same flow: the static videoBucket filter, a VideoListFragment with
            // loadBucket true, and backStackActive set before it is shown. Modes other than 1 and
            // 2 do nothing.
            VideosFragment vFragment = (VideosFragment) pagerAdapter.getItem(pagerAdapter.indexOfVideos());
            if (vFragment != null) {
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
}
