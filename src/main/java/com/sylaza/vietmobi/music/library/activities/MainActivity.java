/*
 * Runs the music library's main screen: a drawer menu fragment in nav_view, one content fragment
 * in fragment_container that the navigation runnables swap, and quick controls below it. initView
 * maps launch intent actions to those runnables, sets up the drawer and checks storage permission.
 * Once storage access is granted, loadEverything opens the screen named by the action, or the
 * library when the action is unknown. initData starts a remote chain: cached or freshly fetched
 * location info feeds a config request whose success starts the ads, alongside a notification
 * config fetch and a Firebase token registration. The drawer listener and initMainFragment share
 * the runnable field as the pending navigation target, which a delayed handler reads later.
 */
package com.sylaza.vietmobi.music.library.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sylaza.vietmobi.MainApplication;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.data.model.Notify;
import com.sylaza.vietmobi.music.data.remote.api.BaseObserver;
import com.sylaza.vietmobi.music.data.remote.api.ConfigApi;
import com.sylaza.vietmobi.music.data.remote.response.ConfigNotifyResponse;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;
import com.sylaza.vietmobi.music.data.remote.response.InfoResponse;
import com.sylaza.vietmobi.music.databinding.ActivityMainBinding;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.activities.alarm.AlarmUtils;
import com.sylaza.vietmobi.music.library.fragments.AlbumDetailFragment;
import com.sylaza.vietmobi.music.library.fragments.ArtistDetailFragment;
import com.sylaza.vietmobi.music.library.fragments.MainFragment;
import com.sylaza.vietmobi.music.library.fragments.PlaylistFragment;
import com.sylaza.vietmobi.music.library.fragments.QueueFragment;
import com.sylaza.vietmobi.music.library.fragments.folder.DetailsFragment;
import com.sylaza.vietmobi.music.library.fragments.folder.FoldersFragment;
import com.sylaza.vietmobi.music.library.permissions.Nammu;
import com.sylaza.vietmobi.music.library.permissions.PermissionCallback;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.subfragments.LyricsFragment;
import com.sylaza.vietmobi.music.library.subfragments.QuickControlsFragment;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;
import com.sylaza.vietmobi.music.ui.screen.action.AlbumActionFragment;
import com.sylaza.vietmobi.music.ui.screen.action.ArtistActionFragment;
import com.sylaza.vietmobi.music.ui.screen.menu.MenuDrawerFragment;
import com.sylaza.vietmobi.music.ui.screen.menu.MenuItem;
import com.sylaza.vietmobi.music.ui.utils.AdmMediumSizeBanner;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Also supplies the activity theme through ATEActivityThemeCustomizer's getActivityTheme.
 */
public class MainActivity extends com.sylaza.vietmobi.music.base.BaseActivity<ActivityMainBinding> implements ATEActivityThemeCustomizer {

    private ImageView imageNavLogo;
    private ImageView imageNavTitle;
    private TextView songartist;
    private TextView songtitle;
    private ImageView albumart;

    /**
     * Public so code outside this method set can open or close the drawer. The toolbar icon of
     * each MainFragment opens it, and every drawer menu click closes it.
     */
    public DrawerLayout mDrawerLayout;

    /**
     * Pending navigation target shared by the drawer menu listener and initMainFragment. Their
     * delayed handlers read this field when they fire, not the value it held when they were
     * posted.
     */
    private Runnable runnable;
    /**
     * Keys are intent action strings and must match exactly, including the upper-case action keys.
     * loadEverything looks the launch action up here. A null or unregistered action finds nothing
     * and falls back to the library.
     */
    private Map<String, Runnable> navigationMap = new HashMap<>();
    private boolean isDarkTheme;
    /**
     * Read once from the launch intent. loadEverything and the ACTION_VIEW check both use this
     * stored value.
     */
    private String action;
    /**
     * Holds the MainFragment most recently created by navigateLibrary. Each navigation to the
     * library replaces it with a new instance.
     */
    private MainFragment mainFragment;

