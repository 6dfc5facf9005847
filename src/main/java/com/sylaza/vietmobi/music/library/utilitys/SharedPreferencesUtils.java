package com.sylaza.vietmobi.music.library.utilitys;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;

/**
 * Keeps objects in preferences as Gson JSON, one key per object.
 */
public class SharedPreferencesUtils {

    private static final String PREFS_NAME = "music_player_data";
    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value as JSON under key, replacing what was there.
     */
    public static void put(Context context, String key, Object value) {
        preferences(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * The object stored under key, read back as type; null when nothing is stored.
     */
    public static <T> T get(Context context, String key, Class<T> type) {
        String json = preferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static void saveConfigResponse(Context context, ConfigResponse configResponse) {
        put(context, ConfigResponse.class.getName(), configResponse);
    }

    public static ConfigResponse getConfigResponse(Context context) {
        return get(context, ConfigResponse.class.getName(), ConfigResponse.class);
    }
}
