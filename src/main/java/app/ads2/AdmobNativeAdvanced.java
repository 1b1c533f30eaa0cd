/*
 * Loads and renders native ads from the Mobile Ads SDK through one lazily created shared object.
 * Each show method reads the shared nativeAd field: when it is null it starts a load with the
 * caller's listener and returns, otherwise it inflates a layout, fills it with a populate method,
 * hands the wrapping LinearLayout to listener.attachView, and then starts another load with a null
 * listener. The three request methods build an AdLoader with the same video options and the same
 * test-device request, and differ only in the loaded and failed listener classes they register.
 * Each populate method binds asset views by id, fills text, shows or hides optional assets, and
 * calls setNativeAd last.
 */
package app.ads2;

import com.drasator.shareall.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.AdNetwork;
import app.listener.ContentListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;


import java.util.List;
import java.util.Objects;

public class AdmobNativeAdvanced {
    /**
     * Read by every show method to decide between rendering and requesting; no method in this
     * class assigns it, so it stays null until something outside these methods sets it, and while
     * null each show call only starts a load.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Shared object handed out by getInstance; it is public, so it can also be read or replaced
     * directly.
     */
    public static AdmobNativeAdvanced instance;

    /**
     * Reads the app id from string resources and initializes MobileAds with it, so the SDK is
     * initialized each time an object is constructed; through getInstance that happens only on the
     * first call.
     */
    public AdmobNativeAdvanced(Context context) {
        String appId = context.getResources().getString(R.string.app_id_admob);
        MobileAds.initialize(context, appId);
    }

