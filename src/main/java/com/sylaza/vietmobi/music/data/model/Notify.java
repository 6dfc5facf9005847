package com.sylaza.vietmobi.music.data.model;

import java.io.Serializable;

/**
 * Daily reminder config: the hours to remind at, comma-separated (e.g. "8,20"), and the text to
 * show.
 */
public class Notify implements Serializable {
    private static final long serialVersionUID = 1L;

    public String time;
    public String message;
}
