/*
 * Drawer fragment that lists the menu items and shows a header with the current track's title,
 * artist and album art. initView builds the RecyclerView with a MenuDrawerAdapter and forwards
 * each tapped MenuItem to the listener given to newInstance, and initData fills the header from
 * MusicPlayer. The header's logo and title images act as a placeholder: they are shown when the
 * album art fails to load and hidden once it loads.
 */
package com.sylaza.vietmobi.music.ui.screen.menu;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.databinding.FragmentMenuDrawerBinding;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MenuDrawerFragment extends BaseFragment<FragmentMenuDrawerBinding> {
    /**
     * Held only in this field, not in the fragment's arguments; it is null when the fragment is
     * created any other way, and taps are then dropped.
     */
    private OnClickMenuListener onClickMenuListener;

    public interface OnClickMenuListener  {
        void onMenu(MenuItem item);
    }

    public static MenuDrawerFragment newInstance(OnClickMenuListener onClickMenuListener) {
        MenuDrawerFragment fragment = new MenuDrawerFragment();
        fragment.onClickMenuListener = onClickMenuListener;
        return fragment;
    }

    @Override
    public void initView() {
        setUpMenuAdapter();
    }

    private void setUpMenuAdapter() {
        // The adapter's list is the shared static one from MenuItem.
        MenuDrawerAdapter adapter = new MenuDrawerAdapter(getBaseActivity());
        binding.menuList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        binding.menuList.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClick<MenuItem>() {
            @Override
            public void onItemClick(MenuItem item, int position) {
                if (onClickMenuListener != null) {
                    onClickMenuListener.onMenu(item);
                }
            }
        });
    }

    @Override
    public void initData() {
        setDetailsToHeader();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_drawer;
    }

    /**
     * Public, so it can be called outside initData to refresh the header.
     */
    public void setDetailsToHeader() {
        String songName = MusicPlayer.getTrackName();

        String artistName = MusicPlayer.getArtistName();

        // The texts change only when both names are known; otherwise the header keeps whatever
        // text it had.
        if (songName != null && artistName  != null) {
            binding.navHeader.songTitle.setText(songName);

            binding.navHeader.songArtist.setText(artistName);
        }
        // Album art is looked up by the current album id; the options cache it in memory and clear
        // the view before each load, so a previous cover is not shown while loading.
        ImageLoader.getInstance().displayImage(MusicMp3Utils.getAlbumArtUri(MusicPlayer.getCurrentAlbumId()).toString(), binding.navHeader.albumArt, new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);

                // The callback may arrive after the fragment has left its activity, so resources
                // are read only while it still has a context.
                if (!isDetached() && getContext() != null) {
                    view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLightDefault));
                    binding.navHeader.imageLogo.setVisibility(View.VISIBLE);
                    binding.navHeader.imageNavTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                binding.navHeader.imageLogo.setVisibility(View.GONE);
                binding.navHeader.imageNavTitle.setVisibility(View.GONE);

            }
        });
    }
}
