/*
 * Shows the songs of one playlist in a list, and a tapped song opens the now-playing screen. The
 * "ACTION_PLAYLIST" argument picks the source in initView: recently played tracks come from
 * TopTracksLoader's cursor, and a user playlist comes from PlaylistSongLoader using the
 * "playlist_id" argument. Both loads fetch songs in a Task's preIO step and fill the adapter in
 * its updateUI step. Going back, deleting the playlist or clearing an automatic list all post a
 * sticky FragmentModel on EventBus. The fragment also registers as the host activity's
 * MusicStateListener, so metadata changes redraw the rows.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.data.model.FragmentModel;
import com.sylaza.vietmobi.music.databinding.FragmentPlaylistDetailBinding;
import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.activities.NowPlayingActivity;
import com.sylaza.vietmobi.music.library.adapters.PlaylistDetailAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistSongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.TopTracksLoader;
import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaylistDetailFragment extends BaseFragment<FragmentPlaylistDetailBinding> implements MusicStateListener {
    private PlaylistDetailAdapter mAdapter;

    /**
     * Only loadUserCreatedPlaylist assigns this. In the recently played view it stays 0, and that
     * 0 is what the adapter and the delete dialog receive.
     */
    private long playlistID;

    /**
     * Starts as "" so the getString fallback yields "" when the key is absent, and the switch
     * below then matches no case and loads nothing.
     */
    private String action= "";
    public PlaylistDetailFragment() {
    }


    public static PlaylistDetailFragment newInstance() {
        return new PlaylistDetailFragment();
    }

    public long getPlaylistID() {
        return playlistID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist_detail;
    }

    @Override
    public void initView() {
        // Must run before either load, because both updateUI callbacks write into mAdapter.
        setUpAdapter();

        if (getArguments() != null) {
            action = getArguments().getString("ACTION_PLAYLIST", action);

            binding.albumTitle.setText(getArguments().getString("playlist_name"));
        }

        if (action != null) {

            // Only these two action values start a load. Any other value leaves the list unfilled,
            // though clearAutoPlaylists still reacts to it.
            switch (action) {
                case "navigate_playlist_recent":
                    loadRecentlyPlayed();
                    break;
                case "navigate_playlist":
                    loadUserCreatedPlaylist();
                    break;
                default:
                    break;
            }
        }
    }

    private HashMap<String, Runnable> playlistsMap = new HashMap<>();

    private void setUpAdapter() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getBaseActivity(), LinearLayoutManager.VERTICAL, R.drawable.item_divider_white));

        mAdapter = new PlaylistDetailAdapter(getBaseActivity());
        binding.recyclerview.setAdapter(mAdapter);

        // The full id array and the tapped index travel together. For example, position 3 with
        // five ids names the fourth song of the shown list.
        mAdapter.setOnRecyclerViewItemClick(new PlaylistDetailAdapter.OnClickItemSongListener() {
            @Override
            public void onClickItem(Song song, long[] songIds, int position) {
                Intent intent = new Intent(getBaseActivity(), NowPlayingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLongArray("SONG_IDS", songIds);
                bundle.putInt("POSITION_SONG", position);
                bundle.putParcelable(Song.class.getName(), song);
                intent.putExtras(bundle);
                getBaseActivity().startActivity(intent);
                // Redraws only the tapped row after the activity is started.
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initData() {
        binding.backDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
    }

    private void backFragment() {
        // A new sticky event each time. Being sticky, it also reaches subscribers that register
        // after the post.
        EventBus.getDefault().postSticky(new FragmentModel());
    }

    private void loadRecentlyPlayed() {
        RxJava2.execute(new Task<List<Song>>() {
            @Override
            public void onPreExecute() {
                // Guards against a binding that is not yet or no longer present. The other binding
                // accesses in this file have no such check.
                if (binding != null && binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public List<Song> preIO() {
                return SongLoader.getSongsForCursor(TopTracksLoader.getCursor());
            }

            @Override
            public void updateUI(List<Song> songList) {
                if (songList != null && songList.size() > 0) {
                    mAdapter.setDataList(songList, true);
                    mAdapter.setPlaylistId(playlistID);
                    mAdapter.notifyDataSetChanged();
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerview.setEmptyView(getActivity(), binding.listEmpty, "No media found");
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadUserCreatedPlaylist() {
        RxJava2.execute(new Task<List<Song>>() {
            @Override
            public void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public List<Song> preIO() {
                // Reads the id here rather than in initView. getArguments() is non-null on this
                // path, because action can only equal "navigate_playlist" when it came from the
                // arguments.
                playlistID = getArguments().getLong("playlist_id");
                return PlaylistSongLoader.getSongsInPlaylist(getActivity(), playlistID);
            }

            @Override
            public void updateUI(List<Song> songList) {
                if (songList != null && songList.size() > 0) {
                    mAdapter.setDataList(songList, true);

                    // The adapter gets the id after its data, so the rows it builds can refer to
                    // this playlist.
                    mAdapter.setPlaylistId(playlistID);
                    mAdapter.notifyDataSetChanged();
                }
                else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerview.setEmptyView(getActivity(), binding.listEmpty, "No media found");
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_playlist_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home is reported as handled and does nothing else here.
        if (id == android.R.id.home) {
            return true;
        }

        if (id == R.id.action_delete_playlist) {
            showDeletePlaylistDialog();
        } else if (id == R.id.action_clear_auto_playlist) {
            clearAutoPlaylists();
        }

        // Delete and clear items still fall through to the superclass after their action runs.
        return super.onOptionsItemSelected(item);
    }

    private void showDeletePlaylistDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("Delete playlist?")
                .content("Are you sure you want to delete playlist " + binding.albumTitle.getText().toString() + " ?")
                .positiveText("Delete")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletes by the stored playlistID and then leaves the screen through the
                        // same sticky event as the back button.
                        PlaylistLoader.deletePlaylists(getActivity(), playlistID);

                        backFragment();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void clearAutoPlaylists() {
        // The cleared list follows the current action. "navigate_playlist" or "" match no case, so
        // nothing is cleared, yet the fragment still goes back.
        switch (action) {
            case "navigate_playlist_lastadded":
                MusicMp3Utils.clearLastAdded(getActivity());
                break;
            case "navigate_playlist_recent":
                MusicMp3Utils.clearRecent(getActivity());
                break;
            case "navigate_playlist_toptracks":
                MusicMp3Utils.clearTopTracks(getActivity());
                break;
        }

        // If the fragment is already detached, it returns without posting the back event.
        if (getActivity() == null) return;
        backFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass handles the press first. The sticky event is then posted as well.
        backFragment();
    }

    /**
     * No reload happens on these callbacks. The list changes only through the loads started in
     * initView and through adapter redraws.
     */
    @Override
    public void restartLoader() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same refresh as a metadata change each time the fragment resumes, so rows
        // redrawn while hidden are redrawn again.
        onMetaChanged();
    }

    @Override
    public void onMetaChanged() {
        System.out.println("onMetaChanged");
        if (mAdapter != null) {
            // Marks the adapter as showing a playlist before a full redraw. This is skipped when a
            // callback arrives before setUpAdapter has created the adapter.
            mAdapter.setPlaylist(true);

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPlaylistChanged() {

    }
}
