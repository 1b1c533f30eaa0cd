package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.model.AdInfo;
import app.ads2.AdMobBannerManager;
import app.ads2.AdmobNativeAdvanced;
import app.ads2.AppLovinNativeAdManager;
import app.ads2.AppLovinNativeAds;
import app.ads2.FullAdLoader;
import app.ads2.InterstitialHost;
import app.ads2.RemoveAdsDialogClick;
import app.ads2.StartupAdsHolder;
import app.ads2.UnityAdsStub;
import app.ads2.VungleAdsProvider;
import app.ads2.WebAdRenderer;
import app.inapp.BillingDetailActivity;
import app.listener.CompletionListener;
import app.listener.ContentListener;
import app.listener.Dismissable;
import app.listener.Listener;
import app.model.AdCursor;
import app.promo.DeepLinkHandler;
import app.promo.PromoManager;
import app.promo.model.PromoBanner;
import app.promo2.AppSettings;
import app.promo2.GameProvider;
import app.promo2.GameProviderCache;
import app.ui.AboutUsActivityM24;
import app.ui.ExitAdsActivity;
import app.utils.DeviceUtils;
import billing.SetupFinishedHandler;
import billing.SubscriptionBillingEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The ad engine the screens call. Every slot walks its provider list from AppSettings in order,
 * one AdCursor per request; the listeners of this package advance the cursor after each failure.
 * Full-screen paths always end in the caller's Dismissable or CompletionListener.
 */
public class AdManager {

    public static AdManager instance;
    /**
     * Set once the engine has asked the server in this process; later initAds calls replay the
     * stored reply instead.
     */
    public static boolean engineStarted;
    public GameProvider placement;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public static boolean isPaid(Context context) {
        return AppSettings.isAnySubscribed(context);
    }

    /**
     * Starts the engine (config requests, or the stored config), then caches the launch ad. The
     * listener runs when an ad is cached or no provider is left.
     */
    public void initAds(Activity activity, CompletionListener listener) {
        EngineHandler engine = new EngineHandler(activity);
        if (!engineStarted) {
            DeviceUtils.launchCount = engine.prefs.preferences.getInt("key_launch_count", 0) + 1;
            engine.prefs.editor.putInt("key_launch_count", DeviceUtils.launchCount).commit();
        }
        // The stored (or default) config first, so the providers are known at once; the first
        // start of the process also asks the server for a newer one.
        engine.handleInstallReferrer(false);
        if (!engineStarted) {
            engine.handleInstallReferrer(true);
            engine.createTopics();
            // Restores owned purchases from the store into the tier flags.
            SubscriptionBillingEngine billing = new SubscriptionBillingEngine(activity, "");
            billing.iabHelper.startSetup(new SetupFinishedHandler(billing));
        }
        engineStarted = true;
        loadLaunchCacheFullAds(activity, new AdCursor(), listener);
    }

    // ---- banners and natives ----

    public final LinearLayout newSlot(Activity activity) {
        LinearLayout slot = new LinearLayout(activity);
        slot.setOrientation(LinearLayout.VERTICAL);
        slot.setGravity(Gravity.CENTER);
        slot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (isPaid(activity) || !AppSettings.showAds) {
            slot.setVisibility(View.GONE);
        }
        return slot;
    }

    public View getBannerView(Activity activity) {
        LinearLayout slot = newSlot(activity);
        if (slot.getVisibility() == View.VISIBLE) {
            getNewBannerHeader(activity, new AdCursor(), slot);
        }
        return slot;
    }

    public View getFallbackBannerAd(Activity activity) {
        LinearLayout slot = newSlot(activity);
        if (slot.getVisibility() == View.VISIBLE) {
            getNewBannerLarge(activity, new AdCursor(), slot);
        }
        return slot;
    }

    public View getBannerFooter(Activity activity) {
        LinearLayout slot = newSlot(activity);
        if (slot.getVisibility() == View.VISIBLE) {
            getNewBannerFooter(activity, new AdCursor(), slot);
        }
        return slot;
    }

