package com.sylaza.vietmobi.music.data.remote.response;

import java.util.List;

/**
 * App config from the config server: the ad networks to try, in order, with their keys, the ad
 * timing and the more-apps link. For example
 * {"ads": [{"type": "admob", "keys": {"appId": "...", "banner": "...", "popup": "..."}}],
 * "config": {"showBannerAds": 1, "timeStartShowPopup": 30, "offsetTimeShowPopup": 60, "open": 1},
 * "linkMoreApps": "https://..."}.
 */
public class ConfigResponse {
    public List<Ads> ads;
    public Config config;
    public String linkMoreApps;

    /** One ad network entry: "admob", "richadx" or "facebook", with its keys. */
    public static class Ads {
        public String type;
        public Keys keys;
    }

    public static class Keys {
        public String appId;
        public String banner;
        public String popup;
    }

    public static class Config {
        /** 0 turns banners off. */
        public int showBannerAds;
        /** Seconds before the first timed popup. */
        public int timeStartShowPopup;
        /** Seconds between timed popups. */
        public int offsetTimeShowPopup;
        /** 1 shows the first loaded popup when the app opens. */
        public int open;
    }

    /** The app id of the first entry of the given type, or null. */
    public String keyAppId(String type) {
        Keys keys = getKeys(type);
        return keys == null ? null : keys.appId;
    }

    public String getType(int position) {
        return ads.get(position).type;
    }

    /** The banner key of the first entry of the given type, or null. */
    public String getKeyBanner(String type) {
        Keys keys = getKeys(type);
        return keys == null ? null : keys.banner;
    }

    /** The popup key of the first entry of the given type, or null. */
    public String getKeyPopup(String type) {
        Keys keys = getKeys(type);
        return keys == null ? null : keys.popup;
    }

    public boolean isOpen() {
        return config != null && config.open == 1;
    }

    private Keys getKeys(String type) {
        if (ads == null || type == null) return null;
        for (Ads entry : ads) {
            if (type.equals(entry.type)) return entry.keys;
        }
        return null;
    }
}