    /**
     * Double-checked creation: the outer test skips the lock once the object exists, and the inner
     * test under the class lock stops two threads that both saw null from each building one. The
     * context of later calls is ignored, because only the first call constructs.
     */
    public static AdmobNativeAdvanced getInstance(Context context) {
        if (instance == null) {
            synchronized (AdmobNativeAdvanced.class) {
                if (instance == null) {
                    instance = new AdmobNativeAdvanced(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts one native ad load for unitId; bigType picks the loaded listener class and is also
     * passed to the failed listener. Results arrive later through those listener objects, which
     * receive this object, the activity and the caller's listener; the method itself returns
     * nothing.
     */
    public final void loadNativeAd(final Activity context,
                              String unitId, boolean bigType,
                              final ContentListener listener) {
        // A null or empty id is reported to the listener with a fixed message, and the method
        // returns before any loader is built; with a null listener nothing is reported at all.
        if (unitId == null || unitId.equals("")) {
            if (listener != null) {
                listener.onResult(AdNetwork.ADS_ADMOB, "NativeAdvancedAds Id null");
            }
            return;
        }

        // Trimming removes surrounding whitespace, so " id " reaches the builder as "id".
        unitId = unitId.trim();

        // Throws NullPointerException with this message when context is null; it runs after the id
        // check, so an empty id with a null context is reported through the listener instead of
        // throwing.
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder adLoader = new AdLoader.Builder(context, unitId);
        // bigType only picks which loaded listener receives the ad. Both branches register it the
        // same way.
        if (bigType) {
            NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this, context, listener);
            adLoader.forUnifiedNativeAd(adLoadedListener);
        }else {
            MediumNativeAdLoadedListener adLoadedListener = new MediumNativeAdLoadedListener(this, context, listener);
            adLoader.forUnifiedNativeAd(adLoadedListener);
        }

        // Set the ad options
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Start videos unmuted
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        // Options must be attached before build() below, because the built AdLoader holds only
        // what the builder had at that point.
        adLoader.withNativeAdOptions(adOptions);

        // Set the ad listener
        NativeAdvancedAdFailedListener adFailedListener = new NativeAdvancedAdFailedListener(this, bigType, listener);
        // The failed listener is registered on the same builder, so both listeners belong to this
        // single load.
        adLoader.withAdListener(adFailedListener);
        // build() fixes the unit id, both listeners and the options into one AdLoader, which is
        // used once below.
        AdLoader loader = adLoader.build();

        AdRequest.Builder builder0 = new AdRequest.Builder();

        // A fixed list of device ids is registered as test devices; the same list appears in all
        // three request methods, so an edit to it has to be repeated in each.
        builder0.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder0.addTestDevice("CEDC45B762023FC46F0D307934A87759");
        builder0.addTestDevice("FB491E36133BDB0BDC0077778D4A8507");
        builder0.addTestDevice("AFAB090676092E336EAE7237E87C32A5");
        builder0.addTestDevice("2ABA7C9256C8E53AAEAC1B527849DFD3");
        builder0.addTestDevice("0B581D9E79B67305B4817FF96CEAF746");
        builder0.addTestDevice("6036F888D6FDD8FACCEB6A78822A6CC1");
        builder0.addTestDevice("81734537958DADAC9C314D45D6D6C039");
        builder0.addTestDevice("6C9FB01EEDA5E8C9AB9D4C93DA0A26D6");
        builder0.addTestDevice("1A22FED2D941F91E890BDFB6B9BB055C");
        builder0.addTestDevice("D9EABDB2CA731F6DE5F54F6FB09B9E76");
        builder0.addTestDevice("F5613A82C30D0E23E78E5C20FBAF5E3E");
        builder0.addTestDevice("52A3459979448355CF71C343158DB35C");
        builder0.addTestDevice("3EDAA4D8ACD0ED8F97EEB588D055BF31");
        builder0.addTestDevice("91A5EBA8F1BFE77E2B651A3B0BFD5141");
        builder0.addTestDevice("51F0D1C139E361B3416003A14D5C041C");
        builder0.addTestDevice("3B56C83A3034B0A92C35452E82B5AF96");
        builder0.addTestDevice("265106DAF956F1951CBFCE51D0E3C425CB");

        builder0.addTestDevice("77B7C894D8FFC3E87BFB7E20AD4B2851");
        builder0.addTestDevice("6AAB22FC94ECA083552387A320364AF7");
        builder0.addTestDevice("1AFD88BD80A35BE3CF39500A9C2E2F6C");
        builder0.addTestDevice("6D5FC131DF32C8F6F81C22A5BB070031");
        AdRequest adRequest = builder0.build();

        // Start loading ads here...
        try {
            // Any exception from starting the load goes to
            // the listener with the exception's message as the text. A null listener means the
            // failure is silently dropped.
            loader.loadAd(adRequest);
        }catch (Exception ex) {

            if (listener != null) {
                listener.onResult(AdNetwork.ADS_ADMOB, ex.getMessage());
            }
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd The object containing the ad's assets.
     * @param adView            The view to be populated.
     */
    public final void populateContentAdView(UnifiedNativeAd nativeAd,
                                       UnifiedNativeAdView adView) {

        // Registering each asset view with adView ties it to the ad, and the get*View calls below
        // return exactly these views, so this binding has to come before the text is set. Each of
        // them is later cast to TextView, so a layout with another view type at these ids fails
        // with ClassCastException.
        adView.setHeadlineView(((View) adView.findViewById(R.id.contentad_headline)));
        adView.setImageView(((View) adView.findViewById(R.id.contentad_image)));
        adView.setBodyView(((View) adView.findViewById(R.id.contentad_body)));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // Only the first image is shown; an empty list leaves the image view as it was inflated.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeAd.getIcon();

        // INVISIBLE hides the icon but keeps its space in the layout, unlike the GONE used by the
        // app-install methods.
        if (logoImage == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    logoImage.getDrawable());
            // Visibility is set after the drawable, so an icon view left hidden by earlier content
            // is shown again.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd The object containing the ad's assets.
     * @param adView            The view to be populated.
     */
    public final void populateGridAdView(UnifiedNativeAd nativeAd,
                                    UnifiedNativeAdView adView) {

        // Debug trace to standard output; it has no effect on the view.
        System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>004");

        // Same bindings and ids as populateContentAdView, so the grid layout must contain views
        // with these ids and the same view types.
        adView.setHeadlineView(((View) adView.findViewById(R.id.contentad_headline)));
        adView.setImageView(((View) adView.findViewById(R.id.contentad_image)));
        adView.setBodyView(((View) adView.findViewById(R.id.contentad_body)));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // Only the first image is used; with an empty list the image view keeps what was inflated.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeAd.getIcon();

        if (logoImage == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    logoImage.getDrawable());
            adView.getIconView().setVisibility(View.INVISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd The object containing the ad's assets.
     * @param adView The view to be populated.
     */
    public final void populateAppInstallAdView(UnifiedNativeAd nativeAd,
                                          UnifiedNativeAdView adView) {

        // The video controller is taken first so lifecycle callbacks are attached before the ad is
        // bound, and it is checked again below to choose between media and image display.
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoEventListener(this));

        // The app-install layout uses its own ids; the call-to-action here is cast to Button, so
        // the view at that id must be a Button or one of its subclasses.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image icon = nativeAd.getIcon();

        // GONE collapses the icon's space when the ad has no icon, so the text shifts into it.
        if (icon != null) {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        // Both views are looked up, but only one is registered with adView and left visible; the
        // other is set to GONE.
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // With video content the MediaView is registered and shown and the still image is hidden;
        // without it the image view is registered instead, and the first image is drawn when the
        // list is non-null and non-empty.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mediaView.setVisibility(View.VISIBLE);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            mainImageView.setVisibility(View.VISIBLE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images != null && images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Price, store and star rating are optional; each is hidden with GONE when null and shown
        // with its value otherwise.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating comes back as a boxed number and is converted with floatValue because
        // RatingBar takes a float; for example 4.5 shows four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd The object containing the ad's assets.
     * @param adView The view to be populated.
     */
    public final void populateAppInstallImageView(UnifiedNativeAd nativeAd,
                                          UnifiedNativeAdView adView) {


        // Same bindings as populateAppInstallAdView, but with no video controller and no
        // MediaView, so a video ad is shown through its still image only.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon != null) {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        // The image view is always registered and made visible here; with no images it stays
        // visible and keeps its inflated content.
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        adView.setImageView(mainImageView);

        mainImageView.setVisibility(View.VISIBLE);
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images != null && images.size() > 0) {
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // Optional assets follow the same rule as the video variant: GONE when null, VISIBLE and
        // filled otherwise.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Renders the stored ad in the rectangle layout, or requests one when none is stored. On the
     * render path listener.attachView is called with no null check, so listener must be non-null
     * there; on the request path the caller gets no view from this call.
     */
    public void showNativeAd(Activity context, String unitId, final ContentListener listener) {
        if (nativeAd == null) {
            requestNativeAd(context, unitId, listener);
            return;
        }

        LinearLayout layout = new LinearLayout(context);
        // Inflating with layout as parent but attachToRoot false gives the ad view layout params
        // for a LinearLayout without adding it yet; the next lines add it explicitly.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, layout, false);
        populateAppInstallImageView(nativeAd, adView);
        layout.addView(adView);
        // After attaching, a second request is started with a null listener, so a null id or a
        // failure while starting that load is not reported to anyone.
        listener.attachView(layout);

        // preload;
        requestNativeAd(context, unitId, null);
    }

    /**
     * Same sequence as loadNativeAd, with rectangle loaded and failed listener classes and no size
     * flag.
     */
    public final void requestNativeAd(final Activity context,
                                 String unitId, final ContentListener listener) {
        // Null or empty id is reported with a fixed message and the method returns early; a null
        // listener means no report.
        if (unitId == null || unitId.equals("")) {
            if (listener != null) {
                listener.onResult(AdNetwork.ADS_ADMOB, "NativeAdvancedAds Id null");
            }
            return;
        }

        unitId = unitId.trim();

        // Checked after the id, so an empty id with a null context reports instead of throwing.
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder adLoader = new AdLoader.Builder(context, unitId);

        // The rectangle listener gets this object, the activity and the caller's listener, which
        // may be null during a preload.
        RectangleNativeAdLoadedListener adLoadedListener = new RectangleNativeAdLoadedListener(this, context, listener);
        adLoader.forUnifiedNativeAd(adLoadedListener);

        // Set the ad options
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Start videos unmuted
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoader.withNativeAdOptions(adOptions);

        // Set the ad listener
        RectangleNativeAdFailedListener adFailedListener = new RectangleNativeAdFailedListener(this, listener);
        // Registered before build() so the failed listener is part of the built loader.
        adLoader.withAdListener(adFailedListener);
        AdLoader loader = adLoader.build();

        AdRequest.Builder builder0 = new AdRequest.Builder();

        // Same fixed test-device list as the other request methods.
        builder0.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder0.addTestDevice("CEDC45B762023FC46F0D307934A87759");
        builder0.addTestDevice("FB491E36133BDB0BDC0077778D4A8507");
        builder0.addTestDevice("AFAB090676092E336EAE7237E87C32A5");
        builder0.addTestDevice("2ABA7C9256C8E53AAEAC1B527849DFD3");
        builder0.addTestDevice("0B581D9E79B67305B4817FF96CEAF746");
        builder0.addTestDevice("6036F888D6FDD8FACCEB6A78822A6CC1");
        builder0.addTestDevice("81734537958DADAC9C314D45D6D6C039");
        builder0.addTestDevice("6C9FB01EEDA5E8C9AB9D4C93DA0A26D6");
        builder0.addTestDevice("1A22FED2D941F91E890BDFB6B9BB055C");
        builder0.addTestDevice("D9EABDB2CA731F6DE5F54F6FB09B9E76");
        builder0.addTestDevice("F5613A82C30D0E23E78E5C20FBAF5E3E");
        builder0.addTestDevice("52A3459979448355CF71C343158DB35C");
        builder0.addTestDevice("3EDAA4D8ACD0ED8F97EEB588D055BF31");
        builder0.addTestDevice("91A5EBA8F1BFE77E2B651A3B0BFD5141");
        builder0.addTestDevice("51F0D1C139E361B3416003A14D5C041C");
        builder0.addTestDevice("3B56C83A3034B0A92C35452E82B5AF96");
        builder0.addTestDevice("265106DAF956F1951CBFCE51D0E3C425CB");

        builder0.addTestDevice("77B7C894D8FFC3E87BFB7E20AD4B2851");
        builder0.addTestDevice("6AAB22FC94ECA083552387A320364AF7");
        builder0.addTestDevice("1AFD88BD80A35BE3CF39500A9C2E2F6C");
        builder0.addTestDevice("6D5FC131DF32C8F6F81C22A5BB070031");
        AdRequest adRequest = builder0.build();

        // Start loading ads here...
        try {
            // An exception while starting the load is passed to a non-null listener with its
            // message as the text; with a null listener it is dropped.
            loader.loadAd(adRequest);
        }catch (Exception ex) {
            if (listener != null) {
                listener.onResult(AdNetwork.ADS_ADMOB, ex.getMessage());
            }
        }
    }

    /**
     * Grid counterpart of showNativeAd: it reads the same nativeAd field, but renders into the
     * grid layout through populateGridAdView and requests through the grid listener classes.
     */
    public void showNativeGridAd(Activity context, String unitId, final ContentListener listener) {

        if (nativeAd == null) {
            // Debug traces in this method only write to standard output.
            System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>001");
            requestNativeGridAd(context, unitId, listener);
            return;
        }
        System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>002");
        LinearLayout layout = new LinearLayout(context);
        // Inflated against layout for its layout params, then added to it by hand two lines below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.ad_admob_grid, layout, false);
        populateGridAdView(nativeAd, adView);
        layout.addView(adView);
        // attachView is called unchecked, so listener must be non-null once an ad is stored.
        listener.attachView(layout);

        // The grid preload below passes a null listener, so an empty id or a start failure in that
        // request goes unreported.
        System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>006");
        // preload;
        requestNativeGridAd(context, unitId, null);
    }

    /**
     * Same steps as requestNativeAd but with grid listener classes and its own message for a
     * missing id.
     */
    public final void requestNativeGridAd(final Activity context,
                                 String unitId, final ContentListener listener) {
        // The missing-id text differs from the other request methods, so the listener can tell a
        // grid request from the others by it.
        if (unitId == null || unitId.equals("")) {
            if (listener != null) {
                listener.onResult(AdNetwork.ADS_ADMOB, "NativeAdvancedAds_GridView_Ads Id null");
            }
            return;
        }
        System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>007");
        unitId = unitId.trim();

        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder adLoader = new AdLoader.Builder(context, unitId);

        // The grid loaded listener receives this object, the activity and the caller's listener,
        // which is null during preload.
        GridNativeAdLoadedListener adLoadedListener = new GridNativeAdLoadedListener(this, context, listener);
        adLoader.forUnifiedNativeAd(adLoadedListener);

        // Set the ad options
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Start videos unmuted
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoader.withNativeAdOptions(adOptions);

        // Set the ad listener
        GridNativeAdFailedListener adFailedListener = new GridNativeAdFailedListener(this, listener);
        // The failed listener takes only this object and the listener, with no size flag as in
        // loadNativeAd.
        adLoader.withAdListener(adFailedListener);
        AdLoader loader = adLoader.build();

        AdRequest.Builder builder0 = new AdRequest.Builder();

        builder0.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder0.addTestDevice("CEDC45B762023FC46F0D307934A87759");
        builder0.addTestDevice("FB491E36133BDB0BDC0077778D4A8507");
        builder0.addTestDevice("AFAB090676092E336EAE7237E87C32A5");
        builder0.addTestDevice("2ABA7C9256C8E53AAEAC1B527849DFD3");
        builder0.addTestDevice("0B581D9E79B67305B4817FF96CEAF746");
        builder0.addTestDevice("6036F888D6FDD8FACCEB6A78822A6CC1");
        builder0.addTestDevice("81734537958DADAC9C314D45D6D6C039");
        builder0.addTestDevice("6C9FB01EEDA5E8C9AB9D4C93DA0A26D6");
        builder0.addTestDevice("1A22FED2D941F91E890BDFB6B9BB055C");
        builder0.addTestDevice("D9EABDB2CA731F6DE5F54F6FB09B9E76");
        builder0.addTestDevice("F5613A82C30D0E23E78E5C20FBAF5E3E");
        builder0.addTestDevice("52A3459979448355CF71C343158DB35C");
        builder0.addTestDevice("3EDAA4D8ACD0ED8F97EEB588D055BF31");
        builder0.addTestDevice("91A5EBA8F1BFE77E2B651A3B0BFD5141");
        builder0.addTestDevice("51F0D1C139E361B3416003A14D5C041C");
        builder0.addTestDevice("3B56C83A3034B0A92C35452E82B5AF96");
        builder0.addTestDevice("265106DAF956F1951CBFCE51D0E3C425CB");

        builder0.addTestDevice("77B7C894D8FFC3E87BFB7E20AD4B2851");
        builder0.addTestDevice("6AAB22FC94ECA083552387A320364AF7");
        builder0.addTestDevice("1AFD88BD80A35BE3CF39500A9C2E2F6C");
        builder0.addTestDevice("6D5FC131DF32C8F6F81C22A5BB070031");
        AdRequest adRequest = builder0.build();

        // Start loading ads here...
        try {
            // The trace prints before loadAd, so it shows that the request was reached, not that
            // it started.
            System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>0010");
            loader.loadAd(adRequest);

        }catch (Exception ex) {
            // The failure message is printed first and then forwarded to a non-null listener.
            System.out.println("AdmobNativeAdvanced.showNativeGridAds NewEngine getNewNativeGrid >>>0011 "+ ex.getMessage());
            if (listener != null) {
                listener.onResult(AdNetwork.ADS_ADMOB, ex.getMessage());
            }
        }
    }

    /**
     * Picks the layout and populate method from bigType: true inflates the large layout filled by
     * populateAppInstallAdView, false inflates the medium layout filled by populateContentAdView.
     * With no stored ad it only calls loadNativeAd with the same flag and returns.
     */
    public void showNativeAdLayout(Activity context, String unitId, boolean bigType, final ContentListener listener) {
        if (nativeAd == null) {
            loadNativeAd(context, unitId, bigType, listener);
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        // For example, bigType true with a stored ad gives the large layout with media or image
        // chosen from the video controller, then a preload of the same size with a null listener.
        if (bigType) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.ad_admob_native_large, layout, false);
            populateAppInstallAdView(nativeAd, adView);
            layout.addView(adView);
            listener.attachView(layout);
        }else {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.ad_admob_native_medium, layout, false);
            populateContentAdView(nativeAd, adView);
            layout.addView(adView);
            // attachView runs unchecked in both branches, so listener must be non-null when an ad
            // is stored; the preload that follows passes the same bigType and a null listener.
            listener.attachView(layout);
        }

        // preload;
        loadNativeAd(context, unitId, bigType, null);
    }

}
