/*
 * Runs the splash screen, choosing between two modes: while consent is required it leaves a start
 * layout visible with its own click listener, otherwise it posts launchRunnable to run after 6
 * seconds. A launch through proceedToNext checks storage permission, clears the consent flag and
 * routes subscribers to MainActivity and everyone else to TransLaunchFullAdsActivity, passing on
 * any click_type and click_value extras. The launchStarted flag lets only the first proceedToNext
 * call per instance do anything; when permission is still missing, onRequestPermissionsResult
 * completes the launch instead.
 */
package com.drasator.shareall.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads2.AdsHelper;
import app.ads2.OpenPrivacyLinkListener;
import app.ads2.OpenTermsLinkListener;
import app.ads3.AppSingleton;
import app.consent.ConsentManager;
import app.promo2.AppSettings;
import app.share.handlers.BaseActivity;
import app.ui.listeners.SplashActivityV3AnimationListener;
import app.ui.listeners.SplashActivityV3LoadListener;
import app.ui.listeners.SplashActivityV3Runnable;
import app.ui.listeners.SplashActivityV3StartListener;
import analytics.util.AnalyticsHelper;

import com.app.share.engine.TransLaunchFullAdsActivity;
import com.drasator.shareall.R;

public class SplashActivityV3 extends BaseActivity {
  public RelativeLayout startLayout;
  /**
   * Set by the first proceedToNext call and reset in onCreate; it stays true after a permission
   * request, so later calls do nothing and the grant handler must launch.
   */
  public boolean launchStarted = false;
  /**
   * Created only on the delayed-launch path in onCreate, so it stays null while consent is
   * required.
   */
  public Handler handler;

  public Runnable launchRunnable = new SplashActivityV3Runnable(this);

  public ConsentManager consentManager;

  /**
   * These static accessors expose this instance's fields and launch method to code holding a
   * reference to the activity.
   */
  public static ConsentManager getConsentManager(SplashActivityV3 activity) {
    return activity.consentManager;
  }

  public static void startLaunch(SplashActivityV3 activity) {
    activity.proceedToNext();
  }

  public static Handler getHandler(SplashActivityV3 activity) {
    return activity.handler;
  }

  public static Runnable getLaunchRunnable(SplashActivityV3 activity) {
    return activity.launchRunnable;
  }

  public final void proceedToNext() {
    System.out.println("1241 app launch logs " + launchStarted);
    if (!launchStarted) {
      launchStarted = true;
      // Without storage permission no screen is started in this call; the request is made instead
      // and the launch is left to onRequestPermissionsResult.
      if (hasStoragePermission()) {
        consentManager.setConsentRequired(false);

        Class<?> _class = AppSettings.isAnySubscribed(this) ? MainActivity.class
            : TransLaunchFullAdsActivity.class;

        launchActivity(_class);

        finish();
      } else {
        requestStoragePermission();
      }
    }
  }

  /**
   * Every started intent carries the launch-ad extra; click_type and click_value are forwarded
   * only when both are present, so an intent with just one of them starts the next screen with
   * neither.
   */
  public final void launchActivity(Class<?> cls) {
    Intent intent = getIntent();
    String type = intent.getStringExtra("click_type");
    String value = intent.getStringExtra("click_value");

    try {
      if (type != null && value != null) {
        startActivity(new Intent(this, cls)
            .putExtra(AppSingleton.getInstance().FullAdsType, AppSingleton.getInstance().LaunchAd)
            .putExtra("click_type", type)
            .putExtra("click_value", value));
        System.out.println("SplashActivityV3.appLaunch" + type + value);
      } else {
        startActivity(new Intent(this, cls).putExtra(AppSingleton.getInstance().FullAdsType,
            AppSingleton.getInstance().LaunchAd));
      }
    } catch (Exception e) {
      // Any exception from either start call leads to one more attempt carrying only the launch-ad
      // extra.
      startActivity(new Intent(this, cls)
          .putExtra(AppSingleton.getInstance().FullAdsType,
              AppSingleton.getInstance().LaunchAd));
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_firebase);

    // Portrait is forced only below API 26.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    launchStarted = false;

    ImageView image = (ImageView) findViewById(R.id.imageView);

    // The load listener reads consentManager, so it exists before initAds, which may call back at
    // once.
    consentManager = new ConsentManager(this);
    AdManager.getInstance()
        .initAds(this, new SplashActivityV3LoadListener(this));

    Animation fadeIn = AnimationUtils.loadAnimation(SplashActivityV3.this, R.anim.fade_in_splash);
    startLayout = (RelativeLayout) findViewById(R.id.layoutStart);
    fadeIn.setAnimationListener(new SplashActivityV3AnimationListener(this));

    startLayout.setOnClickListener(new SplashActivityV3StartListener(this));

    // With consent required, only the image fades in and the start layout stays up; otherwise the
    // logo replaces the image, the start layout is hidden and launchRunnable is posted for 6000 ms
    // later.
    if (consentManager.isConsentRequired()) {
      image.setAnimation(fadeIn);
    } else {
      findViewById(R.id.imageView).setVisibility(View.GONE);

      ImageView LogoImage = (ImageView) findViewById(R.id.Logo);
      LogoImage.setVisibility(View.VISIBLE);
      LogoImage.setAnimation(fadeIn);

      startLayout.setVisibility(View.GONE);

      handler = new Handler();
      handler.postDelayed(launchRunnable, 6000);
    }

    //TNC

    final LinearLayout termsAndConditionLayout =
        (LinearLayout) findViewById(R.id.layout_tnc);

    AdsHelper adsHelper = new AdsHelper();

    // The terms and privacy links are shown under the same condition as the start layout, only
    // while consent is required.
    boolean hookTerms = consentManager.isConsentRequired();
    LinearLayout layoutBottom = (LinearLayout) termsAndConditionLayout.findViewById(R.id.bottom);

    TextView terms = (TextView) termsAndConditionLayout.findViewById(R.id.tvTerms);
    TextView policy = (TextView) termsAndConditionLayout.findViewById(R.id.tvPrivacy);

    terms.setText(Html.fromHtml("<u>Terms of Service</u>"));
    policy.setText(Html.fromHtml("<u>Privacy Policy</u>"));

    if (!hookTerms) {
      layoutBottom.setVisibility(View.GONE);
    } else {
      layoutBottom.setVisibility(View.VISIBLE);
    }

    terms.setClickable(true);
    // The underlined texts carry no URL themselves; clicks are handled by the listeners set just
    // below.
    terms.setMovementMethod(LinkMovementMethod.getInstance());
    terms.setOnClickListener(new OpenTermsLinkListener(adsHelper, this));

    policy.setClickable(true);
    policy.setMovementMethod(LinkMovementMethod.getInstance());
    policy.setOnClickListener(new OpenPrivacyLinkListener(adsHelper, this));


    addBannerAd((LinearLayout) findViewById(R.id.adsbanner));

    // Analytics stays on only for users without any subscription.
    AnalyticsHelper.enabled = !AppSettings.isAnySubscribed(this);
  }

  @Override public void onRequestPermissionsResult(int requestCode_, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode_, permissions, grantResults);

    // Only the first result is checked; an empty array, as from a cancelled request, counts as
    // denied and keeps the user on the splash screen with a toast.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      consentManager.setConsentRequired(false);

      Class<?> _class = AppSettings.isAnySubscribed(this) ? MainActivity.class
          : TransLaunchFullAdsActivity.class;

      launchActivity(_class);
      finish();
    } else {
      showToast("Application requires READ/WRITE permission to work properly");
    }
  }
}
