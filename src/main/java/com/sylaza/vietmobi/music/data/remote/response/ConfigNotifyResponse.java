package com.sylaza.vietmobi.music.data.remote.response;

import com.sylaza.vietmobi.music.data.model.Notify;

/**
 * Reminder config from the config server: {"notify": {"time": "8,20", "message": "..."}}.
 */
public class ConfigNotifyResponse {
    public Notify notify;
}
