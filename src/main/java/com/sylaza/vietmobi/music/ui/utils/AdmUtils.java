/*
 * Shows banner and interstitial ads for one activity, trying the entries of the stored config's ad
 * list in order and moving to the next entry whenever a load fails or, for the Facebook banner, no
 * key is set. initAds(activity, id) must run first: it stores the activity, container and config,
 * and when online initializes AdMob, starts the popup timer and begins the banner chain.
 * initAdsPopup runs the same kind of chain for interstitials with its own position. The first
 * interstitial that loads while the config is open is shown behind a short loading dialog. Later
 * popups appear through displayPopupByTimeTask, which consumes the flag the timer raises.
 */
package com.sylaza.vietmobi.music.ui.utils;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;
import com.sylaza.vietmobi.music.ui.screen.dialog.ExitAppDialogFragment;
import com.sylaza.vietmobi.music.ui.screen.dialog.LoadingDialogFragment;

import java.util.Timer;
import java.util.TimerTask;

public class AdmUtils {

    /**
     * Single shared instance, created lazily by getIntance and set back to null by stopTimer.
     */
    private static AdmUtils adsUtils;
    /**
     * Read from shared preferences in initAds; the banner and popup chains need it set before they
     * run.
     */
    private ConfigResponse configResponse;

    private static final String TYPE_ADMOB = "admob";
    private static final String TYPE_RIXCHADX = "richadx";
    private static final String TYPE_FACEBOOK = "facebook";

    /**
     * Activity the ad views are built for and attached to; each initAds call replaces it.
     */
    private BaseActivity baseActivity;
    private InterstitialAd interstitial;

    private com.facebook.ads.InterstitialAd interstitialAdFacebook;
    private AdView mAdViewBannerAdmob;
    private com.facebook.ads.AdView mAdviewBannerFaceboook;
    private RelativeLayout adContainer;

    /**
     * Lets only the first interstitial load while the config is open trigger the loading dialog
     * and automatic show; it is cleared after that.
     */
    private boolean isFirst = true;

    private LoadingDialogFragment loadingDialog;
    /**
     * Index of the ad entry the banner chain last tried; -1 means none yet, so the first increment
     * picks entry 0.
     */
    private int positionBanner = -1;
    private int positionPopup;
    /**
     * Type of the entry currently in use; showPopup reads typePopup to decide which of the two
     * interstitial objects to show.
     */
    private String typeBanner = "";
    private String typePopup = "";
    private String keyBannerAds = "";
    private String keyPopupAds = "";

    private Timer timer;
    private TimerTask task;
    /** Raised on the timer's thread and read on the main thread. */
    private volatile boolean isFinishTimeConfig;
    /**
     * When true, closing a popup finishes the activity instead of loading the next popup.
     */
    private boolean isFinishApp;

    /**
     * Synchronizes on the class so concurrent first calls still create only one instance.
     */
    public static AdmUtils getIntance() {
        synchronized (AdmUtils.class) {
            if (adsUtils == null) {
                adsUtils = new AdmUtils();
            }
            return adsUtils;
        }
    }

    /**
     * Returns early on a null activity or a missing stored config; offline, it records the
     * activity, container and config but starts no timer and loads nothing. Online, it resets both
     * chain positions to -1 so the next increments land on entry 0.
     */
    public void initAds(BaseActivity activity, int idAds) {
        if (activity == null) {
            return;
        }
        this.baseActivity = activity;
        // Container looked up by idAds in the activity's layout; every banner view is added to it.
        adContainer = activity.findViewById(idAds);
        configResponse = SharedPreferencesUtils.getConfigResponse(activity);
        if (configResponse == null) {
            return;
        }
        if (NetworkUtils.isOnline(activity)) {
            positionBanner = -1;
            positionPopup = -1;
            String admobAppIdKey = configResponse.keyAppId(TYPE_ADMOB);
            if (admobAppIdKey != null && !admobAppIdKey.isEmpty()) {
                MobileAds.initialize(activity, admobAppIdKey);
            }
            initTimer();
            initAds();
        }
    }

    // Moves on to the next configured ad network for the banner.
    private void initAds() {
        // Stops once the last entry has been tried: with three entries, positions 0, 1 and 2 are
        // tried and the chain then ends with the container hidden. An empty list gives -1 < -1, so
        // nothing runs.
        if (positionBanner < configResponse.ads.size() - 1) {
            positionBanner++;
            typeBanner = configResponse.getType(positionBanner);
            // An empty type ends the chain here; later entries are not tried.
            if (EmptyUtils.isEmpty(typeBanner)) {
                return;
            }
            // A fresh AdMob view is built for every attempt, whatever the entry's type.
            mAdViewBannerAdmob = new AdView(baseActivity);
            mAdViewBannerAdmob.setAdSize(AdSize.BANNER);
            settingAdsBanner(typeBanner);
        }
    }

