/*
 * Connects the Android data binding library to this app's 27 layouts. Given a layout resource id
 * and an inflated root view, it picks and constructs the matching binding class. Given a root
 * view's tag string, it returns the layout resource id. Resource ids are first translated through
 * a sparse table into small local numbers 1 to 27, which drive a switch, and each case checks the
 * view's tag before constructing anything. A second table maps the same tag strings back to
 * resource ids, and a one-entry table names binding variable ids. Adding a layout means changing
 * the constants, both tables and the switch together.
 */
package com.sylaza.vietmobi.music;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sylaza.vietmobi.music.databinding.ActivityMainBindingImpl;
import com.sylaza.vietmobi.music.databinding.ActivityNowplayingBindingImpl;
import com.sylaza.vietmobi.music.databinding.ActivityPlaylistDetailBindingImpl;
import com.sylaza.vietmobi.music.databinding.ActivitySplashBindingImpl;
import com.sylaza.vietmobi.music.databinding.CustomTablayoutBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentActionBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentAlbumDetailBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentArtistDetailBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentArtistMusicBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentExitDialogBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentFoldersBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentGenreBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentGenreDetailBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentListMusicBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentLoadingDialogBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentMainBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentMenuDrawerBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentPlayControlMusicBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentPlayListNewsBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentPlayMusicBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentPlaybackControlsBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentPlaylistDetailBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentRecyclerviewBindingImpl;
import com.sylaza.vietmobi.music.databinding.FragmentSearchBindingImpl;
import com.sylaza.vietmobi.music.databinding.ItemMenuDrawerBindingImpl;
import com.sylaza.vietmobi.music.databinding.LayoutCustomToolbarBindingImpl;
import com.sylaza.vietmobi.music.databinding.NavHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as this module's mapper for the data binding library. It keeps no instance state: every
 * method reads only the static tables below, so one instance can answer any number of calls.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and are unique. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a key that was never put, and getDataBinder treats any value
   * not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYNOWPLAYING = 2;
  private static final int LAYOUT_ACTIVITYPLAYLISTDETAIL = 3;
  private static final int LAYOUT_ACTIVITYSPLASH = 4;
  private static final int LAYOUT_CUSTOMTABLAYOUT = 5;
  private static final int LAYOUT_FRAGMENTACTION = 6;
  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 7;
  private static final int LAYOUT_FRAGMENTARTISTDETAIL = 8;
  private static final int LAYOUT_FRAGMENTARTISTMUSIC = 9;
  private static final int LAYOUT_FRAGMENTEXITDIALOG = 10;
  private static final int LAYOUT_FRAGMENTFOLDERS = 11;
  private static final int LAYOUT_FRAGMENTGENRE = 12;
  private static final int LAYOUT_FRAGMENTGENREDETAIL = 13;
  private static final int LAYOUT_FRAGMENTLISTMUSIC = 14;
  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 15;
  private static final int LAYOUT_FRAGMENTMAIN = 16;
  private static final int LAYOUT_FRAGMENTMENUDRAWER = 17;
  private static final int LAYOUT_FRAGMENTPLAYCONTROLMUSIC = 18;
  private static final int LAYOUT_FRAGMENTPLAYLISTNEWS = 19;
  private static final int LAYOUT_FRAGMENTPLAYMUSIC = 20;
  private static final int LAYOUT_FRAGMENTPLAYBACKCONTROLS = 21;
  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 22;
  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 23;
  private static final int LAYOUT_FRAGMENTSEARCH = 24;
  private static final int LAYOUT_ITEMMENUDRAWER = 25;
  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR = 26;
  private static final int LAYOUT_NAVHEADER = 27;
  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 27 equals the number of entries put in the static block.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(27);
  static {
    // Each put pairs one layout's resource id with its constant. A layout missing here makes
    // getDataBinder return null for it, even if the switch has a case for its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.activity_nowplaying, LAYOUT_ACTIVITYNOWPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.activity_playlist_detail, LAYOUT_ACTIVITYPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.custom_tablayout, LAYOUT_CUSTOMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_action, LAYOUT_FRAGMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_artist_detail, LAYOUT_FRAGMENTARTISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_artist_music, LAYOUT_FRAGMENTARTISTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_exit_dialog, LAYOUT_FRAGMENTEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_folders, LAYOUT_FRAGMENTFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_genre, LAYOUT_FRAGMENTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_genre_detail, LAYOUT_FRAGMENTGENREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_list_music, LAYOUT_FRAGMENTLISTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_menu_drawer, LAYOUT_FRAGMENTMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_play_control_music, LAYOUT_FRAGMENTPLAYCONTROLMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_play_list_news, LAYOUT_FRAGMENTPLAYLISTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_play_music, LAYOUT_FRAGMENTPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_playback_controls, LAYOUT_FRAGMENTPLAYBACKCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.item_menu_drawer, LAYOUT_ITEMMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.layout_custom_toolbar, LAYOUT_LAYOUTCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylaza.vietmobi.music.R.layout.nav_header, LAYOUT_NAVHEADER);
  }
  /**
   * Builds the binding for a single inflated root view. The resource id is translated to a local
   * number, and a result of 0 skips everything and yields null. For a known layout the root's tag
   * must be present and must equal the expected tag string; otherwise an exception is thrown
   * instead of returning a binding. Example: R.layout.fragment_search maps to 24, so a root tagged
   * "layout/fragment_search_0" yields a new FragmentSearchBindingImpl, while a root tagged
   * "layout/fragment_main_0" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, which is how unknown
    // layouts reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails the same way for every
      // known layout.
      final Object tag = view.getTag();
      // A null tag on a known layout throws a RuntimeException rather than returning null, so this
      // case cannot be mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests the tag object with equals. A tag that is not a String, or a String with a
      // different suffix than _0, ends in that case's IllegalArgumentException. Cases never fall
      // into one another because every path inside them returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // This string must match the key registered in InnerLayoutIdLookup for the same layout,
          // since getLayoutId turns this same string back into the resource id.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which shows which layout's root was passed in
          // instead.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOWPLAYING: {
          if ("layout/activity_nowplaying_0".equals(tag)) {
            return new ActivityNowplayingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nowplaying is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLISTDETAIL: {
          if ("layout/activity_playlist_detail_0".equals(tag)) {
            return new ActivityPlaylistDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABLAYOUT: {
          if ("layout/custom_tablayout_0".equals(tag)) {
            return new CustomTablayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_tablayout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTION: {
          if ("layout/fragment_action_0".equals(tag)) {
            return new FragmentActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTDETAIL: {
          if ("layout/fragment_artist_detail_0".equals(tag)) {
            return new FragmentArtistDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTMUSIC: {
          if ("layout/fragment_artist_music_0".equals(tag)) {
            return new FragmentArtistMusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITDIALOG: {
          if ("layout/fragment_exit_dialog_0".equals(tag)) {
            return new FragmentExitDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERS: {
          if ("layout/fragment_folders_0".equals(tag)) {
            return new FragmentFoldersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRE: {
          if ("layout/fragment_genre_0".equals(tag)) {
            return new FragmentGenreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENREDETAIL: {
          if ("layout/fragment_genre_detail_0".equals(tag)) {
            return new FragmentGenreDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTMUSIC: {
          if ("layout/fragment_list_music_0".equals(tag)) {
            return new FragmentListMusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            return new FragmentLoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUDRAWER: {
          if ("layout/fragment_menu_drawer_0".equals(tag)) {
            return new FragmentMenuDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYCONTROLMUSIC: {
          if ("layout/fragment_play_control_music_0".equals(tag)) {
            return new FragmentPlayControlMusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_control_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTNEWS: {
          if ("layout/fragment_play_list_news_0".equals(tag)) {
            return new FragmentPlayListNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYMUSIC: {
          if ("layout/fragment_play_music_0".equals(tag)) {
            return new FragmentPlayMusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACKCONTROLS: {
          if ("layout/fragment_playback_controls_0".equals(tag)) {
            return new FragmentPlaybackControlsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWER: {
          if ("layout/item_menu_drawer_0".equals(tag)) {
            return new ItemMenuDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR: {
          if ("layout/layout_custom_toolbar_0".equals(tag)) {
            return new LayoutCustomToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toolbar is invalid. Received: " + tag);
        }
        // This is the highest local number, 27. A new layout would take 28 and needs a constant, a
        // put in both lookup tables, a case here and an import of its binding class.
        case  LAYOUT_NAVHEADER: {
          if ("layout/nav_header_0".equals(tag)) {
            return new NavHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. That table holds only the
    // numbers 1 to 27, each of which has a case that returns or throws.
    return null;
  }
  /**
   * Overload for a layout whose root is several views. A null or empty array returns null at once,
   * before views[0] would be read. For a known layout, a null tag on the first view throws
   * RuntimeException. There is no switch here, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining array elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Reverse lookup from a root tag string to the layout resource id. A null tag returns 0 without
   * touching the map. An unknown tag also returns 0, because HashMap.get yields null, which is
   * turned into 0 instead of being unboxed. Example: "layout/nav_header_0" gives
   * R.layout.nav_header, while "layout/nav_header_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is filled on
    // the first call to this method rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * Returns the name of a binding variable id. Only id 0 is registered, as "_all", so any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  /**
   * Returns a new one-element list on each call. It holds the base adapters mapper from the data
   * binding library, declared as the single mapper this module depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Holds binding variable names. As a nested holder class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
    }
  }
  /**
   * Maps each of the 27 tag strings back to its resource id. Its keys are the same strings the
   * switch in getDataBinder compares against, so changing one without the other makes getLayoutId
   * and getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);
    static {
      // Worked entry: this tag resolves to R.layout.activity_main. INTERNAL_LAYOUT_ID_LOOKUP maps
      // that id to 1, and case 1 expects this exact tag.
      sKeys.put("layout/activity_main_0", com.sylaza.vietmobi.music.R.layout.activity_main);
      sKeys.put("layout/activity_nowplaying_0", com.sylaza.vietmobi.music.R.layout.activity_nowplaying);
      sKeys.put("layout/activity_playlist_detail_0", com.sylaza.vietmobi.music.R.layout.activity_playlist_detail);
      sKeys.put("layout/activity_splash_0", com.sylaza.vietmobi.music.R.layout.activity_splash);
      sKeys.put("layout/custom_tablayout_0", com.sylaza.vietmobi.music.R.layout.custom_tablayout);
      sKeys.put("layout/fragment_action_0", com.sylaza.vietmobi.music.R.layout.fragment_action);
      sKeys.put("layout/fragment_album_detail_0", com.sylaza.vietmobi.music.R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_artist_detail_0", com.sylaza.vietmobi.music.R.layout.fragment_artist_detail);
      sKeys.put("layout/fragment_artist_music_0", com.sylaza.vietmobi.music.R.layout.fragment_artist_music);
      sKeys.put("layout/fragment_exit_dialog_0", com.sylaza.vietmobi.music.R.layout.fragment_exit_dialog);
      sKeys.put("layout/fragment_folders_0", com.sylaza.vietmobi.music.R.layout.fragment_folders);
      sKeys.put("layout/fragment_genre_0", com.sylaza.vietmobi.music.R.layout.fragment_genre);
      sKeys.put("layout/fragment_genre_detail_0", com.sylaza.vietmobi.music.R.layout.fragment_genre_detail);
      sKeys.put("layout/fragment_list_music_0", com.sylaza.vietmobi.music.R.layout.fragment_list_music);
      sKeys.put("layout/fragment_loading_dialog_0", com.sylaza.vietmobi.music.R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_main_0", com.sylaza.vietmobi.music.R.layout.fragment_main);
      sKeys.put("layout/fragment_menu_drawer_0", com.sylaza.vietmobi.music.R.layout.fragment_menu_drawer);
      sKeys.put("layout/fragment_play_control_music_0", com.sylaza.vietmobi.music.R.layout.fragment_play_control_music);
      sKeys.put("layout/fragment_play_list_news_0", com.sylaza.vietmobi.music.R.layout.fragment_play_list_news);
      sKeys.put("layout/fragment_play_music_0", com.sylaza.vietmobi.music.R.layout.fragment_play_music);
      sKeys.put("layout/fragment_playback_controls_0", com.sylaza.vietmobi.music.R.layout.fragment_playback_controls);
      sKeys.put("layout/fragment_playlist_detail_0", com.sylaza.vietmobi.music.R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_recyclerview_0", com.sylaza.vietmobi.music.R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_search_0", com.sylaza.vietmobi.music.R.layout.fragment_search);
      sKeys.put("layout/item_menu_drawer_0", com.sylaza.vietmobi.music.R.layout.item_menu_drawer);
      sKeys.put("layout/layout_custom_toolbar_0", com.sylaza.vietmobi.music.R.layout.layout_custom_toolbar);
      // HashMap.put overwrites silently, so each tag string must appear only once or an earlier
      // layout's id would be lost.
      sKeys.put("layout/nav_header_0", com.sylaza.vietmobi.music.R.layout.nav_header);
    }
  }
}
