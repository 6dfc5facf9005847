/*
 * Lists the songs of one folder, given by its path in the "param1" argument, inside a parent
 * fragment whose header views it takes over. onCreateView puts the folder's last name in the
 * header, fades "all folders", loads songs with FolderLoader and binds them through the inner
 * FolderSongsAdapter. The "all folders" view pops the parent's child back stack, and onDetach puts
 * the header back. songList is one list shared by the fragment, the adapter and every view holder,
 * so a removal through the adapter is seen by all of them. Each row either opens a popup of song
 * actions or plays the folder starting at the tapped song.
 */
package com.sylaza.vietmobi.music.library.fragments.folder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.adapters.BaseSongAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.FolderLoader;
import com.sylaza.vietmobi.music.library.dialogs.AddPlaylistDialog;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private TextView selected, all, dash;
    private View shadow;
    private RecyclerView list;
    /**
     * Also held by every SongFileViewHolder. It is null until onCreateView loads it, and the
     * adapter then reports zero items.
     */
    private ArrayList<Song> songList;
    private FolderSongsAdapter adapter;
    private Context context;

    public DetailsFragment() {
    }

    /**
     * The path is passed through arguments, so it is restored together with the fragment.
     */
    public static DetailsFragment newInstance(String param1) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);

        // Scans back from the second-to-last character to the last '/', so one trailing slash is
        // skipped, and key is what follows. Example: "/storage/Music" gives "Music", and
        // "/storage/Music/" gives "Music/". The loop stops at index 0 without testing it, so
        // "/Music" gives "Music".
        int i = mParam1.length() - 2;
        while (i > 0) {
            if (mParam1.charAt(i) == '/') {
                break;
            }
            i--;
        }
        String key = mParam1.substring(i + 1, mParam1.length());

        // All setup, including the list and adapter, runs only when the parent's view exists;
        // otherwise the inflated view is returned with nothing bound.
        if (getParentFragment().getView() != null) {
            shadow = getParentFragment().getView().findViewById(R.id.t_shadow);
            all = getParentFragment().getView().findViewById(R.id.allfolders);
            dash = getParentFragment().getView().findViewById(R.id.dash);
            selected = getParentFragment().getView().findViewById(R.id.selectedfolder);
            // Header state for a selected folder: dash and folder name fully shown, "all folders"
            // half faded. onDetach reverses these values.
            dash.setAlpha(1);
            selected.setAlpha(1);
            all.setAlpha(0.5f);
            selected.setText(key);
            context = getActivity();
            list = view.findViewById(R.id.list);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A dy of zero counts as a downward scroll.
                    if (dy < 0){
                        OnScrollUp(dy);
                    }
                    else{
                        OnScrollDown(dy);
                    }
                }

                private void OnScrollUp(int dy){

                }

                private void OnScrollDown(int dy){

                }
            });
            adapter = new FolderSongsAdapter();

            // songList is loaded after the adapter is created but before it is attached, so the
            // first bind already sees it.
            songList = FolderLoader.getSongsByFolder(mParam1);
            setRecyclerViewLayoutManager(list);
            list.setAdapter(adapter);
            shadow.setAlpha(0);
            all.setEnabled(true);
            all.setClickable(true);
            // Tapping "all folders" pops the top entry of the parent's child back stack.
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getParentFragment() != null && getParentFragment().getChildFragmentManager() != null){
                        getParentFragment().getChildFragmentManager().popBackStack();
                    }
                }
            });
        }
        return view;
    }

    public void setRecyclerViewLayoutManager(RecyclerView list) {
        // Keeps the first fully visible row of any existing LinearLayoutManager. On first setup
        // there is none, so the list starts at 0.
        int scrollPosition = 0;

        if (list.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.scrollToPosition(scrollPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the header to its no-folder state: name cleared and hidden, dash hidden, and "all
        // folders" opaque and no longer clickable.
        all.setEnabled(false);
        all.setClickable(false);
        selected.setText(null);
        selected.setAlpha(0);
        dash.setAlpha(0);
        all.setAlpha(1);

    }

    /**
     * Reads and writes the fragment's songList directly instead of keeping a list of its own.
     */
    public class FolderSongsAdapter extends BaseSongAdapter<FolderSongsAdapter.SongFileViewHolder> {

        public FolderSongsAdapter() {
        }

        @Override
        public SongFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.song_item, parent, false);
            // The holder gets the same list reference and uses it for its id array, its divider
            // check and its menu actions.
            return new SongFileViewHolder(view, songList);
        }

        @Override
        public void onBindViewHolder(SongFileViewHolder holder, int position) {
            // The fragment's context is passed so the holder can show popups and dialogs with it.
            holder.update(songList.get(position), position, context);
        }

        @Override
        public int getItemCount() {
            if (songList != null) return songList.size();
            return 0;
        }

        public Song getSongAt(int index) {
            return songList.get(index);
        }

        /**
         * Inserts without notifying the RecyclerView, while removeSongAt refreshes through
         * updateDataSet.
         */
        public void addSongTo(int index, Song song) {
            songList.add(index, song);
        }

        @Override
        public void removeSongAt(int index) {
            // The shared list is changed in place and then handed to BaseSongAdapter's
            // updateDataSet.
            songList.remove(index);
            updateDataSet(songList);
        }

        public class SongFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                PopupMenu.OnMenuItemClickListener {

            private TextView songName, detailText;
            private View divider;
            private ImageView imageView;
            private Context context;
            private ArrayList<Song> songList;
            protected Song reference;
            protected int index;
            /**
             * Snapshot of every song id in list order, used by the popup's Play action.
             */
            private long[] songIDs;

            public SongFileViewHolder(View itemView, ArrayList<Song> list) {
                super(itemView);
                this.songList = list;
                songName = itemView.findViewById(R.id.songTitle);
                detailText = itemView.findViewById(R.id.songArtist);
                imageView = itemView.findViewById(R.id.list_image);
                divider = itemView.findViewById(R.id.divider);
                ImageView menu = itemView.findViewById(R.id.expanded_menu);
                itemView.setOnClickListener(this);
                menu.setOnClickListener(this);
                // The id array is captured when the holder is created, and again when its menu
                // opens.
                songIDs = getSongIds();
            }

            public long[] getSongIds() {
                // Copies the list first, so the array matches the list as it stood at this call.
                // Ids of -1 are kept, unlike on the row-tap path.
                List<Song> songList = new ArrayList<>(this.songList);
                final long[] ret = new long[songList.size()];
                for (int i = 0; i < songList.size(); i++) {
                    ret[i] = songList.get(i).id;
                }
                return ret;
            }

            public void update(Song song, int i, Context context) {
                this.reference = song;
                this.index = i;
                this.context = context;
                // The row title is the file name after the last '/'. With no '/', lastIndexOf
                // gives -1, so substring starts at 0 and shows the whole location.
                final int sep = song.location.lastIndexOf('/');
                String songNam = song.location.substring(sep + 1, song.location.length());
                // The detail line shows the file size from FolderLoader, not the artist.
                String size = FolderLoader.getFileSize(song.location);
                songName.setText(songNam);
                detailText.setText(size);

                // The icon is chosen by extension, checked in three casings each, so a name such
                // as "song.mP3" falls through to the general icon.
                if (song.location.endsWith(".mp3") || song.location.endsWith(".Mp3") || song.location.endsWith(".MP3")) {
                    imageView.setImageResource(R.drawable.file_mp3);
                } else if (song.location.endsWith(".wav") || song.location.endsWith(".Wav") || song.location.endsWith(".WAV")) {
                    imageView.setImageResource(R.drawable.file_wav);
                } else if (song.location.endsWith(".ogg") || song.location.endsWith(".Ogg") || song.location.endsWith(".OGG")) {
                    imageView.setImageResource(R.drawable.file_ogg);
                } else if (song.location.endsWith(".flac") || song.location.endsWith(".Flac") || song.location.endsWith(".FLAC")) {
                    imageView.setImageResource(R.drawable.file_flac);
                } else {
                    imageView.setImageResource(R.drawable.file_general);
                }
                // The divider is half visible on every row except the last, where it is hidden.
                divider.setAlpha(0.5f);
                if (i == songList.size() - 1) {
                    divider.setAlpha(0);
                }
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(final View view) {
                // The menu icon and the rest of the row share this listener and are told apart by
                // view id.
                if (view.getId() == R.id.expanded_menu) {
                    // The position and ids are captured when the menu opens, and every menu action
                    // uses that index.
                    final int position = getAdapterPosition();
                    songIDs = getSongIds();

                    // This framework PopupMenu sends clicks to the anonymous listener below, not
                    // to the holder's own support-library onMenuItemClick.
                    android.widget.PopupMenu menu = new android.widget.PopupMenu(context, view);
                    menu.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            int id = menuItem.getItemId();
                            // Play starts the whole folder at the captured position using the
                            // fresh id array, which still includes any -1 ids.
                            if (id == R.id.popup_song_play) {
                                MusicPlayer.playAll(context, songIDs,
                                        position, -1, MusicMp3Utils.IdType.NA, false);
                            } else if (id == R.id.popup_song_goto_album) {
                                NavigationUtils.goToAlbum(context, songList.get(position).albumId);
                            } else if (id == R.id.popup_song_goto_artist) {
                                NavigationUtils.goToArtist(context, songList.get(position).artistId);
                            } else if (id == R.id.popup_song_addto_queue) {
                                // Queue, playlist, delete, ringtone and video search each act on
                                // the single song at the captured position.
                                long[] songs = new long[1];
                                songs[0] = songList.get(position).id;
                                MusicPlayer.addToQueue(context, songs, -1, MusicMp3Utils.IdType.NA);
                            } else if (id == R.id.popup_song_addto_playlist) {
                                AddPlaylistDialog.newInstance(songList.get(position))
                                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "ADD_PLAYLIST");
                            } else if (id == R.id.popup_song_delete) {
                                long[] songToDelete = new long[1];
                                songToDelete[0] = songList.get(position).id;
                                MusicMp3Utils.showDeleteDialog(context, songList.get(position).title, songToDelete, FolderSongsAdapter.this, position);
                            } else if (id == R.id.popup_song_delete) {
                                long[] songToDeletes = new long[1];
                                songToDeletes[0] = songList.get(position).id;
                                MusicMp3Utils.showDeleteDialog(context, songList.get(position).title, songToDeletes, FolderSongsAdapter.this, position);
                            } else if (id == R.id.popup_song_set_ringtone) {
                                MusicMp3Utils.setRingtone(itemView.getContext(), songList.get(position).id);
                            } else if (id == R.id.popup_song_search_music_video) {
                                // The artist name comes from reference, the song last bound to
                                // this holder, while the title comes from the captured position.
                                MusicMp3Utils.openSearchMusicVideo(context, songList.get(position).title, reference.artistName);
                            }
                            return false;
                        }
                    });
                    // Items come from popup_menu_file, and the listener is set before the menu is
                    // shown.
                    menu.inflate(R.menu.popup_menu_file);
                    menu.show();

                } else if (songList != null) {
                    // Playback skips songs whose id is -1, and the clicked song's index is
                    // recomputed within the filtered array. Example: ids [5, -1, 9] with 9 tapped
                    // give ret [5, 9] and current 1. The tapped row is read here, on the main thread.
                    final Song tapped = songList.get(getAdapterPosition());
                    // The id array and start index are gathered in doInBackground, and playback
                    // starts in onPostExecute on the main thread.
                    new AsyncTask<Folder, Void, Folder>() {

                        @Override
                        protected Folder doInBackground(Folder... folders) {
                            long currentId = tapped.id;
                            int currentPosition = -1;

                            // The first pass counts the ids that are not -1 so that ret can be
                            // sized exactly; the second pass fills it.
                            int length = 0;
                            for (Song song : songList) {
                                if (song.id != -1) {
                                    length++;
                                }
                            }
                            long[] ret = new long[length];

                            int j = 0;
                            for (int i = 0; i < songList.size(); i++) {
                                if (songList.get(i).id != -1) {
                                    ret[j] = songList.get(i).id;
                                    // If the tapped song's id is -1, currentPosition stays -1. If
                                    // the id appears more than once, the later index wins.
                                    if (songList.get(i).id == currentId) {
                                        currentPosition = j;
                                    }
                                    j++;
                                }
                            }

                            Folder f = new Folder();
                            f.current = currentPosition;
                            f.ret = ret;

                            return f;
                        }

                        @Override
                        protected void onPostExecute(Folder folder) {
                            super.onPostExecute(folder);

                            if (folder != null) {
                                // The tapped Song is passed along with the ids, and the view's
                                // context is cast to Activity for playAll.
                                playAll((Activity) view.getContext(), folder.ret, folder.current, -1, MusicMp3Utils.IdType.NA, false, tapped, false);
                            }
                        }
                    }.execute();
                }
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // This support PopupMenu listener only reads the item id and reports the item as
                // unhandled.
                menuItem.getItemId();
                return false;
            }
        }
    }
}
