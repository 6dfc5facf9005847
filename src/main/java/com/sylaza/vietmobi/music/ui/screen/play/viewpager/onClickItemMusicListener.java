/*
 * A callback with no arguments that the pager adapter passes to the list page when it creates it.
 */
package com.sylaza.vietmobi.music.ui.screen.play.viewpager;

public interface onClickItemMusicListener {
    void onClickItem();
}
