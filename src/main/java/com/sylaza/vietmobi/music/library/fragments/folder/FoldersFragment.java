/*
 * Shows the user's audio in one of two modes chosen by a switch. With the switch off, it lists the
 * music folders found by FolderLoader and opens a DetailsFragment child for a tapped folder. With
 * it on, it browses the file system from external storage, listing non-hidden directories and
 * audio files by extension. Browsing keeps a stack of visited paths, and each directory is read by
 * getFilesList, which appends to folderArrayList and moves rootPath to that directory. openFile
 * pushes a path and starts a background load, and onBackPress pops it and relists the parent at
 * once; the static isChecked flag tells both which mode is active.
 */
package com.sylaza.vietmobi.music.library.fragments.folder;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.Config;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.databinding.FragmentFoldersBinding;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.folder.MusicFolder;
import com.sylaza.vietmobi.music.library.adapters.FoldersAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.FolderLoader;
import com.sylaza.vietmobi.music.library.dialogs.StorageSelectDialog;
import com.sylaza.vietmobi.music.library.permissions.PermissionRequest;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;
import com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FoldersFragment extends BaseFragment<FragmentFoldersBinding> implements StorageSelectDialog.OnDirSelectListener {

    /**
     * Stack of visited directory paths in browse mode: index 0 is the starting directory and the
     * last entry is the one shown. onBackPress relists the entry before the last and pops the
     * last.
     */
    private ArrayList<String> arrayListFilePaths;
    /**
     * List that getFilesList appends entries to. openFile and the switch replace it with a new
     * list before each background load, and onBackPress empties it before relisting the parent.
     */
    private ArrayList<Folder> folderArrayList;
    private FoldersAdapter mAdapter;
    private RecyclerView recyclerView;
    private InternalStorageListAdapter internalStorageListAdapter;
    /**
     * Directory most recently listed by getFilesList, shown as the header text. It starts at the
     * external storage root and is reset to it when the switch is turned off.
     */
    private String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private RelativeLayout header;
    private ProgressBar mProgressBar;
    private TextView all, dash, selected;
    private Switch switchFolder;
    private DetailsFragment detailsFragment;
    /**
     * Bundle key under which the tapped music folder's name is passed to DetailsFragment.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Static, so its value is shared by every instance of this fragment and outlives a single
     * view; true means browse mode is on.
     */
    private static boolean isChecked;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folders;
    }

    @Override
    public void initView() {
        initView(binding.getRoot());
        // Runs after the views and the switch are bound, because the music folder load uses
        // recyclerView and mProgressBar.
        loadMusicFolder();
    }

    @Override
    public void initData() {
    }



    private void initView(final View view) {
        setUpToolbar();
        all = view.findViewById(R.id.allfolders);
        dash = view.findViewById(R.id.dash);
        selected = view.findViewById(R.id.selectedfolder);

        // The separator and the header label start inert; later code changes only the label's
        // text.
        dash.setAlpha(0);
        all.setEnabled(false);
        all.setClickable(false);

        recyclerView = view.findViewById(R.id.recyclerview);
        mProgressBar = view.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        header = view.findViewById(R.id.header);
        switchFolder = view.findViewById(R.id.switch_all_folder);
        // Both lists are made here, so the switch and onBackPress can use them from the first
        // toggle on.
        arrayListFilePaths = new ArrayList<>();
        folderArrayList = new ArrayList<>();

        switchFolder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The parameter hides the static field of the same name, so the field is named
                // through the class.
                FoldersFragment.isChecked = isChecked;
                if (isChecked && getActivity() != null) {
                    // A details page open over the list is popped before browsing starts.
                    hideChildFragment(true);
                    if (PermissionRequest.hasRWPermission(getActivity())) {
                        all.setText(rootPath);
                        if (arrayListFilePaths != null && folderArrayList != null) {
                            // Browsing restarts from rootPath: the path stack holds only that
                            // path, and a new list receives the load.
                            arrayListFilePaths.clear();
                            folderArrayList = new ArrayList<>();
                            arrayListFilePaths.add(rootPath);
                            new loadAllFolders().execute(rootPath);
                        }
                    } else {
                        // Without permission no load starts, and the request is sent only when
                        // previouslyRequestedRWPermission returns false.
                        if (!PermissionRequest.previouslyRequestedRWPermission(getActivity())) {
                            PermissionRequest.requestRWPermission(getActivity());
                        }
                    }
                } else {
                    all.setText("My Folders");
                    // getFilesList moves rootPath while browsing, so it is reset here and the next
                    // switch-on starts from the storage root again.
                    rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    loadMusicFolder();
                }
            }
        });
    }

    /**
     * Empty, so a directory chosen in StorageSelectDialog changes nothing in this fragment.
     */
    @Override
    public void onDirSelected(File dir) {
    }

    private void setUpToolbar() {
        binding.toolbar.visibleivRightNext(false);
        binding.toolbar.setIconLeftToolbar(R.drawable.ic_menu);
        binding.toolbar.setTitleToolbar(getString(R.string.folders));
        // Only the left icon acts, opening MainActivity's drawer from the start edge; both
        // right-side callbacks are empty.
        binding.toolbar.setOnClickItemToolbar(new ToolbarApp.OnClickItemToolbarListener() {
            @Override
            public void onItemLeft() {
                ((MainActivity)getBaseActivity()).mDrawerLayout.openDrawer(Gravity.START);
            }

            @Override
            public void onItemRight() {

            }

            @Override
            public void onItemRightNext(View view) {

            }
        });
    }

    /**
     * Hide Child Details Fragment If Visible!
     */
    private void hideChildFragment(boolean actionButton) {
        // Pops the child back stack only when a details page exists, is on screen and the caller
        // passes true.
        if (detailsFragment != null) {
            if (detailsFragment.isVisible() && actionButton) {
                getChildFragmentManager().popBackStack();
            }
        }
    }

    /**
     * In browse mode it walks up the path stack. With [root, root/Music], the first press relists
     * root and leaves [root]; the next shows the exit hint and leaves an empty stack; the third
     * finishes the activity and ends the process. With the switch off it returns to MainActivity's
     * main fragment and calls displayPopupByTimeTask.
     */
    public void onBackPress() {
        if (isChecked) {
            if (arrayListFilePaths.size() == 1) {
                Toast.makeText(getActivity(), "Please click back again to exit", Toast.LENGTH_SHORT).show();
            }
            if (arrayListFilePaths.size() != 0) {
                if (arrayListFilePaths.size() >= 2) {
                    // The parent is listed synchronously into the emptied list. Once the last load
                    // has ended, this is the list the adapter holds, so notifyDataSetChanged shows
                    // the parent's entries.
                    folderArrayList.clear();
                    getFilesList(arrayListFilePaths.get(arrayListFilePaths.size() - 2));
                    internalStorageListAdapter.notifyDataSetChanged();
                    // getFilesList has just set rootPath to the parent, so the header shows that
                    // path.
                    all.setText(rootPath);
                }

                // The last entry is popped in both cases. At size 1 this empties the stack, so the
                // next press exits.
                arrayListFilePaths.remove(arrayListFilePaths.size() - 1);
            } else {
                getActivity().finish();
                System.exit(0);
            }
        } else {
            ((MainActivity) getBaseActivity()).initMainFragment();
            AdmUtils.getIntance().displayPopupByTimeTask();
        }
    }

    /**
     * executes the task of loading files on non-UI thread
     */
    @SuppressLint("StaticFieldLeak")
    private class loadAllFolders extends AsyncTask<String, Void, ArrayList<Folder>> {

        @Override
        protected ArrayList<Folder> doInBackground(String... params) {
            // Only the first path is used, and getFilesList writes rootPath and folderArrayList
            // from this background thread.
            return getFilesList(params[0]);
        }

        @Override
        protected void onPostExecute(final ArrayList<Folder> folders) {
            super.onPostExecute(folders);
            // A load that ends after the switch is turned off leaves the music folder list shown.
            if (!isChecked) return;
            all.setText(rootPath);

            if (folders != null) {
                // Sorts by name with String.compareTo, which is case-sensitive. For example,
                // "Zeta" comes before "alpha" because uppercase letters sort first, and
                // directories and files are mixed.
                Collections.sort(folders, new Comparator<Folder>() {
                    @Override
                    public int compare(Folder o1, Folder o2) {
                        return o1.fileName.compareTo(o2.fileName);
                    }
                });
                // A new adapter is built for each load and replaces either the music folder
                // adapter or the previous browse adapter.
                internalStorageListAdapter = new InternalStorageListAdapter(getActivity(), folders);
                recyclerView.setAdapter(internalStorageListAdapter);
                internalStorageListAdapter.notifyDataSetChanged();
                mProgressBar.setVisibility(View.GONE);

                if (internalStorageListAdapter != null) {
                    internalStorageListAdapter.setOnItemClickListener(new InternalStorageListAdapter.OnItemClickListener() {
                        @Override
                        public void onClickItem(final Folder folder) {
                            // Only directories react to a tap; rows for audio files do nothing
                            // here.
                            if (folder.isDir) {
                                File selected = new File(folder.getFilePath());
                                openFile(selected, folder);
                            }
                        }
                    });
                }

            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground and shows the spinner, which
            // onPostExecute hides once a list arrives.
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Get all visible directories and audio files in selected location
     *
     * @param directoryName the path of the directory containing the files
     * @return ArrayList to be used for loading files into the list
     */
    private ArrayList<Folder> getFilesList(String directoryName) {
        // Side effect: rootPath always tracks the directory last listed, and the header text and
        // the switch-off reset rely on this. The list is read once, so a load keeps to the list it
        // started with while another takes its place.
        ArrayList<Folder> folderArrayList = this.folderArrayList;
        // Set before the directory is read, so the header shows this path even when nothing could
        // be listed.
        rootPath = directoryName;
        File f = new File(directoryName);
        // listFiles returns null when the path is not a readable directory. In that case the
        // list is returned unchanged, which the callers empty or make new before each load.
        File[] files = f.listFiles();

        if (files != null) {

            for (File aFile : files) {
                Folder folder = new Folder();
                folder.setFileName(aFile.getName());
                folder.setFilePath(aFile.getPath());
                folder.setCheckboxVisible(false);
                folder.setSelected(false);

                // Decides both the filter below and which rows openFile may open.
                if (aFile.isDirectory()) {
                    folder.setDir(true);
                } else {
                    folder.setDir(false);
                }

                // Hidden directories, whose names start with a dot, are skipped. Files are kept
                // only for mp3, wav, ogg and flac in lower, capitalised or upper case, so
                // "song.mP3" is dropped, while a hidden file such as ".a.mp3" still passes.
                if (folder.isDir && !folder.getFileName().startsWith(".")) {
                    folderArrayList.add(folder);
                } else if (folder.getFileName().endsWith(".mp3") ||
                        folder.getFileName().endsWith(".Mp3") ||
                        folder.getFileName().endsWith(".MP3") ||
                        folder.getFileName().endsWith(".wav") ||
                        folder.getFileName().endsWith(".Wav") ||
                        folder.getFileName().endsWith(".WAV") ||
                        folder.getFileName().endsWith(".ogg") ||
                        folder.getFileName().endsWith(".Ogg") ||
                        folder.getFileName().endsWith(".OGG") ||
                        folder.getFileName().endsWith(".flac") ||
                        folder.getFileName().endsWith(".Flac") ||
                        folder.getFileName().endsWith(".FLAC")) {
                    // isMp3 marks every kept audio file, whatever its format.
                    folder.isMp3 = true;
                    folderArrayList.add(folder);
                }
            }
        }

        // Returns the list itself, not a copy, so the load and the adapter built from it share
        // one list object.
        return folderArrayList;
    }

    /**
     * If the selected item is a readable directory, opens it and loads all files of that directory
     *
     * @param selected the selected item
     * @param folder   the object Folder representing selected data
     */
    private void openFile(File selected, Folder folder) {

        // A non-directory does nothing, and loadAllFolders only calls this for directories anyway.
        if (selected.isDirectory()) {
            if (selected.canRead()) {
                // The background load fills a new list, because getFilesList appends to it and the
                // list on screen must stay as it is until the load ends.
                folderArrayList = new ArrayList<>();

                //add the path to the arrayList to keep track of visited directories
                arrayListFilePaths.add(folder.getFilePath());

                // The path is pushed before the load starts, so onBackPress already sees the new
                // depth while the list is still loading.
                new loadAllFolders().execute(folder.getFilePath());
            } else {
                Toast.makeText(getActivity(), "Folder can't be read!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Loads the music folders if storage permission is granted, otherwise requests it
     */
    private void loadMusicFolder() {
        // Without an activity the fragment is detached, so nothing loads and no permission is
        // requested.
        if (getActivity() != null) {
            if (PermissionRequest.hasRWPermission(getActivity())) {
                loadFolders();
            } else {
                if (!PermissionRequest.previouslyRequestedRWPermission(getActivity())) {
                    PermissionRequest.requestRWPermission(getActivity());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null) {
            return;
        }
        // The saved dark_theme flag picks which ATE theme key is applied to the activity each time
        // the view is created.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean dark_theme = prefs.getBoolean("dark_theme", false);

        if (dark_theme) {
            ATE.apply(getActivity(), "dark_theme");
        } else {
            ATE.apply(getActivity(), "light_theme");
        }
        // Redraws an existing music folder adapter under the theme just applied.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setItemDecoration() {
        // One divider, however often the folder list is reloaded.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment adds no options menu items.
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header colour is applied again on each resume, so a primary colour changed elsewhere
        // shows on return.
        String ate_key = Helpers.getATEKey(getActivity());
        header.setBackgroundColor(Config.primaryColor(getActivity(), ate_key));
    }

    /**
     * Load folders from device
     */
    private void loadFolders() {
        // The Task steps run in this order: onPreExecute shows the spinner, preIO collects the
        // music folders, and updateUI receives preIO's list to fill the screen.
        RxJava2.execute(new Task<ArrayList<MusicFolder>>() {
            @Override
            public void onPreExecute() {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public ArrayList<MusicFolder> preIO() {
                return FolderLoader.getAllMusicFolders(getBaseActivity());
            }

            @Override
            public void updateUI(ArrayList<MusicFolder> musicFolders) {
                // The list is replaced only while the fragment is attached, but the spinner is
                // hidden either way.
                if (getActivity() != null) {
                    mAdapter = new FoldersAdapter(musicFolders);
                    setItemDecoration();
                    if (mAdapter != null) {
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setOnItemClickListenr(new FoldersAdapter.OnItemClickListenr() {
                            @Override
                            public void onClickItem(String nameFolder) {
                                // Each tap adds a new DetailsFragment over the list in
                                // fragment_container, with the folder name under ARG_PARAM1. It
                                // goes on the back stack so that onChildBackPress or
                                // hideChildFragment can pop it.
                                detailsFragment = new DetailsFragment();
                                Bundle args = new Bundle();
                                args.putString(ARG_PARAM1, nameFolder);
                                detailsFragment.setArguments(args);
                                getChildFragmentManager().beginTransaction()
                                        .add(R.id.fragment_container, detailsFragment)
                                        .addToBackStack(null)
                                        .commit();
                            }
                        });
                    }
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pops the top details page; when the child back stack is empty, nothing is popped.
     */
    public void onChildBackPress() {
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().popBackStack();
        }
    }



}
