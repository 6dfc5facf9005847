/*
 * Changing the icon takes two calls, setPlayed and then updateImagePlayPause. The constructors
 * call updateImagePlayPause once, so a new button starts with the play icon because played starts
 * out false.
 */
package com.sylaza.vietmobi.music.library.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sylaza.vietmobi.music.R;

/**
 * Play/pause button: shows ic_pause while played, ic_play otherwise. setPlayed only keeps the
 * state; updateImagePlayPause shows it.
 */
public class PlayPauseButton extends AppCompatImageView {

    private boolean played;

    public PlayPauseButton(Context context) {
        super(context);
        updateImagePlayPause();
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateImagePlayPause();
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public void updateImagePlayPause() {
        setImageResource(played ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
