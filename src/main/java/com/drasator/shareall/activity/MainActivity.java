/*
 * Runs the app's home dashboard. onCreate inflates the layout and gives each tile its own listener
 * object. It also places banner and game views by ad placement flags, routes a notification's
 * launch extras to the matching screen, and registers a repeating six-hour broadcast alarm.
 * onPostCreate wires this activity as the listener for Send, Receive and the storage rows, and
 * starts the background loads once per instance. onResume refreshes the app-update icons, the
 * password switch and the in-app update status. The listener objects receive this activity and can
 * reach its public fields and static helpers. Send and Receive both pass through
 * callSharingActivity, which records pendingAction so onRequestPermissionsResult can finish the
 * launch after a location-permission prompt.
 */
package com.drasator.shareall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AdManager;
import app.ads.DialogHost;
import app.ads2.AdsHelper;
import app.inapp.listeners.InAppUpdateManager;
import app.inapp.listeners.InAppUpdateStateListener;
import app.inapp.listeners.InstallStatusListener;
import app.inapp.listeners.UpdateSuccessListener;
import app.inapp.listeners.UpdateFailureListener;
import app.listener.UpdateCallback;
import app.promo2.AppSettings;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.app.share.activity.ReceiverShareActivity;
import com.app.share.engine.TransLaunchFullAdsActivity;
import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import de.hdodenhof.circleimageview.CircleImageView;
import app.share.handlers.BaseActivity;
import com.telnevia.DashboardActivity;
import com.telnevia.whatsappstatus.activity.WA_StatusActivityLauncher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import app.filemanager.fetch.FileFetchTask;
import app.backup.AppInfoFetchTask;
import app.backup.BackupPreferences;
import app.filebrowser.util.FileUtils;
import app.filebrowser.util.ProfileDbHelper;
import app.ui.listeners.EmptyTransferListener;
import app.ui.listeners.LocationSettingsCallback;
import app.ui.listeners.MainActivityAboutListener;
import app.ui.listeners.MainActivityBatchUninstallListener;
import app.ui.listeners.MainActivityDrawerToggle;
import app.ui.listeners.MainActivityFeedbackListener;
import app.ui.listeners.MainActivityHowItWorksListener;
import app.ui.listeners.MainActivityRateListener;
import app.ui.listeners.MainActivityRemoveAdsListener;
import app.ui.listeners.MainActivitySettingsListener;
import app.ui.listeners.MainActivityShareListener;
import app.ui.listeners.MainActivityFaqListener;
import app.ui.listeners.MainBackupListener;
import app.ui.listeners.MainBatchUninstallListener;
import com.sharing.app.listeners.MainCp1ClickListener;
import app.ui.listeners.MainCleanerListener;
import app.ui.listeners.MainCpCacheRateListener;
import app.ui.listeners.MainDeviceHistoryListener;
import app.ui.listeners.MainDownloadManagerListener;
import app.ui.listeners.MainDuplicateImageListener;
import app.ui.listeners.MainGameBannerListener;
import app.ui.listeners.MainGameHeaderListener;
import app.ui.listeners.MainHomeListViewListener;
import app.ui.listeners.MainJunkCleanListener;
import app.ui.listeners.MainNoInternetListener;
import app.ui.listeners.MainOfflineToastListener;
import app.ui.listeners.MainReceivedDataListener;
import app.ui.listeners.MainReceivedFilesListener;
import app.ui.listeners.MainSettingsListener;
import app.ui.listeners.MainShareLinkListener;
import app.ui.listeners.MainSoftwareUpdateListener;
import app.ui.listeners.MainSoftwareUpdateCardListener;
import app.ui.listeners.MainStatusDownloaderListener;
import app.ui.listeners.MainToolsListener;
import app.ui.listeners.MainTransferHistoryListener;
import app.ui.listeners.MainUpdateCheckListener;
import app.ui.listeners.MoreAppsClickListener;
import app.ui.listeners.ReceivedFilesClickListener;
import app.ui.listeners.ShareLinkClickListener;
import app.ui.listeners.SnackbarPlaceholderClickListener;
import app.ui.listeners.TransferHistoryClickListener;
import app.ui.listeners.TransferSummaryRunnable;
import com.skyfishjy.library.RippleBackground;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;
import com.drasator.shareall.cachecleaner.CleanerActivity;
import com.drasator.shareall.notification.NotificationAlarmReceiver;
import com.drasator.shareall.notification.NotificationCancelReceiver;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;
import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import analytics.util.AnalyticsHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.util.ArrayList;

