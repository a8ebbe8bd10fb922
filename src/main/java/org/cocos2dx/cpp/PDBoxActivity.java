/*
 * Hosts the game and drives its ads from two SDKs: Google Mobile Ads (banner, interstitial,
 * rewarded and, through AppOpenAdManager, app-open) and AppLovin (banner, interstitial, rewarded).
 * onCreate gathers consent and then runs initializeMobileAdsSdk once; its completion creates the
 * AdMob banner view and starts the first interstitial load. Native game code calls the static show
 * and query methods, which post work to the UI thread and report outcomes back through the native
 * callbacks declared here. All of them share the static _appActiviy instance, the static ad
 * references and loading flags, and isOneAdShow, which keeps an app-open ad from appearing over a
 * full-screen ad. The static methods therefore need onCreate to have run on a task-root instance,
 * and the AppLovin ones also need checkAPP to have run.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.magicsgame.ludo.game.ludobattle.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Implements ActivityLifecycleCallbacks to learn which activity started, and
 * DefaultLifecycleObserver so the process-wide onStart can trigger app-open ads.
 */
public class PDBoxActivity extends PDInAppActivity implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    // Logger
    private static final String TAG = PDBoxActivity.class.getSimpleName();

    /**
     * Set in onCreate only when this instance is the task root; every static entry point
     * dereferences it, so it stays null until that happens.
     */
    private static PDBoxActivity _appActiviy;

    /**
     * Updated in onActivityStarted with each activity that starts while no app-open ad is showing.
     */
    private Activity currentActivity;
    /**
     * adIsLoading and rwdAdIsLoading are each set true just before an interstitial or rewarded
     * load and cleared in both load callbacks, so at most one request of each kind is in flight.
     */
    private boolean adIsLoading, rwdAdIsLoading;
    /**
     * The activity itself, used as the context for the interstitial and rewarded load calls.
     */
    private Context mContext;
    private FrameLayout adContainerView;

    private AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);
    /**
     * True from the moment any full-screen ad (AdMob or AppLovin) is shown until it is dismissed
     * or fails to show; onStart and showAppOpenAd check it so an app-open ad is never stacked on
     * top.
     */
    private final AtomicBoolean isOneAdShow = new AtomicBoolean(false);

    // ================================ Admob ======================================================
    public static InterstitialAd mInterstitialAd;

    /**
     * Null when nothing is loaded; it is nulled again after dismissal or a failed show, so each
     * loaded rewarded ad is shown at most once.
     */
    public static RewardedAd mRewardedAd;

    /**
     * Is_AdmobBanner_Loaded and Is_AdmobBanner_Loading_Start together decide what
     * ShowAdmobBannerAdShow does: request, wait, or show.
     */
    public static boolean Is_AdmobBanner_Loaded = false;
    public static boolean Is_AdmobBanner_Loading_Start = false;

    /**
     * Created by loadAdmobBannerAds, which runs only after the SDK finishes initializing, so the
     * show and hide methods null-check it.
     */
    private static AdView adView;
    /**
     * Reset to false whenever a rewarded ad loads and set true when its reward is earned; the
     * dismissal callback reads it to decide whether to call rewardAdClose.
     */
    public static boolean Is_Rewards_Complated = false;
    /**
     * Screen height in pixels, recorded when the AdMob banner view is created.
     */
    public static int DeviceScreenHeight;
    /**
     * Lets initializeMobileAdsSdk do its work only once, although both the consent callback and
     * onCreate call it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * canRequestAds on this manager gates every AdMob load and show in this class.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Implemented in native code through JNI; called after an interstitial closes (AdMob dismissal
     * or AppLovin adHidden).
     */
    public native static void whenCloseFullAd();

    /**
     * Called when an AdMob reward is earned or an AppLovin rewarded video ends fully watched.
     */
    public native static void rewardAdSuccessCallback();

    /**
     * Called after an AdMob rewarded ad is dismissed without a reward having been earned.
     */
    public native static void rewardAdClose();

    /**
     * Called when showAdmobRewardAd finds no rewarded ad loaded.
     */
    public native static void rewardAdFailedCallback();

    /**
     * volumeOff and volumeOn bracket AppLovin full-screen ads: off in adDisplayed, on in adHidden.
     */
    public native static void volumeOff();

    public native static void volumeOn();

    /**
     * Receives the banner height in pixels: the AdMob adaptive height (adScaleHight) or the
     * measured AppLovin banner height (hight_ad).
     */
    public native static void resetviewscale(float customheight);

    public native static void resetviewscale1();

    /**
     * Called on any banner load failure, from either SDK, and from startAppBannerLoad.
     */
    public native static void failedToLoadBanner();

    // ================================ App Lovin ================================================================
    private static AppLovinSdk _applovinSDK;
    /**
     * The AppLovin objects below are created in LoadApplovinAds; they are null until checkAPP has
     * run.
     */
    private static AppLovinInterstitialAdDialog _apploinFullAD;
    private static AppLovinIncentivizedInterstitial _applovinRewardAd;
    private static AppLovinAdView _applovinBannerAd;

    /**
     * Created in onCreate with the app-open unit id from resources.
     */
    private AppOpenAdManager appOpenAdManager;
    /**
     * Receives the package name from checkAPP.
     */
    public native static void initscale(String status);

    public static native String initScaleVal();

    /**
     * Receives the AppLovin SDK key from LoadApplovinAds.
     */
    public native static void initscale1(String status);

    /**
     * Checked in onStart; when it returns true, no app-open ad is shown on foregrounding.
     */
    public static native boolean isRemoveAdDone();

    /**
     * Screen height in pixels, used to size the AppLovin banner.
     */
    public static int ScreenHeight;
    /**
     * hight_ad holds the measured AppLovin banner height; adScaleHight below holds the AdMob
     * adaptive banner height in pixels.
     */
    public static Float hight_ad;
    public static Float adScaleHight;

    public static native String initStartApp();

    /**
     * Sets up consent, SDK configuration and lifecycle hooks; actual ad loading begins only once
     * consent allows requests and SDK initialization completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is to prevent the duplication
        if (!this.isTaskRoot()) {
            return;
        }
        _appActiviy = this;

        List<String> testDeviceIds = Arrays.asList("f8a0f077a674ee6b03dd47bd064e21c");
        //Admob init

        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build());

        // The request configuration set just above (not child-directed, content rating G) applies
        // to all later requests. This initialize call's listener does nothing; ad loading waits
        // for the listener in initializeMobileAdsSdk.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {

            }
        });
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // gatherConsent is asynchronous; its callback runs after the consent flow finishes,
        // whether or not a form was shown.
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            if (consentError != null) {
                // A consent error is only logged; the canRequestAds check below still decides
                // whether ads start.
                Log.w("PDBoxActivity", String.format("Alex : %s: %s", consentError.getErrorCode(), consentError.getMessage()));
            }

            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk();
            }

            googleMobileAdsConsentManager.isPrivacyOptionsRequired();
        });
        // Observes the whole process, so onStart(LifecycleOwner) fires when the app returns to the
        // foreground, not on every activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);  // Add Observer : onStart(), onStop()
        appOpenAdManager = new AppOpenAdManager(getString(R.string.admob_unit_id_appopen));
        // Registers for all activities in the application; this feeds onActivityStarted.
        getApplication().registerActivityLifecycleCallbacks(this);
        mContext = this;
        _appActiviy = this;
        // Covers consent already allowed from an earlier session, so ads can start without waiting
        // for gatherConsent; the atomic flag keeps this and the callback from both initializing.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    /**
     * Runs from the SDK initialization callback. It creates the banner view and starts the first
     * interstitial load; rewarded ads load later, on first query or show.
     */
    public void initAdmob() {
        _appActiviy.loadAdmobBannerAds();
        _appActiviy.loadAdmobInterstitialAds();
    }

    public void initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first caller sees false and proceeds, and any later
        // caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                // Ad loading starts only here, after initialization completes.
                _appActiviy.initAdmob();
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Static entry point from native code: it reports the package name, then builds every AppLovin
     * object. The AppLovin show and banner methods depend on it having run.
     */
    public static void checkAPP() {
        initscale(_appActiviy.getPackageName());
        _appActiviy.LoadApplovinAds();
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    // Called when the process lifecycle reaches onStart
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if (!isRemoveAdDone()) {
            if (!_appActiviy.isOneAdShow.get() && _appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                _appActiviy.appOpenAdManager.showAdIfAvailable(Cocos2dxHelper.getActivity());
            }
        }
    }

    /**
     * Runs on the caller's thread and needs the banner view created by LoadApplovinAds; results
     * arrive in the banner's load listener.
     */
    public static void appLovinBannerLoad() {
        _applovinBannerAd.loadNextAd();
    }

    /**
     * Pauses the banner only if it exists and is shown; the view stays in the layout.
     */
    public static void appLovinBannerUnLoad() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_applovinBannerAd != null) {
                    if (_applovinBannerAd.isShown()) {
                        _applovinBannerAd.pause();
                    }
                }
            }
        });
    }

    /**
     * Loads nothing: it immediately reports a banner failure to native code and calls
     * resetviewscale1.
     */
    public static void startAppBannerLoad() {
        PDBoxActivity.failedToLoadBanner();
        PDBoxActivity.resetviewscale1();
    }

    public static void startAppBannerUnLoad() {

    }

    /**
     * Always logs and returns false, so callers treat the ad as not shown.
     */
    public static boolean showStartAppRewardAd() {
        Log.d("startAppRewardAd", "startAppRewardAd Load Failed");
        return false;
    }

    public void LoadStartAppAds() {
    }

    /**
     * Always logs and returns false, as showStartAppRewardAd does.
     */
    public static boolean showStartAppFullAd() {
        Log.d("StartApp Full", "showStartAppFullAd Load Failed");
        return false;
    }

    // ==================================================================================================
    public void LoadApplovinAds() {
        // Runs on the UI thread because it creates views and calls addContentView. The order is:
        // SDK instance, key reported to native, interstitial dialog and preload, display listener,
        // rewarded preload, then banner.
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _applovinSDK = AppLovinSdk.getInstance(_appActiviy);

                Log.d("Applovin", "Applovin SDK Key Alex : loaded");
                initscale1(_applovinSDK.getSdkKey().toString());

                _apploinFullAD = AppLovinInterstitialAd.create(_applovinSDK, _appActiviy);
                // Starts the first interstitial load through the ad service; the display listener
                // below reloads after each hide.
                _appActiviy.LoadFulAd();

                _apploinFullAD.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                        Log.d("Applovin", "Applovin Interstitial Displayed : adReceived");
                        // Marks a full-screen ad as showing, so app-open ads are suppressed, and
                        // mutes game audio.
                        _appActiviy.isOneAdShow.set(true);
                        PDBoxActivity.volumeOff();
                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {
                        // Starts the next interstitial load, clears the showing flag, restores
                        // sound and tells native code the ad closed.
                        _appActiviy.LoadFulAd();
                        _appActiviy.isOneAdShow.set(false);
                        Log.d("Applovin", "Applovin Interstitial Hidden : adReceived");

                        PDBoxActivity.volumeOn();
                        PDBoxActivity.whenCloseFullAd();
                    }
                });


                // Reward Ad Load
                _applovinRewardAd = AppLovinIncentivizedInterstitial.create(_appActiviy);
                // The preload result is only logged; showApplovinRewardAd later checks readiness
                // with isAdReadyToDisplay.
                _applovinRewardAd.preload(new AppLovinAdLoadListener() {

                    @Override
                    public void adReceived(AppLovinAd ad) {
                        Log.d("Applovin", "Applovin Reward Ad : adReceived");
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : " + errorCode);
                    }
                });

                // Banner Ad
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;
                PDBoxActivity.ScreenHeight = screenHeight;
                FrameLayout.LayoutParams layoutParams;
                int customHeight;

                // Portrait banners get 100/1280 of the screen height and landscape ones 90/720,
                // with integer math that multiplies first. Example: portrait height 1920 gives
                // 1920*100/1280 = 150 px; landscape height 1080 gives 1080*90/720 = 135 px; height
                // 1000 gives 100000/1280 = 78 after truncation.
                int const_val = 1280;
                if (_appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    const_val = 720;
                    customHeight = PDBoxActivity.ScreenHeight * 90 / const_val;
                } else {
                    customHeight = PDBoxActivity.ScreenHeight * 100/const_val;
                }

                // Banner height scaled to the screen height
                layoutParams = new FrameLayout.LayoutParams(screenWidth, customHeight);
                // The view spans the full screen width at the computed height, pinned to the
                // bottom center.
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                // Created with the BANNER size, but it is placed with the layout params above,
                // which set its on-screen height.
                _applovinBannerAd = new AppLovinAdView(_applovinSDK, AppLovinAdSize.BANNER, _appActiviy);

                // Overlays the banner on the existing content view; no load is started here, since
                // that happens in appLovinBannerLoad.
                _appActiviy.addContentView(_applovinBannerAd, layoutParams);
                _applovinBannerAd.setAdLoadListener(new AppLovinAdLoadListener() {
                    public void adReceived(AppLovinAd appLovinAd) {
                        _appActiviy.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the view's measured height in pixels at the time the ad
                                // arrives and passes it to native code as the banner height.
                                hight_ad = (float) _applovinBannerAd.getMeasuredHeight();
                                Log.d("ApplovinAdHeight", "=" + hight_ad);
                                PDBoxActivity.resetviewscale(hight_ad);
                            }
                        });
                    }

                    public void failedToReceiveAd(final int errorCode) {

                        _appActiviy.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread like the success path, so native code is
                                // called from the UI thread in both cases.
                                PDBoxActivity.failedToLoadBanner();
                            }
                        });
                    }
                });
            }

        });
    }

    /**
     * Returns true as soon as the show is posted; it does not check whether an interstitial is
     * loaded.
     */
    public static boolean showApplovinFullAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _apploinFullAD.show();
            }
        });
        return true;
    }

    public static boolean showApplovinRewardAd() {

        // Readiness is checked on the calling thread before anything is posted; when not ready it
        // returns false and starts no new preload.
        if (_applovinRewardAd.isAdReadyToDisplay()) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No reward listener and no click listener are passed; the reward is decided
                    // only from the playback listener below.
                    _applovinRewardAd.show(_appActiviy, null, new AppLovinAdVideoPlaybackListener() {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                            Log.d("Applovin", "Applovin Reward Ad : videoPlaybackBegan");

                        }

                        @Override
                        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                            Log.d("Applovin", "Applovin Reward Ad : videoPlaybackEnded");
                            // The reward is reported only for a complete view.
                            if (fullyWatched) {
                                PDBoxActivity.rewardAdSuccessCallback();
                            }
                        }
                    }, new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd appLovinAd) {
                            // Marks a full-screen ad as showing and mutes game audio.
                            _appActiviy.isOneAdShow.set(true);
                            PDBoxActivity.volumeOff();
                            Log.d("Applovin", "Applovin Reward Ad : adHidden");
                        }

                        @Override
                        public void adHidden(AppLovinAd appLovinAd) {
                            // Clears the flag, restores audio and preloads the next rewarded ad,
                            // so isAdReadyToDisplay can become true again.
                            _appActiviy.isOneAdShow.set(false);
                            PDBoxActivity.volumeOn();
                            Log.d("Applovin", "Applovin Reward Ad : adHidden");
                            _applovinRewardAd.preload(new AppLovinAdLoadListener() {

                                @Override
                                public void adReceived(AppLovinAd ad) {
                                    Log.d("Applovin", "Applovin Reward Ad : adReceived");
                                }

                                @Override
                                public void failedToReceiveAd(int errorCode) {
                                    Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : " + errorCode);
                                }
                            });
                        }
                    }, null);
                }
            });
            return true;

        } else {

            return false;
        }

    }

    /**
     * Requests an interstitial-sized ad from the AppLovin ad service; the loaded ad is not stored
     * here, and both outcomes are only logged.
     */
    public void LoadFulAd() {
        AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Log.d("Applovin", "Applovin Full Ad : adReceived");

            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d("Applovin", "Applovin Full Ad : failedToReceiveAd : " + errorCode);
            }
        });
    }
    // ==================================================================================================

    public void loadAdmobBannerAds() {
        // Runs on the UI thread. It records the screen height, creates a full-width AdView
        // anchored bottom center, adds it over the content, then sizes and hides it.
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Get screen dimensions using DisplayMetrics
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                DeviceScreenHeight = displayMetrics.heightPixels;

                // Create LayoutParams
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

                // Set gravity for bottom and center
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                // The AdView uses the activity returned by Cocos2dxHelper as its context.
                adView = new AdView(Cocos2dxHelper.getActivity());
                adView.setAdUnitId(getString(R.string.admob_unit_id_bannerAd));
                _appActiviy.addContentView(adView, layoutParams);

                loadAdmobBannerAd();
            }
        });
    }

    /**
     * This only sizes and hides the banner. The request itself is sent by requestAdmobBannerAd
     * when ShowAdmobBannerAdShow finds nothing loaded or loading.
     */
    private void loadAdmobBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getBannerAdSize();
        adView.setAdSize(adSize);
        // getHeightInPixels converts the adaptive height to pixels for this context; the value is
        // kept for resetviewscale when the banner is shown.
        adScaleHight = (float) adSize.getHeightInPixels(_appActiviy);
        adView.setBackgroundColor(Color.BLACK);
        adView.setVisibility(View.GONE);
        Log.d("Admob_Height", "=" + adScaleHight);
    }

    /**
     * Converts the screen width to dp for the adaptive banner. Example: widthPixels 1080 and
     * density 2.75 give 392.7, which the int cast truncates to 392.
     */
    private AdSize getBannerAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int)(widthPixels / density);

        // Calculate the ad size based on the width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Cocos2dxHelper.getActivity(), adWidth);
    }

    /**
     * Only changes visibility; the loaded flags stay as they are, so a later show reuses the
     * loaded banner without a new request.
     */
    public static void HideAdmobBannerAdShow() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // adView is only created once SDK initialization, which runs only when requests
                // are allowed, has completed. Until then there is no banner to hide.
                if (_appActiviy.googleMobileAdsConsentManager.canRequestAds() && adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With neither flag set it sends the first request. While loading it does nothing, because
     * onAdLoaded will show the banner. Once loaded it makes the banner visible and reports its
     * height.
     */
    public static void ShowAdmobBannerAdShow() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_appActiviy.googleMobileAdsConsentManager.canRequestAds() && adView != null) {
                    if (Is_AdmobBanner_Loading_Start || Is_AdmobBanner_Loaded) {

                        if (Is_AdmobBanner_Loaded) {
                            adView.setVisibility(View.VISIBLE);
                            PDBoxActivity.resetviewscale(adScaleHight);
                        }

                    } else {
                        _appActiviy.requestAdmobBannerAd();

                    }
                }
            }
        });
    }

    /**
     * Sets the listener on every call before loadAd, so the flags and callbacks below answer this
     * request.
     */
    private void requestAdmobBannerAd() {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Is_AdmobBanner_Loaded = false;
                // Clears both flags so the next ShowAdmobBannerAdShow sends a fresh request.
                Is_AdmobBanner_Loading_Start = false;
                PDBoxActivity.failedToLoadBanner();

                Log.d(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // Marks the banner as loaded, makes it visible and reports its height to native
                // code.
                Is_AdmobBanner_Loaded = true;
                Is_AdmobBanner_Loading_Start = false;
                adView.setVisibility(View.VISIBLE);
                PDBoxActivity.resetviewscale(PDBoxActivity.adScaleHight);
            }

            @Override
            public void onAdClicked() {

                Log.d("TAG", "onAdClicked");
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdImpression() {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Set before loadAd, so a show call arriving during the request does not start a second
        // one.
        Is_AdmobBanner_Loading_Start = true;
        adView.loadAd(adRequest);
    }

    /**
     * Loads one interstitial at a time, and only when none is held. On failure it retries at once
     * if requests are allowed; on dismissal or a failed show it clears the ad and loads the next.
     */
    public void loadAdmobInterstitialAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the load when a request is already running or an ad is already held.
                if (!_appActiviy.adIsLoading && mInterstitialAd == null) {
                    _appActiviy.adIsLoading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(
                        _appActiviy.mContext,
                        _appActiviy.getResources().getString(R.string.admob_unit_id_interstitialAd),
                        adRequest,
                        new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("PDBoxActivity", loadAdError.getMessage());
                            mInterstitialAd = null;
                            _appActiviy.adIsLoading = false;
                            String error =
                                    String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                            // Clears the full-screen flag so a failed load does not keep app-open
                            // ads suppressed.
                            isOneAdShow.set(false);

                            // Starts another load straight away, with no delay, whenever consent
                            // still allows requests.
                            if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                _appActiviy.loadAdmobInterstitialAds();
                            }
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Holds the loaded ad and attaches callbacks that null it after one
                            // show, so each InterstitialAd is shown at most once.
                            mInterstitialAd = interstitialAd;
                            _appActiviy.adIsLoading = false;
                            Log.i("PDBoxActivity", "onAdLoaded");

                            mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    isOneAdShow.set(false);
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;

                                    // The next interstitial load starts before native code is told
                                    // the ad closed.
                                    if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                        _appActiviy.loadAdmobInterstitialAds();
                                    }

                                    PDBoxActivity.whenCloseFullAd();
                                    Log.d("PDBoxActivity", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    isOneAdShow.set(false);

                                    mInterstitialAd = null;

                                    if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                        _appActiviy.loadAdmobInterstitialAds();
                                    }

                                    Log.d("PDBoxActivity", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("PDBoxActivity", "The ad was shown.");
                                    // Marks a full-screen ad as showing, so app-open ads are
                                    // suppressed until dismissal or failure.
                                    isOneAdShow.set(true);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Same single-request guard as the interstitial loader. A failed load is not retried here; the
     * next attempt comes from isShowAdmobRewardAds or showAdmobRewardAd.
     */
    public void loadAdmobRewardAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!_appActiviy.rwdAdIsLoading && mRewardedAd == null) {
                    _appActiviy.rwdAdIsLoading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedAd.load(
                    _appActiviy.mContext,
                    _appActiviy.getResources().getString(R.string.admob_unit_id_rewarded),
                        adRequest,
                        new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d("PDBoxActivity", loadAdError.getMessage());
                            mRewardedAd = null;
                            _appActiviy.rwdAdIsLoading = false;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            // Each newly loaded rewarded ad starts with no reward earned.
                            Is_Rewards_Complated = false;
                            _appActiviy.rwdAdIsLoading = false;
                            Log.d("PDBoxActivity", "onAdLoaded");
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true once a show is posted to the UI thread. With no ad held it starts a load and
     * returns false; without consent it returns false and loads nothing.
     */
    public static boolean showAdmobInterstitial() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mInterstitialAd != null) {
                _appActiviy.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitialAd.show(_appActiviy);
                    }
                });
                return true;
            } else {
                _appActiviy.loadAdmobInterstitialAds();
                return false;
            }
        }
        return false;
    }

    /**
     * Reports whether an interstitial is ready; when none is ready, it also starts loading one.
     */
    public static boolean isShowAdmobFullAds() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mInterstitialAd != null) {
                // Already Loaded
                return true;
            } else {
                _appActiviy.loadAdmobInterstitialAds();
                return false;
            }
        }
        return false;
    }

    /**
     * Reports whether a rewarded ad is ready; when none is ready, it also starts loading one.
     */
    public static boolean isShowAdmobRewardAds() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mRewardedAd != null) {
                // Already Loaded
                return true;
            } else {
                _appActiviy.loadAdmobRewardAds();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true once the show is posted. The callbacks are attached before show so they cover
     * this presentation; dismissal clears the ad, reloads and reports a close without reward.
     */
    public static boolean showAdmobRewardAd() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mRewardedAd != null) {
                _appActiviy.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed
                                mRewardedAd = null;
                                // Starts loading the next rewarded ad before native code is told
                                // anything.
                                if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                    _appActiviy.loadAdmobRewardAds();
                                }
                                _appActiviy.isOneAdShow.set(false);
                                Log.d("PDBoxActivity", "Ad was dismissed.");
                                // rewardAdClose fires only when no reward was earned during this
                                // ad. That relies on the listener passed to mRewardedAd.show having
                                // set Is_Rewards_Complated before this runs.
                                if (!Is_Rewards_Complated) {
                                    PDBoxActivity.rewardAdClose();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show
                                Log.d("PDBoxActivity", "Ad failed to show.");
                                mRewardedAd = null;
                                // Clears the showing flag; rewardAdClose is not called on a failed
                                // show.
                                _appActiviy.isOneAdShow.set(false);

                                if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                    _appActiviy.loadAdmobRewardAds();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown
                                Log.d("PDBoxActivity", "Ad was shown.");
                                _appActiviy.isOneAdShow.set(true);
                            }
                        });

                        // The earned-reward listener sets Is_Rewards_Complated and notifies native
                        // code.
                        mRewardedAd.show(_appActiviy, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                Log.d("TAG", "Reward ads Close Early 2");
                                // Handle the reward
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                                Is_Rewards_Complated = true;
                                PDBoxActivity.rewardAdSuccessCallback();
                            }
                        });
                    }
                });
                return true;
            } else {
                // Native code learns of the failure first; then a load is started, so a later call
                // can succeed.
                PDBoxActivity.rewardAdFailedCallback();
                // Reward ad not ready: report failure and load a new one
                mRewardedAd = null;
                _appActiviy.loadAdmobRewardAds();
                return false;
            }
        }
        return false;
    }

    /**
     * Callable from native code. It applies the same gate as onStart (no full-screen ad showing,
     * requests allowed), on the UI thread.
     */
    public static void showAppOpenAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("AppOpenAdManager", "showAppOpenAd Call : ");
                if (!_appActiviy.isOneAdShow.get() && _appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                    _appActiviy.appOpenAdManager.showAdIfAvailable(Cocos2dxHelper.getActivity());
                }
            }
        });
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // What onCreate registered is released, so a relaunched root activity leaves no old one
        // behind that still gets the callbacks.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Called for every activity in the application. While an app-open ad is showing, its
        // activity is not recorded as the current one.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }
}
