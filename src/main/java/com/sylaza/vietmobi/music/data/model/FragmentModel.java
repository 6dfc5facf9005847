package com.sylaza.vietmobi.music.data.model;

/**
 * EventBus event posted (sticky) when the playlist detail screen asks to go back.
 */
public class FragmentModel {
}