    private void settingAdsBanner(String type) {
        System.out.println("settingAdsBanner  xx" + configResponse.config.showBannerAds);
        if (EmptyUtils.isEmpty(type)) {
            return;
        }
        // A showBannerAds of 0 turns banners off and ends the chain.
        if (configResponse.config.showBannerAds == 0) {
            return;
        }
        // Any type not listed here leaves keyBannerAds at the value from the previous attempt.
        switch (type) {
            case TYPE_ADMOB:
                keyBannerAds = configResponse.getKeyBanner(TYPE_ADMOB);
                break;
            case TYPE_RIXCHADX:
                keyBannerAds = configResponse.getKeyBanner(TYPE_RIXCHADX);
                break;
            case TYPE_FACEBOOK:
                String idAdsKey = configResponse.getKeyBanner(TYPE_FACEBOOK);
                if (idAdsKey != null && !idAdsKey.isEmpty()) {
                    // The Facebook view joins the container before it loads; the container stays
                    // hidden until onAdLoaded.
                    mAdviewBannerFaceboook = new com.facebook.ads.AdView(baseActivity, idAdsKey, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    AdSettings.addTestDevice("d6d06cf6-caf1-4588-b01f-24dd28ea2a6f");
                    adContainer.addView(mAdviewBannerFaceboook);
                } else {
                    // Without a key there is no view to load; the next entry is tried, as after a
                    // failed load.
                    initAds();
                    return;
                }
                break;
            default:
                break;
        }
        System.out.println("settingAdsBanner" + configResponse.config.showBannerAds);
        // Every type but facebook loads through the AdMob view; an empty key fails to load there,
        // which moves on to the next entry.
        if (!type.equals(TYPE_FACEBOOK)) {
            mAdViewBannerAdmob.setAdUnitId(keyBannerAds);
            AdRequest adRequest = new AdRequest.Builder().build();
            if (NetworkUtils.isOnline(baseActivity)) {
                mAdViewBannerAdmob.loadAd(adRequest);
            }
            // View and container stay hidden until onAdLoaded reveals them; the load is
            // asynchronous, so hiding after the load call still comes first.
            mAdViewBannerAdmob.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            mAdViewBannerAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    System.out.println("AdError banner :: " + type + i);
                    initAds();
                }

                @Override
                public void onAdLoaded() {
                    if (baseActivity.isFinishing()) return;
                    // Only a container that is still hidden is filled, so a repeated load event
                    // does not add the view twice. removeAllViews covers a view that already has a
                    // parent, because addView rejects a child that already has one.
                    if (adContainer != null && adContainer.getVisibility() == View.GONE) {
                        adContainer.setVisibility(View.VISIBLE);
                        mAdViewBannerAdmob.setVisibility(View.VISIBLE);
                        if (mAdViewBannerAdmob.getParent() != null) adContainer.removeAllViews();
                        adContainer.addView(mAdViewBannerAdmob);
                    }
                }
            });
        } else {
            mAdviewBannerFaceboook.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    if (baseActivity.isFinishing()) return;
                    if (adContainer != null && adContainer.getVisibility() == View.GONE) {
                        adContainer.setVisibility(View.VISIBLE);
                        mAdviewBannerFaceboook.setVisibility(View.VISIBLE);
                        if (mAdviewBannerFaceboook.getParent() != null) adContainer.removeAllViews();
                        adContainer.addView(mAdviewBannerFaceboook);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    System.out.println("onError");
                    initAds();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            if (NetworkUtils.isOnline(baseActivity)) {
                mAdviewBannerFaceboook.loadAd();
                AdSettings.addTestDevice("d6d06cf6-caf1-4588-b01f-24dd28ea2a6f");
            }
            mAdviewBannerFaceboook.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each call tries the next popup entry; it needs the config and activity stored by initAds and
     * returns at once on a null or empty ad list.
     */
    public void initAdsPopup() {
        if (configResponse == null || configResponse.ads == null || configResponse.ads.size() <= 0) {
            return;
        }
        if (positionPopup < configResponse.ads.size() - 1) {
            positionPopup++;
            typePopup = configResponse.getType(positionPopup);
            settingAdsPopup(typePopup);
        }
    }

    private void settingAdsPopup(String type) {
        // An entry with an empty type or no popup key ends the popup chain without advancing to
        // later entries.
        if (EmptyUtils.isEmpty(type) || baseActivity == null || EmptyUtils.isEmpty(configResponse.getKeyPopup(type))) {
            return;
        }
        switch (type) {
            case TYPE_ADMOB:
                keyPopupAds = configResponse.getKeyPopup(TYPE_ADMOB);
                break;
            case TYPE_RIXCHADX:
                keyPopupAds = configResponse.getKeyPopup(type);
                break;
            case TYPE_FACEBOOK:
                keyPopupAds = configResponse.getKeyPopup(type);
                break;
            default:
                break;
        }
        // Every type except Facebook loads through the AdMob interstitial.
        if (!type.equals(TYPE_FACEBOOK)) {
            interstitial = new InterstitialAd(baseActivity);
            interstitial.setAdUnitId(keyPopupAds);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // After a close, the activity finishes if isFinishApp is set, and the flag is
                    // cleared; otherwise a new popup is loaded, so showPopup has one ready next
                    // time.
                    if (isFinishApp && baseActivity != null && !baseActivity.isFinishing()) {
                        baseActivity.finish();
                        isFinishApp = false;
                    } else if (NetworkUtils.isOnline(baseActivity)) {
                        interstitial.loadAd(new AdRequest.Builder().build());
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Falls through to the next entry; the same bound as in initAdsPopup stops the
                    // chain after the last entry.
                    if (positionPopup < configResponse.ads.size() - 1) {
                        initAdsPopup();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    System.out.println("onAdLeftApplication" + interstitial.isLoaded());
                    // Only the first load while the config is open runs the loading dialog, which
                    // shows this popup after 1.2 s.
                    if (isFirst && configResponse.isOpen()) {
                        showAdsLoadingDialog();
                        isFirst = false;
                    }
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            if (NetworkUtils.isOnline(baseActivity)) {
                interstitial.loadAd(adRequest);
            }
        } else {
            interstitialAdFacebook = new com.facebook.ads.InterstitialAd(baseActivity, keyPopupAds);
            interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Finishes the activity when isFinishApp is set; otherwise it reloads so the
                    // next timed show has an ad.
                    if (isFinishApp && baseActivity != null && !baseActivity.isFinishing()) {
                        baseActivity.finish();
                        System.gc();
                    } else if (NetworkUtils.isOnline(baseActivity)) {
                        interstitialAdFacebook.loadAd();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (positionPopup < configResponse.ads.size() - 1) {
                        initAdsPopup();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    System.out.println("onAdLoaded" + isFirst + interstitialAdFacebook.isAdLoaded());
                    if (isFirst && configResponse != null && configResponse.isOpen()) {
                        showAdsLoadingDialog();
                        isFirst = false;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            if (NetworkUtils.isOnline(baseActivity)) {
                interstitialAdFacebook.loadAd();
            }
        }
    }

    /**
     * Shows the dialog on the UI thread and then, 1200 ms later, hides it and shows the loaded
     * popup. The Handler is bound to the calling thread's looper.
     */
    private void showAdsLoadingDialog() {
        if (baseActivity == null || baseActivity.isFinishing()) {
            return;
        }
        baseActivity.runOnUiThread(() -> {
            try {
                // Any earlier dialog is dismissed first, so at most one is tracked in
                // loadingDialog.
                hideLoadingDialog();
                loadingDialog = new LoadingDialogFragment();
                loadingDialog.show(baseActivity.getSupportFragmentManager(), "");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            showPopup();
        }, 1200);
    }

    /**
     * Dismisses only a dialog that is still added; exceptions are printed rather than thrown, for
     * example when state has already been saved.
     */
    private void hideLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isAdded()) {
                loadingDialog.dissmissDialog();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the interstitial matching the current typePopup, and only if it is loaded and the
     * device is online; otherwise it does nothing and starts no load.
     */
    private void showPopup() {
        if (EmptyUtils.isEmpty(typePopup)) {
            return;
        }
        if (!NetworkUtils.isOnline(baseActivity)) {
            return;
        }
        if (typePopup.equals(TYPE_FACEBOOK)) {
            if (interstitialAdFacebook != null && interstitialAdFacebook.isAdLoaded()) {
                interstitialAdFacebook.show();
            }
        } else {
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    /**
     * Callers poll this; it shows at most one popup per timer tick. The flag is cleared even when
     * no ad was loaded, so the next chance waits for the next tick.
     */
    public void displayPopupByTimeTask() {
        if (isFinishTimeConfig) {
            showPopup();
            isFinishTimeConfig = false;
        }
    }

    public void displayClosePopup(MainActivity mainActivity) {
        showExitAppDialog();
    }

    /**
     * Uses the fragment manager of the activity stored by initAds, so initAds must have run with a
     * non-null activity.
     */
    private void showExitAppDialog() {
        ExitAppDialogFragment dialogFragment = new ExitAppDialogFragment();
        dialogFragment.show(baseActivity.getSupportFragmentManager(), "");
    }

    /**
     * Does nothing without an activity or when it is already finishing.
     */
    private void finishApp() {
        if (baseActivity != null && !baseActivity.isFinishing()) {
            baseActivity.finish();
        }
    }

    /**
     * Delay and period are configured in seconds. For example, 30 and 60 raise the flag at 30 s,
     * 90 s, 150 s and so on. A period of 0 or less, which Timer rejects, raises it once. Timer
     * rejects a negative delay. The product is computed in int, so values above 2147483 seconds
     * overflow.
     */
    private void initTimer() {
        // Only one schedule exists at a time; calling initAds again keeps the running timer and
        // its original timing.
        if (task != null) {
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                isFinishTimeConfig = true;
            }
        };

        timer = new Timer();
        if (configResponse.config.offsetTimeShowPopup > 0)
            timer.scheduleAtFixedRate(task, configResponse.config.timeStartShowPopup * 1000, configResponse.config.offsetTimeShowPopup * 1000);
        else
            timer.schedule(task, configResponse.config.timeStartShowPopup * 1000);
    }

    /**
     * Cancels and clears both task and timer so initTimer can schedule again. It also drops the
     * shared instance, so the next getIntance returns a fresh object with default state.
     */
    public void stopTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        adsUtils = null;
        System.gc();
    }

}
