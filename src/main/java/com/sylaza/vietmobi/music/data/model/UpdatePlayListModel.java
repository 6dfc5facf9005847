package com.sylaza.vietmobi.music.data.model;

/**
 * EventBus event posted (sticky) after songs were added to a playlist.
 */
public class UpdatePlayListModel {
}
