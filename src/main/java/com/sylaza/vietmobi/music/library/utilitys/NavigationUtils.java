/*
 * Moves the user between screens of the music app in two ways. Fragment transactions push a detail
 * fragment onto a back stack: either over the activity's current content in
 * R.id.fragment_container, or into a parent fragment's R.id.fl_detail container. Intents start
 * activities, often MainActivity, with an action string and extras for it to route on. The album,
 * artist, genre and fragment-playlist calls first trigger AdmUtils' timed popup. Each method
 * stands alone with no shared state, and one extra helper maps a now-playing style key to an
 * index.
 */
package com.sylaza.vietmobi.music.library.utilitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.NowPlayingActivity;
import com.sylaza.vietmobi.music.library.activities.PlaylistDetailActivity;
import com.sylaza.vietmobi.music.library.activities.SettingsActivity;
import com.sylaza.vietmobi.music.library.fragments.AlbumDetailFragment;
import com.sylaza.vietmobi.music.library.fragments.ArtistDetailFragment;
import com.sylaza.vietmobi.music.library.fragments.GenreDetailFragment;
import com.sylaza.vietmobi.music.library.fragments.PlaylistDetailFragment;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import java.util.ArrayList;

public class NavigationUtils {
    /**
     * Casts the activity to AppCompatActivity, so any other Activity subclass throws
     * ClassCastException. The fragment now shown in the container is hidden, not replaced, so it
     * keeps its view and state. Popping the back stack undoes both the hide and the add, which
     * shows it again. The four animations are enter, exit, pop-enter and pop-exit, so going back
     * fades as well.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void navigateToAlbum(Activity activity, long albumId, Pair<View, String> transitionViews) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(albumId, false, null);
        transaction.hide(((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(null).commit();
    }

    /**
     * Only builds the Intent and does not start it. SettingsActivity is expected to read the
     * action and the "style_selector_what" extra to choose what to show.
     */
    public static Intent getNavigateToStyleSelectorIntent(Activity activity, String what) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.setAction("settings_style_selector");
        intent.putExtra("style_selector_what", what);
        return intent;
    }

    /**
     * Same hide-then-add pattern as navigateToAlbum, but with an artist detail fragment.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void navigateToArtist(Activity activity, long artistId, Pair<View, String> transitionViews) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        ArtistDetailFragment fragment = ArtistDetailFragment.newInstance(artistId, false, null);
        transaction.hide(((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(null).commit();
    }

    /**
     * The genre name is handed to the fragment along with the id, so the fragment gets both from
     * its caller.
     */
    public static void navigateToGenreDetail(Activity activity, long genreId, String genreName) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        GenreDetailFragment fragment = GenreDetailFragment.newInstance(genreId, genreName);
        transaction.hide(((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(null).commit();
    }

    /**
     * Does not open the artist itself. It restarts MainActivity with an action and an "artist_id"
     * extra, leaving MainActivity to show the detail.
     */
    public static void goToArtist(Context context, long artistId) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("NAVIGATE_ARTIST_ACTION");
        intent.putExtra("artist_id", artistId);
        context.startActivity(intent);
    }

    /**
     * Nests the detail inside the parent fragment's child manager, in R.id.fl_detail. Nothing is
     * hidden, so the new fragment is added on top of whatever fl_detail already holds, and back
     * removes it again.
     */
    public static void goToArtistDetail(BaseFragment parent, long artistId) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        ArtistDetailFragment fragment = ArtistDetailFragment.newInstance(artistId, false, null);
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        transaction.add(R.id.fl_detail, fragment);
        transaction.addToBackStack(null).commit();
    }

    /**
     * Album counterpart of goToArtist, routed through MainActivity with an "album_id" extra.
     */
    public static void goToAlbum(Context context, long albumId) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("NAVIGATE_ALBUM_ACTION");
        intent.putExtra("album_id", albumId);
        context.startActivity(intent);
    }

    public static void goToAlbumDetail(BaseFragment parent, long albumId) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(albumId, false, null);
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        // The fragment is tagged with its class name, so it can later be looked up with
        // findFragmentByTag.
        transaction.add(R.id.fl_detail, fragment, fragment.getClass().getName());
        transaction.addToBackStack(null).commit();
    }

    /**
     * The argument keys match the Intent extras used by navigateToPlaylistDetail. Here the action
     * is fixed to "navigate_playlist" and the foreground colour to 0.
     */
    public static void goToPlayListDetail(BaseFragment parent, long playlistId, long albumId, String playlistName) {
        AdmUtils.getIntance().displayPopupByTimeTask();
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        PlaylistDetailFragment fragment = PlaylistDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putLong("playlist_id", playlistId);
        bundle.putString("ACTION_PLAYLIST", "navigate_playlist");
        bundle.putInt("foreground_color", 0);
        bundle.putLong("album_id", albumId);
        bundle.putString("playlist_name", playlistName);
        fragment.setArguments(bundle);
        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
        transaction.add(R.id.fl_detail, fragment, fragment.getClass().getName());
        // commitAllowingStateLoss does not throw IllegalStateException when the host state is
        // already saved. The trade-off is that this transaction can be lost if the state is later
        // restored.
        transaction.addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Lyrics are opened by MainActivity when it reads the "navigate_lyrics" action.
     */
    public static void goToLyrics(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("navigate_lyrics");
        context.startActivity(intent);
    }

    /**
     * Starts NowPlayingActivity directly, unlike getNowPlayingIntent, which goes through
     * MainActivity.
     */
    public static void navigateToNowplaying(Activity activity, boolean withAnimations) {
        activity.startActivity(new Intent(activity, NowPlayingActivity.class));
    }

    /**
     * Returns the Intent without starting it, for callers that need the Intent object itself.
     */
    public static Intent getNowPlayingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("navigate_nowplaying");
        return intent;
    }

    /**
     * Request code 111 sends the result to the calling activity's onActivityResult.
     * "activity_transition" is true whenever transition views are given, even before Lollipop,
     * where no scene transition runs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void navigateToPlaylistDetail(Activity activity, String action, long albumId, String playlistName, int foregroundColor, long playlistId, ArrayList<Pair> transitionViews) {
        Intent intent = new Intent(activity, PlaylistDetailActivity.class);
        intent.setAction(action);
        intent.putExtra("playlist_id", playlistId);
        intent.putExtra("foreground_color", foregroundColor);
        intent.putExtra("album_id", albumId);
        intent.putExtra("playlist_name", playlistName);
        intent.putExtra("activity_transition", transitionViews != null);
        if((transitionViews == null) || (!MusicMp3Utils.isLollipop())) {
            activity.startActivityForResult(intent, 111);
        }
        else {
            // Uses the first three entries of the list as shared elements, so the list must hold
            // at least three pairs. Fewer throws IndexOutOfBoundsException.
            activity.startActivityForResult(intent, 111, ActivityOptions.makeSceneTransitionAnimation(activity, transitionViews.get(0), transitionViews.get(1), transitionViews.get(2)).toBundle());
        }
    }

    /**
     * Request code 666 identifies the equalizer result. If no app handles the effects Intent, the
     * ActivityNotFoundException is turned into a short toast instead of a crash.
     */
    public static void navigateToEqualizer(Activity activity) {
        try {
            activity.startActivityForResult(MusicMp3Utils.createEffectsIntent(), 666);
        }
        catch(ActivityNotFoundException e) {
            Toast.makeText(activity, "Equalizer not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The mapping is shifted by one: "timber1" through "timber6" give 0 through 5, and "timber0"
     * gives 6. For example, "timber3" returns 2. A null key throws NullPointerException in the
     * string switch.
     */
    public static int getIntForCurrentNowplaying(String nowPlaying) {
        switch(nowPlaying) {
            case "timber0": {
                return 6;
            }
            case "timber1": {
                return 0;
            }
            case "timber2": {
                return 1;
            }
            case "timber3": {
                return 2;
            }
            case "timber4": {
                return 3;
            }
            case "timber5": {
                return 4;
            }
            case "timber6": {
                return 5;
            }
        }

        // Any other key falls back to 2, the same index as "timber3".
        return 2;
    }
}
