/*
 * Shows the song that is playing: a toolbar with track and artist, a two-page pager (position 0 is
 * cast to the control page, position 1 to the list page), a seek bar with elapsed and total time,
 * and play/pause, next, previous, shuffle and repeat buttons. initView wires the buttons, toolbar
 * and pager. initData may start a queue from the launching intent's song, id array and position,
 * then setSongDetails fills every view from MusicPlayer. Progress is refreshed by mUpdateProgress,
 * which reposts itself on the seek bar every 250 ms until onPause sets fragmentPaused; onResume
 * posts it again. onMetaChanged and onPlaylistChanged refresh the details, the cover rotation and
 * the list page.
 */
package com.sylaza.vietmobi.music.library.activities;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.databinding.ActivityNowplayingBinding;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.adapters.BaseQueueAdapter;
import com.sylaza.vietmobi.music.library.adapters.BaseSongAdapter;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.CubeOutPageTransformer;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.PlayMusicViewPager;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.control.PlayControlMusicFragment;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.list.ListMusicFragment;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;
import com.sylaza.vietmobi.music.ui.utils.NetworkUtils;
import com.sylaza.vietmobi.music.ui.widgets.viewpager.animation.type.AnimationType;

public class NowPlayingActivity extends BaseActivity<ActivityNowplayingBinding> implements View.OnClickListener {
    private PlayMusicViewPager viewPager;
    /**
     * Decremented and then re-incremented on each mUpdateProgress run. Starting at 0, a run takes
     * it to -1, reposts, and brings it back to 0.
     */
    private int overflowcounter = 0;
    /**
     * Set by onPause and cleared by onResume; while true, mUpdateProgress stops reposting itself.
     */
    boolean fragmentPaused = false;
    /**
     * Set to true when the play/pause button is clicked; updateSongDetails checks it.
     */
    private boolean duetoplaypause = false;

    @Override
    public void initView() {
        // Ads and the timed popup are only set up when a network connection is available.
        if (NetworkUtils.isOnline(this)) {
            AdmUtils.getIntance().displayPopupByTimeTask();
            AdmUtils.getIntance().initAds(this, R.id.banner);
        }
        binding.playpause.setOnClickListener(this);


        binding.next.setOnClickListener(this);
        binding.previous.setOnClickListener(this);
        binding.shuffle.setOnClickListener(this);
        binding.repeat.setOnClickListener(this);
        setUpViewPager();
    }

