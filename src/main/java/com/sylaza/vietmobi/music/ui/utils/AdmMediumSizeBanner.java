/*
 * Lazily created singleton that loads one medium-rectangle banner, trying the ad networks listed
 * in the stored config in order. The public initAds resets the chain. The private initAds moves
 * positionBanner to the next entry, and settingAdsBanner picks that entry's unit key and loads it
 * through either an AdMob or a Facebook view. A failed load moves on to the next entry until the
 * list runs out. Callers read isLoaded and typeBanner to choose which view getter to show. Because
 * the instance is shared, each initAds call replaces the activity reference and the views.
 */
package com.sylaza.vietmobi.music.ui.utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;

public class AdmMediumSizeBanner {
    public static final String TYPE_ADMOB = "admob";
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_RIXCHADX = "richadx";
    private static AdmMediumSizeBanner adsUtils;
    private BaseActivity baseActivity;
    private ConfigResponse configResponse;
    private AdView mAdViewBannerAdmob;
    private com.facebook.ads.AdView mAdviewBannerFaceboook;
    private boolean isLoaded;
    /**
     * -1 means no entry has been tried yet; the first advance makes it 0.
     */
    private int positionBanner = -1;
    private String typeBanner = "";
    private String keyBannerAds = "";

    public static AdmMediumSizeBanner getIntance() {
        // Locking on the class keeps two threads from creating two instances.
        synchronized (AdmMediumSizeBanner.class) {
            if (adsUtils == null) {
                adsUtils = new AdmMediumSizeBanner();
            }
            return adsUtils;
        }
    }


    /**
     * Does nothing for a null activity, a missing stored config or no network. Otherwise
     * positionBanner is reset so the chain restarts at the first entry, and the banner counts as
     * not loaded until one of its views loads.
     */
    public void initAds(BaseActivity baseActivity) {
        if (baseActivity == null) return;
        this.baseActivity = baseActivity;
        configResponse = SharedPreferencesUtils.getConfigResponse(baseActivity);
        if (configResponse == null) return;
        if (NetworkUtils.isOnline(baseActivity)) {
            positionBanner = -1;
            isLoaded = false;
            String appId = configResponse.keyAppId(TYPE_ADMOB);
            if (appId != null && !appId.isEmpty())
                MobileAds.initialize(baseActivity, appId);

            initAds();
        }
    }

    public AdView getmAdViewBannerAdmob() {
        return mAdViewBannerAdmob;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public com.facebook.ads.AdView getmAdviewBannerFaceboook() {
        return mAdviewBannerFaceboook;
    }

    public String getTypeBanner() {
        return typeBanner;
    }

    private void initAds() {
        // Example with three entries: each call moves the position -1→0, 0→1, 1→2, and at 2 the
        // check 2 < 2 fails, so the chain stops. With an empty list the bound is -1, so nothing is
        // ever loaded.
        if (positionBanner < configResponse.ads.size() - 1) {
            positionBanner += 1;
            typeBanner = configResponse.getType(positionBanner);
            // An empty type ends the chain here without trying later entries.
            if (EmptyUtils.isEmpty(typeBanner)) return;
            // A fresh AdMob view is created for every entry, facebook entries included.
            mAdViewBannerAdmob = new AdView(baseActivity);
            mAdViewBannerAdmob.setAdSize(AdSize.MEDIUM_RECTANGLE);
            settingAdsBanner(typeBanner);
        }

    }


    private void settingAdsBanner(String type) {

        if (EmptyUtils.isEmpty(type)) return;

        // A zero flag stops all loading, so isLoaded stays false.
        if (configResponse.config.showBannerAds == 0) return;
        // A type matching no case keeps the previous keyBannerAds value and loads it through the
        // AdMob view below.
        switch (type) {
            case TYPE_ADMOB:
                keyBannerAds = configResponse.getKeyBanner(TYPE_ADMOB);
                break;
            case TYPE_RIXCHADX:
                keyBannerAds = configResponse.getKeyBanner(TYPE_RIXCHADX);
                break;
            case TYPE_FACEBOOK:
                String keyBannerFB = configResponse.getKeyBanner(TYPE_FACEBOOK);
                if (keyBannerFB != null && !keyBannerFB.isEmpty()) {
                    mAdviewBannerFaceboook = new com.facebook.ads.AdView(baseActivity, keyBannerFB, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                    AdSettings.addTestDevice("d6d06cf6-caf1-4588-b01f-24dd28ea2a6f");
                } else {
                    // Without a key there is no view to load; the next entry is tried, as after a
                    // failed load.
                    initAds();
                    return;
                }
                break;
        }

        // The admob and richadx types both load through the AdMob view using their own unit key; an
        // empty key fails to load there, which moves on to the next entry.
        // The facebook type goes to the else branch.
        if (!type.equals(TYPE_FACEBOOK)) {
            mAdViewBannerAdmob.setAdUnitId(keyBannerAds);

            AdRequest adRequest = new AdRequest.Builder().build();

            // The network is checked again because this path also runs later from failure
            // callbacks.
            if (NetworkUtils.isOnline(baseActivity))
                mAdViewBannerAdmob.loadAd(adRequest);

            mAdViewBannerAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // After a failure on the last entry nothing more is tried, and isLoaded stays
                    // false.
                    if (positionBanner < configResponse.ads.size() - 1) {
                        initAds();
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    // A load that finishes after the activity has started finishing is not
                    // recorded as loaded.
                    if (baseActivity.isFinishing()) return;
                    isLoaded = true;
                }


                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                }
            });
        } else {
            // Here the listener is attached before loading starts, so an early error still
            // advances the chain.
            mAdviewBannerFaceboook.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (positionBanner < configResponse.ads.size() - 1) {
                        initAds();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (baseActivity.isFinishing()) return;
                    isLoaded = true;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // When offline, no load is started and no callback fires, so the chain stops at this
            // entry.
            if (NetworkUtils.isOnline(baseActivity)) {
                mAdviewBannerFaceboook.loadAd();
                AdSettings.addTestDevice("d6d06cf6-caf1-4588-b01f-24dd28ea2a6f");
            }
        }
    }
}
