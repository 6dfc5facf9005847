package com.sylaza.vietmobi.music.data.remote.response;

/**
 * Answer of the country lookup (ipinfo-style JSON); only the two-letter country code is read.
 */
public class InfoResponse {
    public String country;
}
