package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads and shows app open ads. */
public class AppOpenAdManager implements LifecycleObserver,  Application.ActivityLifecycleCallbacks {

  private static final String LOG_TAG = "fff";

  /**
   * Copied once when this class is initialized, so AdConfig.appOpenAdUnitId must be set before
   * then. Later changes to it are not seen here.
   */
  private static final String AD_UNIT_ID = AdConfig.appOpenAdUnitId;

  private AppOpenAd appOpenAd = null;
  private Activity currentActivity;
  private final MyApplication application;

  /**
   * True if the app is currently showing an app open ad.
   */
  private static boolean isShowingAd = false;

  /**
   * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
   */
  private long loadTimeMillis = 0;

  private AppOpenAd.AppOpenAdLoadCallback loadCallback;

  /**
   * Registers for activity callbacks, which track currentActivity, and for process ON_START. Each
   * extra instance adds another full set of callbacks.
   */
  public AppOpenAdManager(MyApplication application) {
    this.application = application;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  // Time of the last ON_START; a freshly loaded ad is only shown shortly after it.
  private long startTimeMillis = 0;

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    CJni.re_BuyChess = this;
    showAdIfAvailable();
    // Recorded after the show attempt. A load started by that attempt completes later and measures
    // its 2.1 s window from this time.
    startTimeMillis = new Date().getTime();
    Log.e(LOG_TAG, "onStart");

  }

  /**
   * Before the first ON_START, startTimeMillis is 0, so the difference is huge and this returns
   * false. For example, 2.1 s gives a 2100 ms threshold.
   */
  private boolean isWithinSeconds(float seconds) {
    long dateDifference = (new Date()).getTime() - this.startTimeMillis;
    Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
    float thresholdMillis = 1000L * seconds;
    return (dateDifference < thresholdMillis);
  }

  /**
   * Request an ad.
   */
  public void loadAd() {
    // Do not load an ad if an unexpired one is already available.
    if (isAdAvailable()) {
      return;
    }

    // Each call replaces loadCallback. A load already in flight still reports to the callback it
    // was given.
    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(final AppOpenAd ad) {
            // Called when an app open ad has loaded.
            appOpenAd = ad;
            loadTimeMillis = (new Date()).getTime();
            Log.e(LOG_TAG, "#############TofuAd ad loaded");
            float showWithinSeconds = 2.1f;
            if (isWithinSeconds(showWithinSeconds)) {
              CJni.re_PartAdDifficult = 0;
              Log.e(LOG_TAG, "#####1 re_PartAdDifficult =" + CJni.re_PartAdDifficult);
              showAdIfAvailable();
            }
            // Set on every successful load, whether or not the ad was shown.
            CJni.re_TranslationAdLongest = 1;
            Log.e(LOG_TAG, "#####1 re_TranslationAdLongest =" + CJni.re_TranslationAdLongest);
          }
        };
    AdRequest request = buildAdRequest();
    AppOpenAd.load(this.application, AD_UNIT_ID,
            request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,  loadCallback);
  }

  /**
   * Constructs a request for an ad.
   */
  private AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Utility method to check if ad was loaded less than n hours ago.
   */
  private boolean isLoadedWithinHours(long thresholdHours) {

    // loadTimeMillis starts at 0, so with no load this is false. For example, 4 hours gives 4 *
    // 3600000 = 14,400,000 ms.
    long dateDifference = (new Date()).getTime() - this.loadTimeMillis;
    long thresholdMillis = thresholdHours * 3600000;
    return (dateDifference < thresholdMillis);
  }

  /**
   * Check if an ad exists and was loaded less than four hours ago.
   */
  public boolean isAdAvailable() {
    Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + this.appOpenAd);
    Log.e(LOG_TAG, "isAdAvailable isLoadedWithinHours= " + isLoadedWithinHours(4));
    return appOpenAd != null && isLoadedWithinHours(4);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;

  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }

  /**
   * Shows the ad if one isn't already showing.
   */
  public void showAdIfAvailable() {
    Log.e(LOG_TAG, "showAdIfAvailable");
    Log.e(LOG_TAG, "isShowingAd = " + isShowingAd);
    // Shows only when nothing is showing, a fresh ad is held and re_PartAdDifficult is 0. Setting
    // it to 1 below blocks further shows until it is set back to 0.
    if (!isShowingAd && isAdAvailable() &&  CJni.re_PartAdDifficult == 0) {
      Log.e(LOG_TAG, "#####Will show ad.");
      CJni.re_TranslationAdLongest = 0;
      CJni.re_PartAdDifficult = 1;

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Called when fullscreen content is dismissed.
                  // Set the reference to null so isAdAvailable() returns false.

                  appOpenAd = null;
                  // Cleared before loadAd, so its availability check does not return early on the
                  // dismissed ad.
                  isShowingAd = false;
                  loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // Nothing was shown: drop the unusable ad, reopen the gate and load another.
                  appOpenAd = null;
                  CJni.re_PartAdDifficult = 0;
                  loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  // Called when fullscreen content is shown.
                  isShowingAd = true;
                }
              };

      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
      Log.e(LOG_TAG, "##################currentActivity " + currentActivity);

    } else {
      Log.e(LOG_TAG, "Can not show ad.");
      // loadAd returns at once if an unexpired ad is held, so a request goes out only when none
      // is.
      loadAd();
    }
  }
}
