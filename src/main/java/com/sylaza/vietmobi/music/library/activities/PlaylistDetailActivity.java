package com.sylaza.vietmobi.music.library.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.data.model.FragmentModel;
import com.sylaza.vietmobi.music.databinding.ActivityPlaylistDetailBinding;
import com.sylaza.vietmobi.music.library.fragments.PlaylistDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one playlist (PlaylistDetailFragment) under a toolbar that carries the playlist's options
 * menu. The intent's action picks the list and its extras are the fragment's arguments. The
 * toolbar's up arrow and the playlist screen's own back arrow close it.
 */
public class PlaylistDetailActivity extends com.sylaza.vietmobi.music.base.BaseActivity<ActivityPlaylistDetailBinding>
        implements ATEActivityThemeCustomizer {

    @Override
    public int getLayoutId() {
        return R.layout.activity_playlist_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            setTitle(getIntent().getExtras().getString("playlist_name"));
        }
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.putString("ACTION_PLAYLIST", getIntent().getAction());
            PlaylistDetailFragment fragment = PlaylistDetailFragment.newInstance();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The playlist screen asks to go back (its back arrow, or after a delete).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistDetailBack(FragmentModel event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    /* Picks the dark or light theme from the dark_theme preference, as MainActivity does. */
    @Override
    public int getActivityTheme() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false)
                ? R.style.AppThemeNormalDark : R.style.AppThemeNormalLight;
    }
}