/**
 * One object serves as the click target for the edit, send, receive and storage views, the
 * navigation menu listener, the app bar offset listener, the update callback and the password
 * switch listener. Most state sits in public fields that other classes can read and change.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        AppBarLayout.OnOffsetChangedListener, UpdateCallback, CompoundButton.OnCheckedChangeListener {
    public Toolbar toolbar;
    public ImageView shareLinkImage, editProfileButton, appIcon1, appIcon2, appIcon3;
    /**
     * Set by onClick and resetNavigationState. onResume reads it once to collapse the app bar,
     * then clears it.
     */
    public boolean fromClick;
    public TextView userNameText, appListText, appUpdateText;
    public LinearLayout headerView, adsBannerFooter, externalStorageLayout, ads_layout, appUpdateLayout, headerLayout;
    /**
     * Pixel height of the theme's action bar, resolved in onPostCreate. onOffsetChanged subtracts
     * it from the collapsing toolbar height, and it stays 0 if the attribute does not resolve.
     */
    public int toolbarHeight;
    public RelativeLayout sendButton, receiveButton, internalStorageLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Passed as the directory extra when the external storage row is tapped. It starts as null.
     */
    public String directory = null;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout, navDrawer;
    /**
     * Holds Send or Receive, set by callSharingActivity before any permission prompt.
     * onRequestPermissionsResult reads it to choose the activity to open after a grant.
     */
    public String pendingAction;
    public SwitchCompat passwordSwitch;
    /**
     * The id of the last navigation item chosen. resetNavigationState sets it back to 0.
     */
    public int selectedMenuItem = 0;
    /**
     * Both task references are kept so onDestroy can cancel them. dataTask is also checked in
     * onPostCreate so a running load is not started twice.
     */
    public AppInfoFetchTask loadTask;
    public FileFetchTask dataTask;
    public AppBarLayout appBarLayout;
    public CircleImageView userImage;
    /**
     * Guards the one-time background loads in onPostCreate for the life of this instance.
     */
    public boolean initialized = false;
    public AdManager adManager;
    public AdsHelper cleanerHelper;
    public ProfileDbHelper profileImageHelper;
    public DialogHost rewardHelper;
    /**
     * Created in onCreate, where its appUpdateManager is also assigned. onResume and
     * onActivityResult use it later and depend on that assignment having happened.
     */
    public InAppUpdateManager inAppUpdateManager;

    /**
     * Static forwarders that take the activity as an argument, so code holding only a MainActivity
     * reference can start the exit ad or read the reward helper, cleaner helper and drawer.
     */
    public static void launchExitAd(MainActivity activity) {
        activity.showExitAd();
    }

    public static DialogHost getRewardHelper(MainActivity activity) {
        return activity.rewardHelper;
    }

    public static AdsHelper getCleanerHelper(MainActivity activity) {
        return activity.cleanerHelper;
    }

    public static DrawerLayout getNavDrawer(MainActivity activity) {
        return activity.navDrawer;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated here, before any findViewById below. Every view lookup in
        // this method returns null until setContentView has run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v3);
        // Applies the language saved in backup preferences to this activity, converted to a locale
        // first.
        AnalyticsHelper.applyLocale(AnalyticsHelper.toLocale(BackupPreferences.getInstance(this).getAppLanguage()), this);
        // Without a finished profile, the profile screen is started with flag true. onCreate does
        // not return early, so the dashboard below is still built beneath it.
        if (!BackupPreferences.getInstance(this).isProfileSetup()) {
            ProfileActivity.start(MainActivity.this, true);
        }
        inAppUpdateManager = new InAppUpdateManager(this);
        // Copies the show-hidden setting into a static field on SendActivity. A change made
        // elsewhere reaches SendActivity only when this runs again.
        SendActivity.showHiddenFiles = BackupPreferences.getInstance(MainActivity.this).isShowHidden();
        shareLinkImage = findViewById(R.id.iv_share_link);
        appIcon1 = findViewById(R.id.iv_app1);
        appIcon2 = findViewById(R.id.iv_app2);
        appIcon3 = findViewById(R.id.iv_app3);
        appListText = findViewById(R.id.tv_applist);
        appUpdateText = findViewById(R.id.tv_appUpdateContent);
        appUpdateLayout = findViewById(R.id.ll_appUpdate);
        LinearLayout bannerLayout = findViewById(R.id.banner_ad);
        addBannerAd(bannerLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setCollapsible(false);
        // From API 26 (O) the ll_cp_layoutCache tile replaces the layoutCache tile. Both get a
        // MainCleanerListener further down, and only one is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById(R.id.layoutCache).setVisibility(View.GONE);
            findViewById(R.id.ll_cp_layoutCache).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutCache).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_cp_layoutCache).setVisibility(View.GONE);
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(new SnackbarPlaceholderClickListener(this));
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle draws the hamburger icon and links the toolbar to the drawer. syncState must
        // come after addDrawerListener so the icon matches the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new MainActivityDrawerToggle(this, this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navView = findViewById(R.id.nav_view);
        if (navView != null) {
            navView.setNavigationItemSelectedListener(this);
            navView.getMenu();
        }
        navDrawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        appBarLayout = findViewById(R.id.main_appbarlayout);
        sendButton = findViewById(R.id.btn_send_new);
        receiveButton = findViewById(R.id.btn_receive_new);
        headerView = findViewById(R.id.ll_header);
        collapsingToolbar = findViewById(R.id.main_collapsing);
        internalStorageLayout = findViewById(R.id.rl_internal);
        externalStorageLayout = findViewById(R.id.rl_external);
        TextView localStorageText = findViewById(R.id.txt_internal);
        TextView externalStorageText = findViewById(R.id.txt_external);
        ImageView localStorageFreeImage = findViewById(R.id.img_l_storage);
        ImageView externalStorageImage = findViewById(R.id.img_l_sd);
        ProgressBar mProgressInternal = findViewById(R.id.progress_internal);
        ProgressBar mProgressExternal = findViewById(R.id.progress_external);
        findViewById(R.id.img_info).setOnClickListener(new ShareLinkClickListener(this));
        // Any active subscription hides the remove-ads row. Its click listener is still attached
        // below.
        if (AppSettings.isAnySubscribed(this)) {
            findViewById(R.id.layoutRemoveAds).setVisibility(View.GONE);
        }
        // profileImageHelper has to exist before updateUserProfile runs, because that method's
        // default branch reads the stored profile bitmap through it.
        profileImageHelper = new ProfileDbHelper(this);
        updateUserProfile();
        // While PREF_SHOW_PASSWORD is true, showPasswordPageOnce below starts the password page
        // over the dashboard once per process. onCheckedChanged sets and clears the flag.
        passwordSwitch = findViewById(R.id.switchPassword);
        passwordSwitch.setOnCheckedChangeListener(this);
        // Both helpers are created here because onPostCreate may call them for the push keys
        // type4, type5 and type6. Those calls would fail on null.
        rewardHelper = new DialogHost();
        cleanerHelper = new AdsHelper();
        RelativeLayout ads_layout1 = findViewById(R.id.ads_layout);
        // The network is checked only at creation. adManager and the top banner are set up only if
        // the device is online then, so adManager stays null when offline and showInterstitialAd
        // skips the ad.
        if (FileUtils.isOnline(this)) {
            adManager = AdManager.getInstance();
            ads_layout = findViewById(R.id.adsbanner);
            ads_layout1.setVisibility(View.VISIBLE);
            View view = AdManager.getInstance().getBannerView(this);
            // A null banner view hides the whole ads_layout container, so no empty space is left
            // on screen.
            if (view != null) {
                ads_layout.addView(view);
            } else {
                ads_layout1.setVisibility(View.GONE);
            }
        }
        adsBannerFooter = findViewById(R.id.adsbannerFooter);
        // A footerAdType of 1 (any letter case) puts a rectangle banner in the footer. Any other
        // value puts the standard footer banner there.
        if (AppSettings.footerAdType.equalsIgnoreCase("1")) {
            adsBannerFooter.addView(AdManager.getInstance().getBannerRectangle(this));
        } else {
            adsBannerFooter.addView(AdManager.getInstance().getBannerFooter(this));
        }
        // Stores the backup storage path in a static field on BackupActivity for that screen to
        // read.
        BackupActivity.archivePath = BackupPreferences.getInstance(this).getStoragePath();
        LinearLayout layoutReceived = findViewById(R.id.layoutReceived);
        LinearLayout layout_history = findViewById(R.id.layout_History);
        LinearLayout morrapp_layout = findViewById(R.id.moreapp_layout);
        morrapp_layout.setOnClickListener(new MoreAppsClickListener(this));
        layoutReceived.setOnClickListener(new ReceivedFilesClickListener(this));
        layout_history.setOnClickListener(new TransferHistoryClickListener(this));
        LinearLayout howItWorks = findViewById(R.id.howitsworklayout);
        howItWorks.setOnClickListener(new MainActivityHowItWorksListener(this));
        LinearLayout removeAds = findViewById(R.id.layoutRemoveAds);
        removeAds.setOnClickListener(new MainActivityRemoveAdsListener(this));
        LinearLayout layoutFAQ = findViewById(R.id.layoutFAQ);
        layoutFAQ.setOnClickListener(new MainActivityFaqListener(this));
        LinearLayout setting = findViewById(R.id.layoutSetting);
        setting.setOnClickListener(new MainActivitySettingsListener(this));
        LinearLayout layoutShare = findViewById(R.id.layoutShare);
        layoutShare.setOnClickListener(new MainActivityShareListener(this));
        LinearLayout layoutFeedback = findViewById(R.id.layoutFeedback);
        LinearLayout layoutRate = findViewById(R.id.layoutRate);
        LinearLayout layoutAbout = findViewById(R.id.layoutAbout);
        LinearLayout layoutBatchUninstall = findViewById(R.id.layoutBatch_uninstall);
        LinearLayout layoutSoftware = findViewById(R.id.layoutSoftware);
        layoutAbout.setOnClickListener(new MainActivityAboutListener(this));
        layoutFeedback.setOnClickListener(new MainActivityFeedbackListener(this));
        layoutRate.setOnClickListener(new MainActivityRateListener(this));
        layoutBatchUninstall.setOnClickListener(new MainActivityBatchUninstallListener(this));
        layoutSoftware.setOnClickListener(new MainSoftwareUpdateListener(this));
        LinearLayout layoutTransferhistory = findViewById(R.id.layoutTransferhistory);
        LinearLayout layoutReceiverfiles = findViewById(R.id.layoutReceiverFiles);
        layoutReceiverfiles.setOnClickListener(new MainReceivedFilesListener(this));
        layoutTransferhistory.setOnClickListener(new MainTransferHistoryListener(this));
        findViewById(R.id.layoutHistory).setOnClickListener(new MainDeviceHistoryListener(this));
        findViewById(R.id.layoutRecieved).setOnClickListener(new MainReceivedDataListener(this));
        findViewById(R.id.layoutJunk).setOnClickListener(new MainJunkCleanListener(this));
        findViewById(R.id.layoutCache).setOnClickListener(new MainCleanerListener(this));
        findViewById(R.id.ll_cp_layoutCache).setOnClickListener(new MainCleanerListener(this));
        LinearLayout layoutmore = findViewById(R.id.layoutMore);
        // Child 0 must be the ImageView and child 1 the TextView in the layoutMore layout.
        // Reordering the XML would make these casts throw ClassCastException.
        ImageView icmore = (ImageView) layoutmore.getChildAt(0);
        TextView txtmore = (TextView) layoutmore.getChildAt(1);
        // Non-subscribers see a Get Pro icon and label on this tile. Subscribers see the settings
        // icon and label. The same MainSettingsListener handles the tile in both cases.
        if (!AppSettings.isAnySubscribed(this)) {
            icmore.setImageResource(R.drawable.ic_db_get_pro);
            txtmore.setText("Get Pro");
        } else {
            icmore.setImageResource(R.drawable.ic_db_setting);
            txtmore.setText(getString(R.string.action_settings));
        }
        layoutmore.setOnClickListener(new MainSettingsListener(this));
        // Query the in-app update info and register its listeners
        InAppUpdateManager manager = inAppUpdateManager;
        Activity activity = manager.activity;
        // The Play Core update manager is created and stored on the wrapper here. onResume calls
        // getAppUpdateInfo on it again, so this must run first.
        manager.appUpdateManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> updateInfoTask = manager.appUpdateManager.getAppUpdateInfo();
        // installListener is stored on the manager before the info request finishes, so it is in
        // place when a success listener needs it.
        manager.installListener = new InAppUpdateStateListener(manager);
        // Play Services Task success listeners added without an executor run on the main thread.
        // The failure listener below names MAIN_THREAD explicitly, which gives the same result.
        updateInfoTask.addOnSuccessListener(new UpdateSuccessListener(manager, this));
        UpdateFailureListener mainThreadListener = new UpdateFailureListener(manager, this);
        updateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, mainThreadListener);
        // Notifications launch this activity with click_value and, optionally, click_type. A
        // click_type of url (any letter case) opens click_value as a link and skips the switch
        // below.
        String valueClick = getIntent().getStringExtra("click_value");
        if (valueClick != null && "url".equalsIgnoreCase(getIntent().getStringExtra("click_type"))) {
            new AdsHelper().openUrl(this, valueClick);
        } else if (valueClick != null) {
            // Each case either starts a screen directly or replays a tile's listener with a null
            // view. Unknown values fall through to default and do nothing. For example, history
            // logs an event and opens the device-and-history screen.
            switch (valueClick) {
                case "received":
                    AnalyticsHelper.logEvent(
                            MainActivity.this, "AN_PushNotification_received");
                    startActivity(new Intent(this, ReceivedDataActivity.class));
                    break;
                case "history":
                    AnalyticsHelper.logEvent(
                            MainActivity.this, "AN_PushNotification_history");
                    startActivity(new Intent(this, DeviceAndHistoryActivity.class));
                    break;
                // Shows a full-screen ad, then opens the downloaded-app update screen with request
                // code 73. It then broadcasts btn_action to NotificationCancelReceiver with extra
                // TYPE_4 set to 1202.
                case "Update Found":
                    AdManager.getInstance().showFullAds(MainActivity.this, true);
                    System.out.println("MainActivity.onCreate update");
                    startActivityForResult(new Intent(MainActivity.this, UpdateForDownLoadedApp.class)
                                    .putExtra("_data", "Update Found"),
                            73);
                    Intent cancel_notification = new Intent(this, NotificationCancelReceiver.class);
                    cancel_notification.setAction("btn_action");
                    cancel_notification.putExtra("TYPE_4", 1202);
                    sendBroadcast(cancel_notification);
                    break;
                case "download_manager":
                    AnalyticsHelper.logEvent(
                            MainActivity.this, "AN_PushNotification_download_manager");
                    Intent download_manager = new Intent(this, DashboardActivity.class);
                    startActivity(download_manager);
                    break;
                case "status_downloader":
                    AnalyticsHelper.logEvent(
                            MainActivity.this, "AN_PushNotification_status_downloader");
                    Intent statusDownloader = new Intent(this, WA_StatusActivityLauncher.class);
                    startActivity(statusDownloader);
                    break;
                case "software_update_check":
                    AnalyticsHelper.logEvent(
                            MainActivity.this, "AN_PushNotification_software_update_check");
                    Intent updateIntent = new Intent(this, SoftwareUpdatePromptActivity.class);
                    startActivity(updateIntent);
                    break;
                // Does the same as Update Found except for the cancel broadcast, and shows the ad
                // and opens the update screen in that order.
                case "_key_notification":
                    System.out.println("MainActivity.onCreate update");
                    AdManager.getInstance().showFullAds(MainActivity.this, true);
                    startActivityForResult(new Intent(MainActivity.this, UpdateForDownLoadedApp.class)
                                    .putExtra("_data", "Update Found"),
                            73);
                    break;
                // These cases call a tile listener's onClick(null) to act as if the tile had been
                // tapped. Each of these listeners must therefore work without reading its view
                // argument.
                case "gcm_moreapp":
                    new MoreAppsClickListener(this).onClick(null);
                    break;
                case "gcm_shareapp":
                    new MainActivityShareListener(this).onClick(null);
                    break;
                case "gcm_feedback":
                    new MainActivityFeedbackListener(this).onClick(null);
                    break;
                case "gcm_rateapp":
                    new MainActivityRateListener(this).onClick(null);
                    break;
                case "gcm_removeads":
                    new MainActivityRemoveAdsListener(this).onClick(null);
                    break;
                case "gcm_force_appUpdate":
                    new AdsHelper().showUpdateDialog(this);
                    break;
                // Each pair of keys maps to one action. junkphoto and duplicate_image both open
                // the duplicate-image flow, and ccleaner and cache_key both start CleanerActivity.
                case "junkphoto":
                case "duplicate_image":
                    new MainDuplicateImageListener(this).onClick(null);
                    break;
                case "ccleaner":
                case "cache_key":
                    startActivity(new Intent(this, CleanerActivity.class));
                    break;
                case "junkfile":
                case "junk_key":
                    new MainJunkCleanListener(this).onClick(null);
                    break;
                default:
                    break;
            }
        }
        // Runs after the notification routing above, on every onCreate. The screens started above
        // may be showing when this call runs.
        showPasswordPageOnce();
        RelativeLayout cp1 = findViewById(R.id.cp1);
        LinearLayout cp2 = findViewById(R.id.cp2);
        // These listeners are the defaults for the promo tiles. For offline non-subscribers, the
        // block below replaces the cp1, cp2 and ll_cp_layoutCache listeners, because
        // setOnClickListener keeps only the last listener set.
        cp1.setOnClickListener(new MainCp1ClickListener(this));
        cp2.setOnClickListener(new MainUpdateCheckListener(this));
        findViewById(R.id.layoutPhoto).setOnClickListener(new MainDuplicateImageListener(this));
        findViewById(R.id.layoutBatch).setOnClickListener(new MainBatchUninstallListener(this));
        findViewById(R.id.layoutAppBackUp).setOnClickListener(new MainBackupListener(this));
        if (!AppSettings.isAnySubscribed(this)) {
            // Online status is read again here, separately from the check near the banner code. So
            // a change in connectivity between the two checks can give different results.
            if (!FileUtils.isOnline(this)) {
                findViewById(R.id.cp1).setOnClickListener(new MainNoInternetListener(this));
                findViewById(R.id.cp2).setOnClickListener(new MainOfflineToastListener(this));
                findViewById(R.id.ll_cp_layoutCache).setOnClickListener(new MainCpCacheRateListener(this));
            }
        } else {
            // For subscribers only the icon and label of cp2 change to the rate option. cp2 keeps
            // the MainUpdateCheckListener set above.
            ImageView ivCP2 = findViewById(R.id.ivCP2);
            TextView tvCP2 = findViewById(R.id.tvCP2);
            ivCP2.setImageResource(R.drawable.ic_db_smart_rate);
            tvCP2.setText(getString(R.string.nav_option_rate));
        }
        // FLAG_NO_CREATE returns an existing PendingIntent matching this intent and request code
        // 0, or null if there is none. So the alarm is registered only when none is pending, and
        // not on every launch.
        Intent intent2 = new Intent(this, NotificationAlarmReceiver.class);
        boolean alarmUp = (PendingIntent.getBroadcast(this, 0,
                intent2,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);
        System.out.println("SplashActivityV3.setAlarm " + alarmUp);
        if (!alarmUp) {
            // Repeat every six hours, starting six hours from now
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    intent2,
                    PendingIntent.FLAG_IMMUTABLE
            );
            ((AlarmManager) this.getSystemService(ALARM_SERVICE))
                    .setRepeating(
                            AlarmManager.RTC,
                            System.currentTimeMillis() + 6 * AlarmManager.INTERVAL_HOUR,
                            6 * AlarmManager.INTERVAL_HOUR,
                            pendingIntent
                    );
        }
        shareLinkImage.setOnClickListener(new MainShareLinkListener(this));
        RelativeLayout download_manager = findViewById(R.id.download_manager);
        RelativeLayout software_update = findViewById(R.id.software_update);
        RelativeLayout wa_status_click = findViewById(R.id.wa_status_click);
        LinearLayout faq = findViewById(R.id.subList_faq);
        wa_status_click.setOnClickListener(new MainStatusDownloaderListener(this));
        download_manager.setOnClickListener(new MainDownloadManagerListener(this));
        software_update.setOnClickListener(new MainSoftwareUpdateCardListener(this));
        faq.setOnClickListener(new MainToolsListener(this));
        RelativeLayout rl_gamezop = findViewById(R.id.rl_gamezop);
        RelativeLayout rl_game_center_banner = findViewById(R.id.rl_game_center_banner);
        ImageView iv_GameZop_banner = findViewById(R.id.iv_GameZop_banner);
        RippleBackground tool_game_bg = findViewById(R.id.tool_game_bg);
        tool_game_bg.startRippleAnimation();
        RippleBackground list_game_bg = findViewById(R.id.list_game_bg);
        list_game_bg.startRippleAnimation();
        ImageView iv_game_toolbar = findViewById(R.id.iv_game_toolbar);
        ImageView gamesButtonList = findViewById(R.id.gamesButtonList);
        TextView game_header = findViewById(R.id.game_header);
        TextView game_subheader = findViewById(R.id.game_subheader);
        // Each game spot follows the same steps: load the placement, then show it only if the
        // placement, game support and game availability all check true. In every other case it is
        // set to GONE, so a spot never stays at its layout default.
        AdManager.getInstance().loadPlacement("header_floatingicon");
        if (AdManager.getInstance().isPlacementEnabled("header_floatingicon")) {
            if (AdManager.getInstance().isGameEnabled() && AdManager.getInstance().isGameAvailable()) {
                tool_game_bg.setVisibility(View.VISIBLE);
                Picasso.get().load(AppSettings.gameIconUrl).into(iv_game_toolbar);
                iv_game_toolbar.setOnClickListener(new MainGameHeaderListener(this));
            } else {
                tool_game_bg.setVisibility(View.GONE);
            }
        } else {
            tool_game_bg.setVisibility(View.GONE);
        }
        // The center banner spot loads the game icon and opens games through
        // MainGameBannerListener.
        AdManager.getInstance().loadPlacement("smallbannercenter");
        if (AdManager.getInstance().isPlacementEnabled("smallbannercenter")) {
            if (AdManager.getInstance().isGameEnabled() && AdManager.getInstance().isGameAvailable()) {
                rl_game_center_banner.setVisibility(View.VISIBLE);
                Picasso.get().load(AppSettings.gameIconUrl).into(iv_GameZop_banner);
                rl_game_center_banner.setOnClickListener(new MainGameBannerListener(this));
            } else {
                rl_game_center_banner.setVisibility(View.GONE);
            }
        } else {
            rl_game_center_banner.setVisibility(View.GONE);
        }
        // The list spot also sets header and subheader text from AppSettings before it is shown.
        AdManager.getInstance().loadPlacement("home_bottom_listview");
        if (AdManager.getInstance().isPlacementEnabled("home_bottom_listview")) {
            if (AdManager.getInstance().isGameEnabled() && AdManager.getInstance().isGameAvailable()) {
                rl_gamezop.setVisibility(View.VISIBLE);
                Picasso.get().load(AppSettings.gameIconUrl).into(gamesButtonList);
                game_header.setText(AppSettings.gameHeader);
                game_subheader.setText(AppSettings.gameSubHeader);
                rl_gamezop.setOnClickListener(new MainHomeListViewListener(this));
            } else {
                rl_gamezop.setVisibility(View.GONE);
            }
        } else {
            rl_gamezop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels only the two tracked tasks. The loads started with codes 12 and 13 in
        // onPostCreate are not kept in fields, so they are not cancelled here.
        super.onDestroy();
        if (dataTask != null) dataTask.cancel(true);
        if (loadTask != null) loadTask.cancel(true);
    }

    public void showInterstitialAd() {
        // Needs both a current connection and an adManager. adManager is set only if the device
        // was online during onCreate.
        if (FileUtils.isOnline(this) && adManager != null) {
            adManager.showFullAds(this, false);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This toggle is built on navDrawer. navDrawer comes from the same drawer_layout id that
        // onCreate's toggle used.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(MainActivity.this, navDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        navDrawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Send, Receive and the two storage rows go to onClick in this class, which tells them
        // apart by view id.
        sendButton.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        internalStorageLayout.setOnClickListener(this);
        externalStorageLayout.setOnClickListener(this);
        TypedValue tv = new TypedValue();
        // Resolves actionBarSize from the theme and converts it from a dimension to pixels. For
        // example, 56dp on a 3.0 density screen gives 168 px.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                    .getDisplayMetrics());
        }
        appBarLayout.addOnOffsetChangedListener(this);
        // These loads run only once per activity instance. A recreated activity starts with
        // initialized false and loads again.
        if (!initialized) {
            initialized = true;
            loadTask = new AppInfoFetchTask(this);
            loadTask.execute();
            // A new load with code 4 starts only if none exists or the last one is FINISHED. A
            // PENDING or RUNNING load is left alone.
            if (dataTask == null || dataTask.getStatus() == AsyncTask.Status.FINISHED) {
                dataTask = new FileFetchTask(MainActivity.this, new EmptyTransferListener(this));
                dataTask.loadAsync(4);
            }
            // Storage use of the internal storage (12) and the SD card (13) for the home rows.
            new FileFetchTask(MainActivity.this, new EmptyTransferListener(this)).loadAsync(12);
            new FileFetchTask(MainActivity.this, new EmptyTransferListener(this)).loadAsync(13);
        }
        // Push messages can also set key. type4 and type6 go to the cleaner helper and type5 opens
        // the rate dialog with false. Other values or no key do nothing beyond logging.
        String key = getIntent().getStringExtra("key");
        System.out.println("RxGCM 008 " + key);
        if (key != null) {
            if (key.equals("type4")) {
                cleanerHelper.handlePushTypeFour(MainActivity.this);
            } else if (key.equals("type5")) {
                rewardHelper.showRateApp(MainActivity.this, false);
            } else if (key.equals("type6")) {
                cleanerHelper.handlePushTypeSix(MainActivity.this);
            }
        } else {
            System.out.println("RxGCM 009");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only stores the chosen id and closes the drawer. Returning true tells NavigationView to
        // show the item as selected.
        selectedMenuItem = menuItem.getItemId();
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    public static void resetNavigationState(MainActivity mainActivity, int i) {
        // Sets fromClick so the next onResume collapses the app bar. The int argument is not read.
        mainActivity.selectedMenuItem = 0;
        mainActivity.fromClick = true;
    }

    /**
     * Builds the app-update preview row from two lists of package names stored in default shared
     * preferences. The update list comes first, then the varies list. Each stored entry becomes
     * one icon.
     */
    public void refreshAppIcons() {

        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor = sharedPref.edit();

        ArrayList<String> mArrayList = new ArrayList<String>();
        ArrayList<String> mArrayList_updated = new ArrayList<String>();
        // Each list is stored as a count and numbered keys. For example, key_update_array=2 means
        // val0 and val1 are read. A missing numbered key adds null to the list.
        int mArraySize_updated = sharedPref.getInt("key_update_array",
                0);
        for (int i = 0; i < mArraySize_updated; i++) {
            String _newVal = null;
            _newVal = sharedPref.getString("val" + i, _newVal);
            mArrayList_updated.add(_newVal);
        }
        mArrayList.addAll(mArrayList_updated);
        ArrayList<String> mArrayList_update_varies = new ArrayList<String>();
        int mArraySize_update_varies = sharedPref
                .getInt("key_varies_array", 0);
        for (int i = 0; i < mArraySize_update_varies; i++) {
            String _newVal = null;
            _newVal = sharedPref.getString("val_varies" + i, _newVal);
            mArrayList_update_varies.add(_newVal);
        }
        mArrayList.addAll(mArrayList_update_varies);

        ArrayList<Drawable> ImageUrlArrayList = new ArrayList<Drawable>();
        ArrayList<Drawable> drawables = new ArrayList<Drawable>();
        // Icons keep the same index as their package name. An uninstalled package throws
        // NameNotFoundException, which is logged, and a null is added so later indexes stay
        // aligned.
        for (int i = 0; i < mArrayList.size(); i++) {
            Drawable icon = null;
            try {
                icon = getPackageManager()
                        .getApplicationIcon(mArrayList.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            drawables.add(icon);
        }
        ImageUrlArrayList.addAll(drawables);

        // With at least one package the icon row is shown and the text is hidden. With none, only
        // the text is shown.
        if (mArrayList.size() > 0) {
            appUpdateText.setVisibility(View.GONE);
            appUpdateLayout.setVisibility(View.VISIBLE);
        } else {
            appUpdateText.setVisibility(View.VISIBLE);
            appUpdateLayout.setVisibility(View.GONE);
        }

        // From API 26 (O), application icons are not always BitmapDrawable, so they are rendered
        // through drawableToBitmap, and null icons are skipped. The branch below API 26 reads each
        // icon with a direct BitmapDrawable cast, and a null icon clears its slot. That cast
        // requires every non-null shown entry to be a BitmapDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With more than three entries, the first three icons fill the slots and the label
            // counts the rest. For example, 5 entries gives " +2 more apps". A null icon leaves
            // the slot's previous image in place.
            if (mArrayList.size() > 3) {
                Bitmap bitmap;
                if (ImageUrlArrayList.get(0) != null) {
                    bitmap = drawableToBitmap(ImageUrlArrayList.get(0));
                    appIcon1.setImageBitmap(bitmap);

                }
                if (ImageUrlArrayList.get(1) != null) {
                    bitmap = drawableToBitmap(ImageUrlArrayList.get(1));
                    appIcon2.setImageBitmap(bitmap);

                }
                if (ImageUrlArrayList.get(2) != null) {
                    bitmap = drawableToBitmap(ImageUrlArrayList.get(2));
                    appIcon3.setImageBitmap(bitmap);

                }

                appListText.setText(" +" + (mArrayList.size() - 3)
                        + " more apps");
            } else {
                // With 1 to 3 entries, that many slots are filled from the start. With 0 entries
                // no slot is changed, and the row is already hidden above.
                switch (mArrayList.size()) {
                    case 1:
                        Bitmap bitmap;
                        if (ImageUrlArrayList.get(0) != null) {
                            bitmap = drawableToBitmap(ImageUrlArrayList.get(0));
                            appIcon1.setImageBitmap(bitmap);

                        }
                        break;
                    case 2:
                        if (ImageUrlArrayList.get(0) != null) {
                            bitmap = drawableToBitmap(ImageUrlArrayList.get(0));
                            appIcon1.setImageBitmap(bitmap);
                        }
                        if (ImageUrlArrayList.get(1) != null) {
                            bitmap = drawableToBitmap(ImageUrlArrayList.get(1));
                            appIcon2.setImageBitmap(bitmap);
                        }

                        break;
                    case 3:
                        if (ImageUrlArrayList.get(0) != null) {
                            bitmap = drawableToBitmap(ImageUrlArrayList.get(0));
                            appIcon1.setImageBitmap(bitmap);
                        }
                        if (ImageUrlArrayList.get(1) != null) {
                            bitmap = drawableToBitmap(ImageUrlArrayList.get(1));
                            appIcon2.setImageBitmap(bitmap);
                        }
                        if (ImageUrlArrayList.get(2) != null) {
                            bitmap = drawableToBitmap(ImageUrlArrayList.get(2));
                            appIcon3.setImageBitmap(bitmap);
                        }
                        break;
                    default:
                        break;
                }
            }

        } else {
            // These branches cast each non-null icon straight to BitmapDrawable and pass null
            // through, which clears the slot. The two-entry case converts the second icon with
            // drawableToBitmap.
            if (mArrayList.size() > 3) {
                Bitmap recordednemesBitmap_0 = ImageUrlArrayList.get(0) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(0)).getBitmap();
                Bitmap recordednemesBitmap_1 = ImageUrlArrayList.get(1) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(1)).getBitmap();
                Bitmap recordednemesBitmap_2 = ImageUrlArrayList.get(2) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(2)).getBitmap();
                appIcon1.setImageBitmap(recordednemesBitmap_0);
                appIcon2.setImageBitmap(recordednemesBitmap_1);
                appIcon3.setImageBitmap(recordednemesBitmap_2);
                appListText.setText(" +" + (mArrayList.size() - 3)
                        + " more apps");
            } else {
                switch (mArrayList.size()) {
                    case 1:
                        Bitmap _b_0 = ImageUrlArrayList.get(0) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(0)).getBitmap();
                        appIcon1.setImageBitmap(_b_0);

                        break;
                    case 2:
                        Bitmap _b_1_0 = ImageUrlArrayList.get(0) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(0)).getBitmap();
                        Bitmap _b_1_1 = ImageUrlArrayList.get(1) == null ? null : drawableToBitmap(ImageUrlArrayList.get(1));
                        appIcon1.setImageBitmap(_b_1_0);
                        appIcon2.setImageBitmap(_b_1_1);

                        break;
                    case 3:
                        Bitmap _b_2_0 = ImageUrlArrayList.get(0) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(0)).getBitmap();
                        Bitmap _b_2_1 = ImageUrlArrayList.get(1) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(1)).getBitmap();
                        Bitmap _b_2_2 = ImageUrlArrayList.get(2) == null ? null : ((BitmapDrawable) ImageUrlArrayList.get(2)).getBitmap();
                        appIcon1.setImageBitmap(_b_2_0);
                        appIcon2.setImageBitmap(_b_2_1);
                        appIcon3.setImageBitmap(_b_2_2);


                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Draws any drawable into a new ARGB_8888 bitmap at its intrinsic size. Both intrinsic
     * dimensions must be positive, because createBitmap throws IllegalArgumentException for zero
     * or negative sizes. The drawable's bounds are changed as a side effect.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer. Otherwise back goes through the exit
        // ad, and super.onBackPressed is not called here.
        if (navDrawer.isDrawerOpen(GravityCompat.START)) {
            navDrawer.closeDrawer(GravityCompat.START);
        } else {
            if (Utils.isInternetConnected(MainActivity.this)) {
                showExitAd();
            } else {
                // When offline with location on, the user is asked to turn location off, and
                // LocationSettingsCallback handles the answer. When offline with location off,
                // back shows the exit ad as it does online.
                if (Utils.isGPSEnabled(MainActivity.this)) {
                    showDialogResources(R.string.disable_location_msg,
                            R.string.turn_off, android.R.string.no,
                            new LocationSettingsCallback(MainActivity.this));
                } else {
                    showExitAd();
                }
            }
        }

    }

    /**
     * Prepares the exit flow, then opens TransLaunchFullAdsActivity through the ad manager with
     * key full_ads_type and value Exit.
     */
    public final void showExitAd() {
        AdManager.getInstance().prepareExit(MainActivity.this);
        AdManager.getInstance().openFullAdsActivity(this, TransLaunchFullAdsActivity.class, "full_ads_type",
                "Exit");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("inside on resume 000");
        // Requests the update info again on each resume, so InstallStatusListener sees any change
        // made while the app was in the background. manager.appUpdateManager must already be set
        // by onCreate.
        InAppUpdateManager manager = inAppUpdateManager;
        manager.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new InstallStatusListener(manager));
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
        // Runs on each resume, so the preview row shows package lists changed while the user was
        // on other screens.
        refreshAppIcons();
        // A Handler made on the main thread posts TransferSummaryRunnable to the main looper 2000
        // ms from now.
        new Handler().postDelayed(new TransferSummaryRunnable(this), 2000);
        // The switch is checked exactly when a password is saved. setChecked fires
        // onCheckedChanged only when the state changes. So turning it on with a saved password
        // sets PREF_SHOW_PASSWORD to true, and turning it off clears both password prefs.
        if (passwordSwitch != null) {
            String savedPassword = Prefs.getStringPref(
                    MainActivity.this, "PREF_SAVE_PASSWORD", "");
            passwordSwitch.setChecked(!TextUtils.isEmpty(savedPassword));
            passwordSwitch.requestLayout();
        }
        // After a click handled here, the app bar returns collapsed. The flag is cleared so the
        // next resume does not collapse it again.
        if (fromClick) {
            AppBarLayout appBar = findViewById(R.id.main_appbarlayout);
            appBar.setExpanded(false);
            fromClick = false;
        }

    }

    /**
     * Sets the avatar and display name from backup preferences. Views are looked up lazily, so
     * onCreate and a later refresh from onActivityResult with request code 101 can both call this.
     */
    public final void updateUserProfile() {
        if (userImage == null) {
            userImage = findViewById(R.id.user_image);
        }
        String userImageName = BackupPreferences
                .getInstance(this).getUserImagePath();
        // An empty or NA path means no avatar was chosen. Values 1 to 8 pick a built-in icon, and
        // any other value means a custom photo.
        if (!userImageName.equals("")
                && !userImageName.equalsIgnoreCase("NA")) {
            switch (userImageName) {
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
                    // For a custom photo, the bitmap comes from profileImageHelper and gets a 3px
                    // white border. The File built here is not used by this branch.
                    File profileImageFile = new File(SendActivity.PATH, "user_profile" + ".jpg");
                    Bitmap loadBitmap = profileImageHelper.getProfileImage();
                    if (loadBitmap != null) {
                        userImage.setImageBitmap(loadBitmap);
                        userImage.setBorderColor(ContextCompat.getColor(this, android.R.color.white));
                        userImage.setBorderWidth(3);
                    } else {
                        // With no stored photo, icon 1 is shown and 1 is written under
                        // user.imagepath with commit. commit writes synchronously before
                        // returning.
                        userImage.setImageResource(R.drawable.share_user_icon_1);
                        SharedPreferences.Editor editor = BackupPreferences.getInstance(this).share.edit();
                        editor.putString("user.imagepath", "1");
                        editor.commit();
                    }
                    break;
            }

        } else {
            userImage.setImageResource(R.drawable.share_user_icon_1);
            SharedPreferences.Editor editor = BackupPreferences.getInstance(this).share.edit();
            editor.putString("user.imagepath", "1");
            editor.commit();
        }
        if (headerLayout == null) {
            headerLayout = findViewById(R.id.header_layout);
        }
        if (userNameText == null) {
            userNameText = findViewById(R.id.user_name);
        }
        String userName = BackupPreferences.getInstance(this).getUserName();
        // Names longer than two characters get their first letter in upper case, for example bob
        // becomes Bob. One- and two-letter names and empty names are shown as stored.
        if (userName.length() > 2) {
            userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
        }
        userNameText.setText(userName);

        // The edit button gets its listener only on the first lookup. Later calls reuse the same
        // view, so the listener is not attached again.
        if (editProfileButton == null) {
            editProfileButton = findViewById(R.id.iv_edit_profile);
            editProfileButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch compares the id with a field view, so editProfileButton, sendButton and the
        // other fields must be non-null here. fromClick is set for every click, including one that
        // matches no branch.
        int id = view.getId();
        fromClick = true;
        if (id == editProfileButton.getId()){
            ProfileActivity.start(MainActivity.this, true);
        }else if (id == sendButton.getId()) {
            AnalyticsHelper.logEvent(
                    MainActivity.this, "AN_Dashboard_Send");
            // The interstitial is requested right after callSharingActivity, even if that method
            // only opened a settings page or a permission dialog.
            callSharingActivity(SendActivity.class);
            showInterstitialAd();
        } else if (id == internalStorageLayout.getId()) {
            // Starts two activities one after the other, so CleanerActivity ends up above
            // BatchUninstaller on the back stack.
            Intent batch_uninstall12 = new Intent(MainActivity.this, BatchUninstaller.class);
            startActivity(batch_uninstall12);
            Intent clean_junk = new Intent(MainActivity.this, CleanerActivity.class);
            startActivity(clean_junk);
        } else if (id == externalStorageLayout.getId()) {
            Intent intent = new Intent(MainActivity.this, SendActivity.class);
            intent.putExtra("directory", directory);
            startActivity(intent);
        } else if (id == receiveButton.getId()) {
            AnalyticsHelper.logEvent(
                    MainActivity.this, "AN_Dashboard_Received");
            callSharingActivity(ReceiverShareActivity.class);
            showInterstitialAd();
        }
    }

    /**
     * launches activity for sharing based on permissions
     */
    public final <T extends BaseActivity> void callSharingActivity(final Class<T> cls) {
        // The target class only sets pendingAction. Send maps to Send and ReceiverShareActivity
        // maps to Receive, and any other class leaves the previous value in place.
        Log.d("MainActivity", "Test callSharingActivity alex test");
        if (cls.equals(SendActivity.class)) {
            pendingAction = "Send";
        } else if (cls.equals(ReceiverShareActivity.class)) {
            pendingAction = "Receive";
        }
        // From API 23 (M), the modify-system-settings permission is checked first. If it is
        // missing, the user is sent to that settings page and nothing else starts, so they must
        // tap Send or Receive again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // If no activity can handle the settings intent, a short toast is shown
                    // instead of crashing.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No activity found",
                            Toast.LENGTH_SHORT).show();
                }
            } else if (hasLocationPermission()) {
                startActivity(new Intent(MainActivity.this, cls));
            } else {
                // If location permission is missing, a dialog explains why it is needed. Choosing
                // turn on requests it, and the result arrives in onRequestPermissionsResult, which
                // uses pendingAction.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Location Permission");
                builder.setMessage("Location permission is required to perform wifi related tasks needed to share files");
                builder.setPositiveButton(getResources().getString(R.string.turn_on), (dialogInterface, i) -> requestLocationPermission());
                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());
                builder.create().show();
            }
        } else {
            // Below API 23 no runtime checks apply, and the target opens directly.
            startActivity(new Intent(this, cls));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, and the request code is not checked. A grant opens
        // SendActivity if pendingAction equals Send ignoring case, and ReceiverShareActivity
        // otherwise.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction != null) {
                if (pendingAction.equalsIgnoreCase("Send")) {
                    startActivity(new Intent(this, SendActivity.class));
                } else {
                    startActivity(new Intent(this, ReceiverShareActivity.class));
                }
            }
        } else {
            // A denial or an empty result array shows a dialog that can request the permission
            // again. Choosing not now just dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Application requires FINE Location permission to work properly");
            builder.setPositiveButton(
                    getResources().getString(R.string.enable),
                    (dialogInterface, i) -> requestLocationPermission());
            builder.setNegativeButton(
                    getResources().getString(R.string.not_now),
                    (dialogInterface, i) -> dialogInterface.cancel()
            );
            builder.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "Test onActivityResult requestCode: " + requestCode);
        // 101 reloads the profile, and 530 handles the in-app update flow's result. For 530, any
        // result other than RESULT_OK removes the update listener and runs the cancel handling.
        if (requestCode == 101) {
            updateUserProfile();
        } else if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                inAppUpdateManager.unregisterListener();
                onUpdateCancelled();
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED " + resultCode);
            } else {
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK " + resultCode);
            }

        } else if (requestCode == 103) {
            // A result for request code 103 opens SendActivity, whatever its result code.
            startActivity(new Intent(this, SendActivity.class));
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appbarlayout, int verticalOffset) {
        // maxScroll is how far the app bar can collapse. verticalOffset runs from 0 when expanded
        // to -maxScroll when collapsed. For example, with height 600 and toolbar 150, maxScroll is
        // 450, and an offset of -225 gives percentage 0.5 and alpha 0.5.
        int maxScroll = collapsingToolbar.getHeight() - toolbarHeight;
        float percentage = (float) (verticalOffset + maxScroll) / (float) maxScroll;
        float alpha = 1 - percentage;
        // The clamp keeps alpha between 0 and 1 for offsets outside the expected range.
        alpha = alpha < 0 ? 0 : alpha;
        alpha = alpha > 1 ? 1 : alpha;
        headerView.setAlpha(alpha);
        // When fully expanded, alpha is 0, so the header is removed and the toolbar goes
        // transparent. Any collapse makes the header visible and gives the toolbar the primary
        // color.
        headerView.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
        if (alpha != 0) {
            toolbar.setBackgroundColor(getResources().getColor(
                    R.color.colorPrimary));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on with no saved password sends the user to set one instead. Turning
        // it on with a saved password enables the password page flag.
        if (isChecked) {
            String savedPassword = Prefs.getStringPref(
                    getApplicationContext(), "PREF_SAVE_PASSWORD", "");
            if (TextUtils.isEmpty(savedPassword)) {
                // Because this listener is attached to the switch, this setChecked(false)
                // re-enters onCheckedChanged with false. That clears both prefs before the
                // password screen starts.
                passwordSwitch.setChecked(false);
                startActivity(new Intent(getApplicationContext(), ChangePasswordActivity.class));
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
            } else {
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", true);
            }
        } else {
            // Turning the switch off removes the saved password and the show flag. onResume then
            // keeps the switch off until a new password is saved.
            Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
            Prefs.setStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
        }
    }

    @Override
    public void onUpdateReady() {

    }

    @Override
    public void onUpdateCancelled() {
        // Called when request 530 returns a result other than RESULT_OK, and passed on to the ad
        // manager.
        AdManager.getInstance().handleUpdateCancelled(this);
    }

}