    private void setUpViewPager() {
        setUpToolbar();
        // The adapter receives the button's play state as it is at creation time, so it does not
        // follow later toggles.
        viewPager = new PlayMusicViewPager(getSupportFragmentManager(), binding.playpause.isPlayed());
        binding.viewpager.setPageTransformer(true, new CubeOutPageTransformer());
        binding.viewpager.setAdapter(viewPager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dots in step with the page the user swiped to.
                binding.pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.pageIndicatorView.setAnimationType(AnimationType.DROP);
        binding.pageIndicatorView.setInteractiveAnimation(true);
        binding.pageIndicatorView.setFadeOnIdle(true);
    }

    private void setUpToolbar() {
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just run, so getSupportActionBar is non-null here. The back
        // arrow goes through onBackPressed, which also shows the ad popup.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_control_music, menu);
        // The equalizer entry is dropped when no effects panel is available, so the switch below
        // only sees it when it can be opened.
        if (!MusicMp3Utils.hasEffectsPanel(this))
            menu.removeItem(R.id.action_equalizer);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_equalizer:
                NavigationUtils.navigateToEqualizer(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        // Queue setup runs only when the intent carries a Song extra; otherwise the views are just
        // filled from the player's current state.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Song.class.getName())) {
            Song song = getIntent().getParcelableExtra(Song.class.getName());
            // Bundle getters return null for a missing long array and 0 for a missing int, and
            // those values are passed on to playAlls unchanged.
            long[] ids = getIntent().getExtras().getLongArray("SONG_IDS");
            final int position = getIntent().getExtras().getInt("POSITION_SONG");
            if (song != null) {
                // Shows the intent's song in the toolbar at once, before the queue has been
                // started, with fallback text for an empty title or artist.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.toolbar.setTitle(
                                EmptyUtils.isNotEmpty(song.title) ? song.title : "Play Music");
                        binding.toolbar.setSubtitle(
                                EmptyUtils.isNotEmpty(song.artistName) ? song.artistName : "Unknow");
                    }
                });
            }
            // The queue start is done inside preIO of RxJava2.execute. updateUI and onPreExecute
            // are empty, so nothing here refreshes the views after it finishes; that relies on
            // setSongDetails below and on onMetaChanged.
            RxJava2.execute(new Task<Object>() {
                @Override
                public Object preIO() {
                    BaseSongAdapter.playAlls(NowPlayingActivity.this, ids,
                            position, -1, MusicMp3Utils.IdType.NA, false, song, false);
                    return null;
                }

                @Override
                public void updateUI(Object result) {

                }

                @Override
                public void onPreExecute() {

                }
            });

        }

        // Runs with or without the intent extras, and again from onActivityResult through
        // initData.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSongDetails();
            }
        });
    }
    public void setSongDetails() {
        // The play icon is set first; updatePlayPauseButton, called inside updateSongDetails, then
        // matches the button to the player.
        if (binding.playpause != null)
            binding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
        updateSongDetails();
        setSeekBarListener();
        updateShuffleState();
        updateRepeatState();
    }


    public void updateSongDetails() {
        if (!duetoplaypause) {
            duetoplaypause = false;
        }
        setSongTitleSize();
        updatePlayPauseButton();
        // The duration is in milliseconds and is divided to seconds for the formatter; for
        // example, 215000 ms becomes 215.
        binding.songDuration.setText(MusicMp3Utils.makeShortTimeString(this, MusicPlayer.duration() / 1000));
        // The maximum stays in milliseconds, so seek-bar progress, MusicPlayer.seek and
        // MusicPlayer.position all share one unit.
        binding.songProgress.setMax((int) MusicPlayer.duration());
        // Any pending tick is removed before a new one is posted, so repeated calls keep a single
        // progress loop.
        if (mUpdateProgress != null) {
            binding.songProgress.removeCallbacks(mUpdateProgress);
        }
        binding.songProgress.postDelayed(mUpdateProgress, 10);
    }
    /**
     * Sets the listener of the seek bar
     */
    private void setSeekBarListener() {
        if (binding.songProgress != null) {
            binding.songProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek. The setProgress calls from mUpdateProgress
                    // arrive with fromUser false, so they do not feed back into the player.
                    if (fromUser)
                        MusicPlayer.seek(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }


    /**
     * Changes the button only when it disagrees with the player, so updateImagePlayPause runs only
     * on an actual change.
     */
    public void updatePlayPauseButton() {
        if (MusicPlayer.isPlaying()) {
            if (!binding.playpause.isPlayed()) {
                binding.playpause.setPlayed(true);
                binding.playpause.updateImagePlayPause();
            }
        } else {
            if (binding.playpause.isPlayed()) {
                binding.playpause.setPlayed(false);
                binding.playpause.updateImagePlayPause();
            }
        }
    }

    /**
     * Copies the player position in milliseconds to the seek bar and, as seconds, to the
     * elapsed-time label, then schedules its next run.
     */
    public Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            long position = MusicPlayer.position();
            if (binding.songProgress != null) {
                binding.songProgress.setProgress((int) position);
                if (binding.songElapsedTime != null) {
                    binding.songElapsedTime.setText(MusicMp3Utils.makeShortTimeString(NowPlayingActivity.this, position / 1000));
                }
            }
            // Trace: the counter goes 0, then -1 (below zero), then a repost, then 0 again. When
            // paused it stays at -1, so the loop can restart from onResume.
            overflowcounter--;
            if (overflowcounter < 0) {
                // While paused the chain ends after this run; onResume posts it again.
                if (!fragmentPaused) {
                    if (binding.songProgress != null) {
                        overflowcounter++;
                        binding.songProgress.postDelayed(mUpdateProgress, 250);
                    }
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initData reads the same intent again, so if that intent holds the Song extra, playAlls
        // is called again.
        initData();

    }

    /**
     * Sets the track name and artist name, and updates the cover rotation
     */
    protected void setSongTitleSize() {
        if (MusicPlayer.getTrackName() != null) {
            // Through the action bar: a title set on the toolbar alone is replaced by the window
            // title once onCreate is over.
            getSupportActionBar().setTitle(EmptyUtils.isNotEmpty(MusicPlayer.getTrackName()) ? MusicPlayer.getTrackName() : "Play Music");

        }
        if (MusicPlayer.getArtistName() != null) {
            binding.toolbar.setSubtitle(EmptyUtils.isNotEmpty(MusicPlayer.getArtistName()) ? MusicPlayer.getArtistName() : "Unknow");

        }
        // getCurrentFragment returns null when page 0 cannot be cast to the control page, so every
        // use checks for null first.
        if (getCurrentFragment(0) != null) {
            getCurrentFragment(0).rotateImageAnimation(binding.playpause.isPlayed());
        }
    }


    /**
     * Any exception, including a failed cast, is printed and turned into null.
     */
    private PlayControlMusicFragment getCurrentFragment(int position) {
        try {
            return (PlayControlMusicFragment) viewPager.instantiateItem(binding.viewpager, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void updateRotateImage() {
        if (getCurrentFragment(0) != null) {
            getCurrentFragment(0).rotateImageAnimation(binding.playpause.isPlayed());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playpause:
                duetoplaypause = true;
                // The button flips its icon at once, and the player is toggled 200 ms later on a
                // Handler bound to this UI thread's looper.
                if (!binding.playpause.isPlayed()) {
                    binding.playpause.setPlayed(true);
                    binding.playpause.updateImagePlayPause();
                } else {
                    binding.playpause.setPlayed(false);
                    binding.playpause.updateImagePlayPause();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicPlayer.playOrPause();
                    }
                }, 200);
                // Runs right away with the new button state, before the delayed playOrPause.
                updateRotateImage();
                break;
            case R.id.next:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The rotation uses the button's state as it is before the track changes;
                        // the queue position is then copied for the queue adapter.
                        updateRotateImage();
                        MusicPlayer.next();
                        // Publishes the player's queue position through the static
                        // BaseQueueAdapter.currentlyPlayingPosition.
                        notifyPlayingDrawableChange();
                    }
                }, 200);
                break;
            case R.id.previous:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateRotateImage();
                        MusicPlayer.previous(NowPlayingActivity.this, false);
                        notifyPlayingDrawableChange();
                    }
                }, 200);
                break;
            case R.id.shuffle:
                // Both icons are redrawn after cycling. A toast appears only for a non-zero
                // shuffle mode.
                MusicPlayer.cycleShuffle();
                updateShuffleState();
                updateRepeatState();
                if (MusicPlayer.getShuffleMode() != 0) {
                    Toast.makeText(NowPlayingActivity.this, "Play music random", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.repeat:
                MusicPlayer.cycleRepeat();
                updateRepeatState();
                updateShuffleState();
                // Repeat modes 1 and 2 each get their own toast; mode 0 shows none.
                if (MusicPlayer.getRepeatMode() == 1) {
                    Toast.makeText(NowPlayingActivity.this, "Play music sequential current song", Toast.LENGTH_SHORT).show();
                } else if (MusicPlayer.getRepeatMode() == 2) {
                    Toast.makeText(NowPlayingActivity.this, "Play music sequential", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void notifyPlayingDrawableChange() {
        // Shared static field, so any adapter reading it sees the last value set here.
        BaseQueueAdapter.currentlyPlayingPosition = MusicPlayer.getQueuePosition();
    }

    public void updateShuffleState() {
        if (binding.shuffle != null) {
            // Mode 0 shows the plain icon, and any other mode shows the enabled one.
            if (MusicPlayer.getShuffleMode() == 0) {
                binding.shuffle.setImageDrawable(getResources().getDrawable(R.drawable.ic_shuffle));
            } else {
                binding.shuffle.setImageDrawable(getResources().getDrawable(R.drawable.ic_shuffle_enable));
            }
        }
    }

    public void updateRepeatState() {
        if (binding.repeat != null) {
            if (MusicPlayer.getRepeatMode() == 0) {
                binding.repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat));
            } else {
                binding.repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat_enable));
            }

            // This chain sets the final image: mode 0 uses ic_repeat, 1 uses ic_repeat_one and 2
            // uses ic_repeat_enable. Values outside 0 to 2 keep ic_repeat_enable from the block
            // above.
            if (MusicPlayer.getRepeatMode() == 0) {
                binding.repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat));
            } else if (MusicPlayer.getRepeatMode() == 1) {
                binding.repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat_one));
            } else if (MusicPlayer.getRepeatMode() == 2) {
                binding.repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat_enable));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress loop ends at its next tick instead of being removed right away.
        fragmentPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentPaused = false;
        if (binding.songProgress != null) {
            binding.playpause.updateImagePlayPause();
            // Restarts the progress loop after fragmentPaused has been cleared above.
            binding.songProgress.postDelayed(mUpdateProgress, 10);
        }
    }

    @Override
    public void onPlaylistChanged() {
        updateRotateImage();
    }

    @Override
    public void onMetaChanged() {
        updateSongDetails();
        updateRotateImage();
        // Page 1 is cast to ListMusicFragment so the list can reflect the new track.
        if (viewPager.instantiateItem(binding.viewpager, 1) != null) {
            ((ListMusicFragment) viewPager.instantiateItem(binding.viewpager, 1)).onMetaChanged();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The popup is requested after the normal back handling has run.
        AdmUtils.getIntance().displayPopupByTimeTask();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nowplaying;
    }

    /**
     * Left empty; this screen has nothing to reload.
     */
    @Override
    public void restartLoader() {

    }
}
