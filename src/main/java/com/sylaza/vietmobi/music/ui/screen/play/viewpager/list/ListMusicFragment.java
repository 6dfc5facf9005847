/*
 * Shows the player's queue in a vertical RecyclerView. onCreateView inflates the binding, and
 * onActivityCreated then runs initData, which builds a MusicAdapter from the songs QueueLoader
 * returns at that moment. When the now-playing metadata changes, onMetaChanged rebinds every row
 * so the highlight follows the current song, but it does not reload the queue list. The listener
 * passed to newInstance is kept in a field.
 */
package com.sylaza.vietmobi.music.ui.screen.play.viewpager.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.databinding.FragmentListMusicBinding;
import com.sylaza.vietmobi.music.library.dataloaders.QueueLoader;
import com.sylaza.vietmobi.music.library.nowplaying.BaseNowplayingFragment;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.onClickItemMusicListener;

public class ListMusicFragment extends BaseNowplayingFragment {
    private FragmentListMusicBinding binding;

    private MusicAdapter adapter;

    private onClickItemMusicListener onClickItemMusicListener;

    public static ListMusicFragment newInstance(onClickItemMusicListener onClickItemMusicListener) {
        ListMusicFragment fragment = new ListMusicFragment();
        fragment.onClickItemMusicListener = onClickItemMusicListener;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_music, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by this point, so binding is set when setupSlidingQueue
        // uses it.
        initData();
    }

    public void initData() {
        setupSlidingQueue();

    }

    @Override
    public void onMetaChanged() {
        // adapter stays null until setupSlidingQueue runs, so the check skips metadata changes
        // that come earlier.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private void setupSlidingQueue() {
        binding.queueRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The queue is read once here, and later changes to the player's queue reach the list only
        // if this method runs again.
        adapter = new MusicAdapter((AppCompatActivity) getActivity(), QueueLoader.getQueueSongs(getActivity()));
        binding.queueRecyclerview.setAdapter(adapter);
    }
}
