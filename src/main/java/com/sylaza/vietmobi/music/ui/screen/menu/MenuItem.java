/*
 * Holds a drawer entry's id, icon resource and title, and builds the six drawer entries once into
 * a static list that every caller shares.
 */
package com.sylaza.vietmobi.music.ui.screen.menu;

import android.content.Context;

import com.sylaza.vietmobi.music.R;

import java.util.ArrayList;

public class MenuItem {
    public String title;
    public int id;
    public int icon;
    /**
     * Filled on the first call that has a non-null context and never cleared, so the titles keep
     * the strings resolved from that first context.
     */
    private static ArrayList<MenuItem> list = new ArrayList<>();

    public MenuItem(int id, int icon, String title) {
        this.title = title;
        this.id = id;
        this.icon = icon;
    }

    public static ArrayList<MenuItem> drawerItemList(Context context) {
        // If the first call has a null context, nothing is added and the empty list is returned; a
        // later call with a context fills it.
        if (list.isEmpty() && context != null) {
            list.add(new MenuItem(0, R.drawable.library_music, context.getString(R.string.text_timer)));
            list.add(new MenuItem(1, R.drawable.ic_rate, context.getString(R.string.text_rate)));
            list.add(new MenuItem(2, R.drawable.ic_folder, context.getString(R.string.text_folder)));
            list.add(new MenuItem(3, R.drawable.ic_share_logo, context.getString(R.string.text_share)));
            list.add(new MenuItem(4, R.drawable.ic_more_apps, context.getString(R.string.text_more_apps)));
            list.add(new MenuItem(5, R.drawable.ic_privacypolicy, context.getString(R.string.text_privacy_policy)));
        }
        return list;
    }
}
