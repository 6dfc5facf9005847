package com.sylaza.vietmobi.music.library.utilitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * User settings kept in the default preferences: list sort orders and the start page.
 */
public class PreferencesUtility {

    private static final String SONG_SORT_ORDER = "song_sort_order";
    private static final String ARTIST_SORT_ORDER = "artist_sort_order";
    private static final String LAST_OPENED_AS_START_PAGE = "last_opened_as_start_page";
    private static final String START_PAGE_INDEX = "start_page_index";

    private static PreferencesUtility sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferencesUtility(Context context) {
        mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The instance of the application of context (made again when the application changes).
     */
    public static synchronized PreferencesUtility getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new PreferencesUtility(application);
        }
        return sInstance;
    }

    /**
     * MediaStore order-by of the song list, e.g. "title_key DESC".
     */
    public void setSongSortOrder(String value) {
        mPreferences.edit().putString(SONG_SORT_ORDER, value).apply();
    }

    public String getSongSortOrder() {
        return mPreferences.getString(SONG_SORT_ORDER, "title_key");
    }

    /**
     * MediaStore order-by of the artist list, e.g. "number_of_tracks DESC".
     */
    public void setArtistSortOrder(String value) {
        mPreferences.edit().putString(ARTIST_SORT_ORDER, value).apply();
    }

    public String getArtistSortOrder() {
        return mPreferences.getString(ARTIST_SORT_ORDER, "artist_key");
    }

    /**
     * Whether the app opens on the last opened page instead of the start page index.
     */
    public void setLastOpenedAsStartPagePreference(boolean value) {
        mPreferences.edit().putBoolean(LAST_OPENED_AS_START_PAGE, value).apply();
    }

    public void setStartPageIndex(int index) {
        mPreferences.edit().putInt(START_PAGE_INDEX, index).apply();
    }

    public int getStartPageIndex() {
        return mPreferences.getInt(START_PAGE_INDEX, 0);
    }

    /**
     * Stores every boolean of data (e.g. "xtrack") under its own key.
     */
    public void updateService(Bundle data) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        editor.apply();
    }
}