    public View getBannerRectangle(Activity activity) {
        LinearLayout slot = newSlot(activity);
        if (slot.getVisibility() == View.VISIBLE) {
            getNewBannerRectangle(activity, new AdCursor(), slot);
        }
        return slot;
    }

    public View getNativeAd(Activity activity) {
        LinearLayout slot = newSlot(activity);
        if (slot.getVisibility() == View.VISIBLE) {
            getNewNativeMedium(activity, new AdCursor(), slot);
        }
        return slot;
    }

    public View getNativeLargeView(Activity activity) {
        LinearLayout slot = newSlot(activity);
        if (slot.getVisibility() == View.VISIBLE) {
            getNewNativeLarge(activity, new AdCursor(), slot);
        }
        return slot;
    }

    public void getNewBannerHeader(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadBanner(activity, adCursor, container, new BannerHeaderListener(this, container, adCursor, activity));
    }

    public void getNewBannerFooter(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadBanner(activity, adCursor, container, new BannerFooterListener(this, container, adCursor, activity));
    }

    public void getNewBannerLarge(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadBanner(activity, adCursor, container, new BannerLargeListener(this, container, adCursor, activity));
    }

    public void getNewBannerRectangle(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadBanner(activity, adCursor, container, new BannerRectangleListener(this, container, adCursor, activity));
    }

    public void getNewNativeLarge(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadNative(activity, adCursor, container, new NativeLargeListener(this, container, adCursor, activity), 0);
    }

    public void getNewNativeMedium(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadNative(activity, adCursor, container, new NativeMediumListener(this, container, adCursor, activity), 1);
    }

    public void getNewNativeGrid(Activity activity, AdCursor adCursor, ViewGroup container) {
        loadNative(activity, adCursor, container, new NativeGridListener(this, container, activity, adCursor), 2);
    }

    /**
     * Asks the banner provider at the cursor; past the end of the list the slot hides itself.
     */
    public final void loadBanner(Activity activity, AdCursor adCursor, ViewGroup container, ContentListener listener) {
        AdInfo info = providerAt(AppSettings.bannerAdList, adCursor);
        if (info == null) {
            hideSlot(container);
            return;
        }
        AdNetwork network = networkOf(info);
        if (network == AdNetwork.ADS_ADMOB) {
            AdMobBannerManager.getInstance(activity).loadBanner(activity, info.adId, listener);
        } else if (network == AdNetwork.ADS_FACEBOOK) {
            InterstitialHost.getInstance().loadBanner(activity, info.adId, listener);
        } else if (network == AdNetwork.ADS_INHOUSE) {
            new WebAdRenderer().showInhouseAd(activity, info.adId, listener);
        } else if (network == AdNetwork.ADS_UNITY) {
            UnityAdsStub.getInstance().loadAd(activity, info.adId, listener);
        } else if (network == AdNetwork.ADS_VUNGLE) {
            VungleAdsProvider.getInstance().showAd(activity, info.adId, listener);
        } else {
            listener.onResult(network, "No banner from " + info.providerId);
        }
    }

    /**
     * kind: 0 large, 1 medium, 2 grid.
     */
    public final void loadNative(Activity activity, AdCursor adCursor, ViewGroup container, ContentListener listener, int kind) {
        AdInfo info = providerAt(AppSettings.nativeExitAdList, adCursor);
        if (info == null) {
            hideSlot(container);
            return;
        }
        AdNetwork network = networkOf(info);
        if (network == AdNetwork.ADS_ADMOB) {
            if (kind == 2) {
                AdmobNativeAdvanced.getInstance(activity).showNativeGridAd(activity, info.adId, listener);
            } else {
                AdmobNativeAdvanced.getInstance(activity).loadNativeAd(activity, info.adId, kind == 0, listener);
            }
        } else if (network == AdNetwork.ADS_FACEBOOK) {
            if (kind == 2) {
                InterstitialHost.getInstance().loadNativeGrid(activity, info.adId, listener, new LinearLayout(activity));
            } else {
                InterstitialHost.getInstance().loadNative(activity, info.adId, listener, kind == 0);
            }
        } else if (network == AdNetwork.ADS_APPLOVIN) {
            AppLovinNativeAds.getInstance().loadNative(activity, listener, kind);
        } else if (network == AdNetwork.ADS_INHOUSE) {
            new WebAdRenderer().showInhouseAd(activity, info.adId, listener);
        } else {
            listener.onResult(network, "No native ad from " + info.providerId);
        }
    }

