package com.sylaza.vietmobi.music.data.remote.response;

/**
 * Data of a push message, filled by Gson from its data map; a key the push lacks leaves its field
 * null.
 */
public class NotificationResponse {
    /** "notify", "statistical" or "ads". */
    public String pushType;
    public String subtitle;
    public String message;
    /** "0" attaches the default sound. */
    public String sound;
    public String pushId;
}
