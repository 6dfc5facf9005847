package com.sylaza.vietmobi.music.library.subfragments;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Lyrics screen of the "navigate_lyrics" action: the playing song's title and its lyrics, read from
 * a ".lrc" or ".txt" file with the song file's name in the song's folder (time tags of ".lrc"
 * lines are left out), else "No lyrics found". Follows track changes; the back arrow and Back
 * return to the library.
 * <p>
 * Its layout is a plain one (no binding class exists for it), so {@link #binding} stays null and
 * the views are found by id.
 */
public class LyricsFragment extends BaseFragment<ViewDataBinding> implements MusicStateListener {

    private TextView title;
    private TextView lyrics;

    public LyricsFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lyrics;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void initView() {
        View root = getView();
        title = root.findViewById(R.id.lyrics_title);
        lyrics = root.findViewById(R.id.lyrics_text);
        root.findViewById(R.id.lyrics_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
        loadLyrics();
    }

    private void loadLyrics() {
        final Context context = getActivity().getApplicationContext();
        final long songId = MusicPlayer.getCurrentAudioId();
        final String trackName = MusicPlayer.getTrackName();
        title.setText(trackName != null ? trackName : getString(R.string.screens_unknown_song));
        RxJava2.execute(new Task<String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public String preIO() {
                Song song = songId != -1 ? SongLoader.getSongForID(context, songId) : null;
                return song != null && song.location != null ? readLyrics(song.location) : null;
            }

            @Override
            public void updateUI(String text) {
                if (getView() == null) {
                    return;
                }
                lyrics.setText(text != null ? text : getString(R.string.screens_no_lyrics));
            }
        });
    }

    /**
     * The text of the first of "name.lrc", "name.txt" beside the song file that has any, or null.
     */
    private static String readLyrics(String songPath) {
        File song = new File(songPath);
        String name = song.getName();
        int dot = name.lastIndexOf('.');
        String baseName = dot > 0 ? name.substring(0, dot) : name;
        for (String extension : new String[]{".lrc", ".txt"}) {
            File file = new File(song.getParentFile(), baseName + extension);
            if (!file.isFile()) {
                continue;
            }
            String text = readFile(file, extension.equals(".lrc"));
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    /**
     * The file's text, trimmed; with stripTags, each line loses its leading "[..]" tags (times
     * like "[01:02.30]" and "[ar:...]" headers).
     */
    private static String readFile(File file, boolean stripTags) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(stripTags ? line.replaceFirst("^(\\s*\\[[^\\]]*\\])+", "") : line).append('\n');
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString().trim();
    }

    @Override
    public void onMetaChanged() {
        if (getView() != null) {
            loadLyrics();
        }
    }

    @Override
    public void onPlaylistChanged() {
    }

    @Override
    public void restartLoader() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
    }

    /**
     * This screen replaced the library, so Back returns to it.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initMainFragment();
        }
    }
}