    @Override
    public void initView() {
        action = getIntent().getAction();
        isDarkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);
        // These entries must exist before loadEverything runs below, because it reads the map to
        // choose the first screen.
        navigationMap.put("navigate_library", navigateLibrary);
        navigationMap.put("navigate_playlist", navigatePlaylist);
        navigationMap.put("navigate_queue", navigateQueue);
        navigationMap.put("navigate_nowplaying", navigateNowplaying);
        navigationMap.put("navigate_album", navigateAlbum);
        navigationMap.put("navigate_artist", navigateArtist);
        navigationMap.put("NAVIGATE_ARTIST_ACTION", navigateArtistAction);
        navigationMap.put("navigate_lyrics", navigateLyrics);
        navigationMap.put("NAVIGATE_ALBUM_ACTION", navigateAlbumAction);

        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The drawer menu is attached before any content loads, so its listener is in place for
        // the first click.
        intDrawerFragment();

        // From Marshmallow on, loading waits for the runtime storage grant, and a refusal finishes
        // the activity. Older versions load at once.
        if (MusicMp3Utils.isMarshmallow())
            checkPermissionAndThenLoad();
        else loadEverything();

        addBackstackListener();

        // Handles opening an audio file from another app. The work is posted 50 ms later, so
        // initView completes first. The order matters: clear the queue, open the file, toggle
        // play, then show the now-playing screen. A content uri (the usual case) is no file path:
        // its provider's _data column names the file.
        if (Intent.ACTION_VIEW.equals(action)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Uri uri = getIntent().getData();
                    String path = uri.getPath();
                    Cursor cursor = "content".equals(uri.getScheme()) ? getContentResolver().query(uri, new String[]{"_data"}, null, null, null) : null;
                    int column = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex("_data") : -1;
                    // When the cursor is empty or has no _data column, column stays -1 and the
                    // path falls back to uri.getPath().
                    if (column >= 0) path = cursor.getString(column);
                    if (cursor != null) cursor.close();
                    MusicPlayer.clearQueue();
                    MusicPlayer.openFile(path);
                    MusicPlayer.playOrPause();
                    navigateNowplaying.run();
                }
            }, 50);
        }
        // playServicesAvailable is inherited. When it is set, the cast mini controller is pinned
        // to the bottom of content_root with wrap-content size.
        if (playServicesAvailable) {
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lps.gravity = Gravity.BOTTOM;
            ((RelativeLayout) findViewById(R.id.content_root)).addView(
                    LayoutInflater.from(MainActivity.this).inflate(R.layout.fragment_cast_mini_controller, null), lps);
        }
    }

    /**
     * Created once by intDrawerFragment. initMainFragment reattaches it, and onMetaChanged
     * refreshes its header.
     */
    private MenuDrawerFragment menuDrawerFragment;

    /**
     * Builds the drawer menu, wires its click listener and places it in nav_view.
     */
    private void intDrawerFragment() {
        menuDrawerFragment = MenuDrawerFragment.newInstance(new MenuDrawerFragment.OnClickMenuListener() {
            @Override
            public void onMenu(MenuItem item) {
                // Reset first, so items that act at once (rate, share, more apps) don't replay the
                // previous navigation. The posted runnable reads this shared field when it fires.
                // If another assignment lands within the 50 ms, that later target runs instead, and
                // none when an item that acts at once has reset it.
                runnable = null;
                // Only ids 0 (library) and 2 (folders) set a navigation target. Ids 1, 3 and 4 act
                // at once, and any other id only closes the drawer.
                switch (item.id) {
                    case 0:
                        runnable = navigateLibrary;
                        break;
                    case 1:
                        rateApp();
                        break;
                    case 2:
                        runnable = navigateFolder;
                        break;
                    case 3:
                        shareLinkApp();
                        break;
                    case 4:
                        ConfigResponse configResponse = SharedPreferencesUtils.getConfigResponse(MainActivity.this);
                        // Nothing opens when no config has been saved yet or it has no more-apps
                        // link. The config is saved by callApiGetConfig.
                        if (configResponse != null && configResponse.linkMoreApps != null)
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configResponse.linkMoreApps)));
                        break;
                }
                // The swap runs 50 ms after this handler returns, by which time closeDrawers below
                // has already been called.
                if (runnable != null)
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This check runs again at fire time, because the shared field may
                            // have been set to null after posting.
                            if (runnable != null) runnable.run();
                        }
                    }, 50);
                mDrawerLayout.closeDrawers();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_view, menuDrawerFragment).commit();
    }

    /**
     * Navigates to the library after 350 ms, closes the drawer and puts the existing
     * menuDrawerFragment back into nav_view. It relies on intDrawerFragment having set that field.
     */
    public void initMainFragment() {
        runnable = navigateLibrary;
        if (runnable != null)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (runnable != null) runnable.run();
                }
            }, 350);
        mDrawerLayout.closeDrawers();
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_view, menuDrawerFragment).commit();
    }

    private Handler navDrawerHandler = new Handler();

    /**
     * Starts the ad and config chain, fetches notification settings and sets up alarms through
     * AlarmUtils.
     */
    @Override
    public void initData() {
        initAds();
        initConfigNotify();
        AlarmUtils.create(this);
    }

    /**
     * On success the notify payload is stored under the Notify class name. A failure is ignored,
     * so any earlier stored value stays.
     */
    private void initConfigNotify() {
        ConfigApi.getConfigNotify(new BaseObserver<ConfigNotifyResponse>() {
            @Override
            protected void addDisposableManager(Disposable disposable) {

            }

            @Override
            protected void onFailure() {

            }

            @Override
            protected void onResponse(ConfigNotifyResponse response) {
                SharedPreferencesUtils.put(MainActivity.this, Notify.class.getName(), response.notify);
            }
        });
    }

    /**
     * The location info is cached under its class name. The first launch fetches it, and later
     * launches go straight to the config request with the cached copy. So the token registration
     * in callApiGetInfo only happens on a launch with nothing cached.
     */
    private void initAds() {
        InfoResponse infoResponse = SharedPreferencesUtils.get(MainApplication.getInstance(), InfoResponse.class.getName(), InfoResponse.class);
        if (infoResponse == null)
            callApiGetInfo();
        else callApiGetConfig(infoResponse);
    }

    private void callApiGetInfo() {
        // Fetches location info from a public IP lookup service. The country it returns is sent
        // with both later requests.
        ConfigApi.getInfo("https://ipinfo.io/json", new BaseObserver<InfoResponse>() {
            @Override
            protected void addDisposableManager(Disposable disposable) {

            }

            @Override
            protected void onResponse(InfoResponse response) {
                // Cached before the config call, so the next launch skips this fetch.
                SharedPreferencesUtils.put(MainActivity.this, InfoResponse.class.getName(), response);
                callApiGetConfig(response);
                // Runs independently of the config request. If the token task fails, registration
                // is skipped for this launch.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener((task) -> {
                            if (!task.isSuccessful()) return;
                            String token = task.getResult().getToken();
                            callApiPostRegisterToken(response, token);
                        });
            }

            @Override
            protected void onFailure() {
                // A failure only prints. No config request follows, so ads are not started on this
                // launch.
                System.out.println("onResponseonFailure");
            }
        });
    }

    /**
     * Sends the token with the cached country, device id, OS release and "manufacturer model"
     * string. The response body and any failure are ignored.
     */
    private void callApiPostRegisterToken(InfoResponse infoResponse, String token) {
        ConfigApi.postRegisterToken(
                "https://config-host.example/api/apps/register_token.php", token, "36373", infoResponse.country, "2.0", MainApplication.deviceId, "com.mp3.player.mp3player.music.player",
                Build.VERSION.RELEASE,
                Build.MANUFACTURER + " " + Build.MODEL,
                new BaseObserver<ResponseBody>() {
                    @Override
                    protected void addDisposableManager(Disposable disposable) {

                    }

                    @Override
                    protected void onFailure() {

                    }

                    @Override
                    protected void onResponse(ResponseBody response) {
                    }
                });
    }

    /**
     * Requests app config with the country, device id, install time, OS release and device name.
     * Only a successful response saves the config and starts the ads. A failure leaves both
     * untouched.
     */
    private void callApiGetConfig(InfoResponse infoResponse) {
        ConfigApi.getConfig(
                "https://config-host.example/api/apps/control_apps.php",
                "36373",
                infoResponse.country,
                "2.0",
                MainApplication.deviceId,
                MainApplication.getInstallTime(),
                "com.mp3.player.mp3player.music.player",
                Build.VERSION.RELEASE,
                Build.MANUFACTURER + " " + Build.MODEL,
                new BaseObserver<ConfigResponse>() {
                    @Override
                    protected void addDisposableManager(Disposable disposable) {

                    }

                    @Override
                    protected void onFailure() {

                    }

                    @Override
                    protected void onResponse(ConfigResponse response) {
                        // Saved before the ads start. The drawer's more-apps item reads this
                        // stored config.
                        SharedPreferencesUtils.saveConfigResponse(MainActivity.this, response);

                        // Starts the banner in the R.id.banner view, then the popup ads, then the
                        // medium-size banner.
                        AdmUtils.getIntance().initAds(MainActivity.this, R.id.banner);
                        AdmUtils.getIntance().initAdsPopup();
                        AdmMediumSizeBanner.getIntance().initAds(MainActivity.this);

                        // Set true after a successful config response and cleared again in onStop.
                        isLoaded = true;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the ad timer and clears all sticky events on the default EventBus before the base
        // class tears down.
        AdmUtils.getIntance().stopTimer();
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on every stop, so the flag is true only between a config response and the next
        // stop.
        isLoaded = false;
    }

    private boolean isLoaded;

    /**
     * Runs only once storage access is in place: directly before Marshmallow, or after a grant. It
     * opens the first screen and installs the quick controls.
     */
    private void loadEverything() {
        Runnable runnable = navigationMap.get(action);
        if (runnable != null)
            runnable.run();
        else navigateLibrary.run();

        RxJava2.execute(new Task<Object>() {
            @Override
            public Object preIO() {
                // commitAllowingStateLoss keeps this transaction from throwing if the activity
                // state has already been saved.
                QuickControlsFragment fragment = new QuickControlsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.quickcontrols_container,
                        fragment).commitAllowingStateLoss();
                replaceFragment(new QuickControlsFragment(), R.id.quickcontrols_container, null);
                return null;
            }

            @Override
            public void updateUI(Object o) {

            }


            @Override
            public void onPreExecute() {

            }
        });
    }

    /**
     * A refusal finishes the activity, so the screen never runs without storage access.
     */
    private final PermissionCallback permissionReadstorageCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            loadEverything();
        }

        @Override
        public void permissionRefused() {
            finish();
        }
    };

    /**
     * Both read and write permissions must already be granted to load directly. The rationale
     * check looks only at read, and both paths request both permissions. Dismissing the rationale
     * dialog without OK requests nothing and loads nothing.
     */
    private void checkPermissionAndThenLoad() {
        if (Nammu.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && Nammu.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadEverything();
        } else if (Nammu.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.text_message_permission_external)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Nammu.askForPermission(MainActivity.this, new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionReadstorageCallback);
                        }
                    }).show();
        } else {
            Nammu.askForPermission(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionReadstorageCallback);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the options menu show, though no items are added here.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // On top-level screens the home button opens the drawer. Elsewhere it calls
        // super.onBackPressed, which skips the fragment handling in this class's onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (isNavigatingMain())
                mDrawerLayout.openDrawer(Gravity.START);
            else super.onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press for itself.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // Assumes fragment_container always holds a BaseFragment. Any other type would throw
        // ClassCastException here.
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // For the folders screen the back press goes to the folder fragment itself. With a child
        // back stack whose top is a DetailsFragment it calls onChildBackPress. With a child back
        // stack and any other top fragment, the press is consumed and nothing happens. With an
        // empty child stack it calls onBackPress.
        if (currentFragment != null && currentFragment instanceof FoldersFragment) {
            FragmentManager fm = currentFragment.getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                if (fm.findFragmentById(R.id.fragment_container) instanceof DetailsFragment) {
                    FoldersFragment f = (FoldersFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    f.onChildBackPress();
                }
            } else {
                FoldersFragment f = (FoldersFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                f.onBackPress();
            }
        } else if (currentFragment != null)
            currentFragment.onBackPressed();
        else super.onBackPressed();
    }

    @Override
    public void onMetaChanged() {
        // After the base handling, refreshes the drawer header details. The null check covers
        // calls made before intDrawerFragment has run.
        super.onMetaChanged();
        if (menuDrawerFragment != null)
            menuDrawerFragment.setDetailsToHeader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to Nammu so the callback passed to askForPermission can receive the
        // grant or refusal.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Default screen. It is used when the action is unknown, for drawer item 0, by
     * initMainFragment and under now-playing. Each run builds a new MainFragment whose toolbar
     * icon opens the drawer. commitAllowingStateLoss lets it run even after the state is saved.
     */
    private Runnable navigateLibrary = new Runnable() {
        @Override
        public void run() {
            mainFragment = new MainFragment();
            mainFragment.setOnClickIvLeftToolbarListener(new MainFragment.OnClickIvLeftToolbarListener() {
                @Override
                public void onClickIvLeft() {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    mainFragment).commitAllowingStateLoss();
        }
    };

    /**
     * Hides the current container fragment (when the activity starts with this action there is
     * none yet), then replaces it. These runnables use commit(), which
     * throws IllegalStateException once the activity state is saved. They must run before that
     * point.
     */
    private Runnable navigatePlaylist = new Runnable() {
        @Override
        public void run() {
            PlaylistFragment fragment = new PlaylistFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (current != null) transaction.hide(current);
            transaction.replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Target of drawer item 2. It follows the same hide-then-replace pattern as the playlist
     * screen.
     */
    private Runnable navigateFolder = new Runnable() {
        @Override
        public void run() {
            FoldersFragment fragment = new FoldersFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Opened by the navigate_queue action. It hides any current content fragment, then replaces
     * it.
     */
    private Runnable navigateQueue = new Runnable() {
        @Override
        public void run() {
            QueueFragment fragment = new QueueFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (current != null) transaction.hide(current);
            transaction.replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Reads album_id from the launch intent's extras, so it requires that intent to carry extras.
     * A missing album_id key yields 0.
     */
    private Runnable navigateAlbum = new Runnable() {
        @Override
        public void run() {
            AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(
                    getIntent().getExtras().getLong("album_id"), false, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Same contract as navigateAlbum: it needs launch intent extras, and a missing album_id gives
     * 0.
     */
    private Runnable navigateAlbumAction = new Runnable() {
        @Override
        public void run() {
            AlbumActionFragment fragment = AlbumActionFragment.newInstance(
                    getIntent().getExtras().getLong("album_id"), false, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Reads artist_id from the launch intent's extras, so it requires extras. A missing artist_id
     * key yields 0.
     */
    private Runnable navigateArtist = new Runnable() {
        @Override
        public void run() {
            ArtistDetailFragment fragment = ArtistDetailFragment.newInstance(
                    getIntent().getExtras().getLong("artist_id"), false, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Same contract as navigateArtist, but it opens the artist action screen.
     */
    private Runnable navigateArtistAction = new Runnable() {
        @Override
        public void run() {
            ArtistActionFragment fragment = ArtistActionFragment.newInstance(
                    getIntent().getExtras().getLong("artist_id"), false, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    };

    /**
     * Shows the lyrics screen. Unlike the playlist and queue runnables, it replaces the container
     * without hiding the old fragment first.
     */
    private Runnable navigateLyrics = new Runnable() {
        @Override
        public void run() {
            LyricsFragment fragment = new LyricsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    };

    private Runnable navigateNowplaying = new Runnable() {
        @Override
        public void run() {
            // The library is placed underneath first, so leaving the now-playing screen returns to
            // it.
            navigateLibrary.run();
            startActivity(new Intent(MainActivity.this, NowPlayingActivity.class));
        }
    };


    /**
     * Drawer-level screens. For these the home button opens the drawer instead of going back.
     */
    private boolean isNavigatingMain() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return current instanceof MainFragment || current instanceof QueueFragment ||
                current instanceof PlaylistFragment || current instanceof FoldersFragment;
    }

    private void addBackstackListener() {
        // Each back stack change calls onResume on whichever fragment is now in the container, for
        // example the one a pop reveals, so it can refresh.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                f.onResume();
            }
        });
    }

    /* Picks the dark or light theme from the dark_theme preference. The base activity calls this
       before initView, so the preference is read here. */
    @Override
    public int getActivityTheme() {
        isDarkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);
        return isDarkTheme ? R.style.AppThemeNormalDark : R.style.AppThemeNormalLight;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, the result is also passed to the current content fragment.
        super.onActivityResult(requestCode, resultCode, data);
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        f.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCastMiniController() {
        // The cast controller and the quick controls take turns: showing one hides the other.
        findViewById(R.id.castMiniController).setVisibility(View.VISIBLE);
        findViewById(R.id.quickcontrols_container).setVisibility(View.GONE);
    }

    @Override
    public void hideCastMiniController() {
        findViewById(R.id.castMiniController).setVisibility(View.GONE);
        findViewById(R.id.quickcontrols_container).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class.
        return R.layout.activity_main;
    }

}