    public void addNativeView(ViewGroup container, View adView) {
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        }
    }

    public int getDimensionSize(Activity activity, int dimenId) {
        return activity.getResources().getDimensionPixelSize(dimenId);
    }

    public final void hideSlot(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    public static AdInfo providerAt(List<AdInfo> list, AdCursor adCursor) {
        if (list == null || adCursor.position < 0 || adCursor.position >= list.size()) {
            return null;
        }
        return list.get(adCursor.position);
    }

    public static AdNetwork networkOf(AdInfo info) {
        try {
            return AdNetwork.valueOf(info.providerId.trim().toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- full-screen ads ----

    /**
     * Loads (caches) the full-screen ad of one provider; the listener hears onOpened when it is
     * ready and onEvent when it fails.
     */
    public final void cacheFullAd(Activity activity, AdInfo info, Listener listener) {
        AdNetwork network = networkOf(info);
        if (network == AdNetwork.FULL_ADS_ADMOB) {
            FullAdLoader.getInstance().reloadFullAd(activity, info.adId, listener, true);
        } else if (network == AdNetwork.FULL_ADS_FACEBOOK) {
            InterstitialHost.getInstance().loadInterstitial(info.adId, activity, listener, true);
        } else if (network == AdNetwork.FULL_ADS_APPLOVIN) {
            AppLovinNativeAdManager.getInstance().loadFullAds(activity, listener, true);
        } else if (network == AdNetwork.FULL_ADS_STARTUP) {
            StartupAdsHolder.getInstance().loadFullAds(activity, listener);
        } else if (network == AdNetwork.FULL_ADS_UNITY) {
            UnityAdsStub.getInstance().loadFullAd(activity, info.adId, listener, true);
        } else if (network == AdNetwork.FULL_ADS_VUNGLE) {
            VungleAdsProvider.getInstance().showFullAds(activity, info.adId, listener, true);
        } else {
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, "Unknown provider " + info.providerId);
        }
    }

    /**
     * Shows the provider's cached ad; its close reaches listener.onClosed. With nothing cached the
     * listener hears onEvent, so the caller moves on.
     */
    public final void showFullAd(Activity activity, AdInfo info, Listener listener) {
        AdNetwork network = networkOf(info);
        if (network == AdNetwork.FULL_ADS_ADMOB) {
            FullAdLoader.getInstance().showFullAd(activity, info.adId, listener);
        } else if (network == AdNetwork.FULL_ADS_FACEBOOK) {
            InterstitialHost.getInstance().showInterstitial(info.adId, activity, listener);
        } else if (network == AdNetwork.FULL_ADS_APPLOVIN) {
            AppLovinNativeAdManager.getInstance().showFullAds(activity, listener);
        } else if (network == AdNetwork.FULL_ADS_STARTUP) {
            StartupAdsHolder.getInstance().showFullAds(activity, listener);
        } else if (network == AdNetwork.FULL_ADS_UNITY) {
            UnityAdsStub.getInstance().loadFullAd(activity, info.adId, listener);
        } else if (network == AdNetwork.FULL_ADS_VUNGLE) {
            VungleAdsProvider.getInstance().showFullAdsNoFlag(activity, info.adId, listener);
        } else {
            listener.onEvent(AdNetwork.FULL_ADS_ADMOB, "Unknown provider " + info.providerId);
        }
    }

    public void loadLaunchCacheFullAds(Activity activity, AdCursor adCursor, CompletionListener listener) {
        AdInfo info = providerAt(AppSettings.launchAdList, adCursor);
        if (isPaid(activity) || info == null) {
            if (listener != null) {
                listener.onCompleted();
            }
            return;
        }
        cacheFullAd(activity, info, new LaunchCacheFullAdsListener(this, listener, adCursor, activity));
    }

    public void showFullAdsOnLaunch(Activity activity, Dismissable dismissable) {
        loadFullAdsOnLaunch(activity, new AdCursor(), dismissable);
    }

    public void loadFullAdsOnLaunch(Activity activity, AdCursor adCursor, Dismissable dismissable) {
        AdInfo info = providerAt(AppSettings.launchAdList, adCursor);
        if (isPaid(activity) || info == null) {
            onFullAdsFinished(activity, dismissable);
            return;
        }
        showFullAd(activity, info, new LaunchFullAdsListener(this, adCursor, activity, dismissable));
    }

    public void prepareExit(Activity activity) {
        if (!isPaid(activity)) {
            loadExitCacheFullAds(activity, new AdCursor());
        }
    }

    public void loadExitCacheFullAds(Activity activity, AdCursor adCursor) {
        AdInfo info = providerAt(AppSettings.exitAdList, adCursor);
        if (info != null) {
            cacheFullAd(activity, info, new ExitCacheFullAdsListener(this, adCursor, activity));
        }
    }

    public void showFullAdsOnExit(Activity activity, Dismissable dismissable) {
        loadFullAdsOnExit(activity, new AdCursor(), dismissable);
    }

    public void loadFullAdsOnExit(Activity activity, AdCursor adCursor, Dismissable dismissable) {
        AdInfo info = providerAt(AppSettings.exitAdList, adCursor);
        if (isPaid(activity) || info == null) {
            onFullAdsFinished(activity, dismissable);
            return;
        }
        showFullAd(activity, info, new ExitFullAdsListener(this, adCursor, activity, dismissable));
    }

    public void onFullAdsFinished(Activity activity, Dismissable dismissable) {
        if (dismissable != null) {
            dismissable.onClosed();
        }
    }

    public void preloadAds(Activity activity) {
        if (!isPaid(activity)) {
            loadNavigationCacheFullAds(activity, new AdCursor());
        }
    }

    public void loadNavigationCacheFullAds(Activity activity, AdCursor adCursor) {
        AdInfo info = providerAt(AppSettings.interstitialAdList, adCursor);
        if (info != null) {
            cacheFullAd(activity, info, new NavigationCacheFullAdsListener(this, adCursor, activity));
        }
    }

    public void loadForceFullAds(Activity activity, AdCursor adCursor) {
        AdInfo info = providerAt(AppSettings.interstitialAdList, adCursor);
        if (info != null) {
            cacheFullAd(activity, info, new ForceFullAdsListener(this, adCursor, activity));
        }
    }

    /**
     * The navigation interstitial: shows a cached ad if a provider has one, and otherwise does
     * nothing on screen. A forced request also loads one for the next time.
     */
    public void showFullAds(Activity activity, boolean isForce) {
        if (activity == null || isPaid(activity) || !AppSettings.showAds) {
            return;
        }
        if (isForce) {
            loadForceFullAds(activity, new AdCursor());
        }
        showNavigationFullAds(activity, new AdCursor());
    }

    public void showNavigationFullAds(Activity activity, AdCursor adCursor) {
        AdInfo info = providerAt(AppSettings.interstitialAdList, adCursor);
        if (info != null) {
            showFullAd(activity, info, new ShowFullAdsLogListener(this, adCursor, activity));
        }
    }

    public void showFullAds(Activity activity, AdCursor adCursor, Dismissable dismissable) {
        AdInfo info = providerAt(AppSettings.interstitialAdList, adCursor);
        if (isPaid(activity) || info == null) {
            onFullAdsFinished(activity, dismissable);
            return;
        }
        showFullAd(activity, info, new ShowFullAdsListener(this, adCursor, activity, dismissable));
    }

    public void showFullAdsOnNavigation(Activity activity, boolean isForce, Dismissable dismissable) {
        if (isForce) {
            loadForceFullAds(activity, new AdCursor());
        }
        showFullAds(activity, new AdCursor(), dismissable);
    }

    /**
     * Shows the cached navigation ad, then reports to the listener.
     */
    public void showCachedFullAds(Activity activity, CompletionListener listener) {
        showFullAds(activity, new AdCursor(), new CompletionDismissable(listener));
    }

    public void openFullAdsActivity(Activity activity, Class<?> cls, String key, String value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    /**
     * After the exit ad: the exit prompt for users who see ads, else the app closes.
     */
    public void handleExit(Activity activity) {
        if (isPaid(activity)) {
            exitApp(activity);
        } else {
            activity.startActivity(new Intent(activity, ExitAdsActivity.class));
        }
    }

    public void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    public void release() {
        InterstitialHost.getInstance().destroy();
        UnityAdsStub.getInstance().destroy();
    }

    // ---- prompts and pages ----

    /**
     * Non-subscribers get the remove-ads offer: the promo dialog when the server sent promo icons,
     * the purchase page otherwise.
     */
    public void showRemoveAds(Context context) {
        if (isPaid(context)) {
            return;
        }
        ArrayList<PromoBanner> icons = PromoManager.getInstance().icons;
        if (context instanceof Activity && icons != null && !icons.isEmpty()) {
            Activity activity = (Activity) context;
            new RemoveAdsDialogClick(new WebAdRenderer(), activity, new DeepLinkHandler(activity), icons).onClick(null);
        } else {
            Intent intent = new Intent(context, BillingDetailActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void showAboutUs(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivityM24.class));
    }

    /**
     * No update is pending (none available, the check failed or the user declined it): the app
     * goes on, with the navigation ad if one is cached.
     */
    public void handleUpdateCancelled(Activity activity) {
        showFullAds(activity, false);
    }

    /**
     * Picks the game entry the server sent for this placement and copies its icon and texts into
     * AppSettings.
     */
    public void loadPlacement(String positionName) {
        placement = null;
        for (GameProvider provider : GameProviderCache.getInstance().gameProviders) {
            if (positionName.equalsIgnoreCase(provider.positionName)) {
                placement = provider;
                AppSettings.gameIconUrl = provider.icon == null ? "" : provider.icon;
                AppSettings.gameHeader = provider.title == null ? "" : provider.title;
                AppSettings.gameSubHeader = provider.subTitle == null ? "" : provider.subTitle;
                AppSettings.url = provider.link == null ? "" : provider.link;
                AppSettings.deeplinkPayload = provider.pageId == null ? "" : provider.pageId;
                if (provider.viewTypeGame != null && !provider.viewTypeGame.isEmpty()) {
                    AppSettings.openType = provider.viewTypeGame;
                }
                return;
            }
        }
    }

    public boolean isPlacementEnabled(String positionName) {
        return placement != null && positionName.equalsIgnoreCase(placement.positionName)
                && "1".equals(placement.showStatus);
    }

    public boolean isGameEnabled() {
        return AppSettings.showAds;
    }

    public boolean isGameAvailable() {
        return !AppSettings.gameIconUrl.isEmpty();
    }

    public void setOpenUrl(String url) {
        AppSettings.url = url == null ? "" : url;
    }

    public boolean isOpenUrlEnabled() {
        return !AppSettings.url.isEmpty();
    }

    /**
     * Lets a CompletionListener stand where the full-screen chain expects a Dismissable.
     */
    public static class CompletionDismissable implements Dismissable {
        public final CompletionListener listener;

        public CompletionDismissable(CompletionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClosed() {
            if (listener != null) {
                listener.onCompleted();
            }
        }
    }
}
