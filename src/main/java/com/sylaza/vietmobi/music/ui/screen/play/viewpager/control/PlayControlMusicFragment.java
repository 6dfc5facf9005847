/*
 * Shows the current album art on the play screen and starts or stops its motion according to
 * whether music is playing. newInstance stores the play flag on the instance, and initData applies
 * it through rotateImageAnimation. initView loads an animator set from resources, fixes its
 * duration at 500 ms and aims it at the art view. updateImageAlbumArt and rotateImageAnimation are
 * public for outside callers, and both do nothing while the binding or the art view is null.
 */
package com.sylaza.vietmobi.music.ui.screen.play.viewpager.control;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.databinding.FragmentPlayControlMusicBinding;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PlayControlMusicFragment extends BaseFragment<FragmentPlayControlMusicBinding> {
    private AnimatorSet verticalLineAnim;

    private boolean isPlay;

    /**
     * The flag is kept in a field rather than in the arguments bundle, and initData reads it
     * later.
     */
    public static PlayControlMusicFragment newInstance(boolean isPlay) {
        PlayControlMusicFragment fragment = new PlayControlMusicFragment();
        fragment.isPlay = isPlay;

        return fragment;
    }

    @Override
    public void initView() {
        verticalLineAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.vertical_line_rotate);
        // The 500 ms set here replaces whatever duration the animator resource declares.
        verticalLineAnim.setDuration(500);
        verticalLineAnim.setTarget(binding.albumArt);
    }

    @Override
    public void initData() {
        rotateImageAnimation(isPlay);
    }

    /**
     * Builds the art URI from the player's current album id and loads it into albumArt, caching in
     * memory and showing ic_disc when loading fails.
     */
    public void updateImageAlbumArt() {
        if (binding != null) {
            if (binding.albumArt != null) {
                ImageLoader.getInstance().displayImage(MusicMp3Utils.getAlbumArtUri(MusicPlayer.getCurrentAlbumId()).toString(), binding.albumArt,
                        new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .showImageOnFail(R.drawable.ic_disc)
                                .build(), new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                            }
                        });
            }
        }
    }

    /**
     * Passing true sets the art view's speed to 0.3, and passing false calls its stop method.
     */
    public void rotateImageAnimation(boolean checkPlayOrPause) {
        System.out.println("XXXX" + checkPlayOrPause);
        if (binding != null) {
            if (binding.albumArt != null) {
                if (checkPlayOrPause) {
                    binding.albumArt.setSpeed(0.3f);
                } else {
                    binding.albumArt.stop();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_control_music;
    }
}
