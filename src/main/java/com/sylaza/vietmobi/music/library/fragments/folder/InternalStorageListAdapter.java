package com.sylaza.vietmobi.music.library.fragments.folder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;

import java.util.ArrayList;

/**
 * Rows of the storage browser: each sub-folder or audio file with a folder or file-type icon. The
 * list is the caller's own, kept by reference, so the caller notifies after changing it.
 */
public class InternalStorageListAdapter extends RecyclerView.Adapter<InternalStorageListAdapter.FolderViewHolder> {

    private Context context;
    private ArrayList<Folder> folders;
    private OnItemClickListener onItemClickListener;

    public InternalStorageListAdapter(Context context, ArrayList<Folder> folders) {
        this.context = context;
        this.folders = folders;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(Folder folder);
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        holder.update(folders.get(position));
    }

    @Override
    public int getItemCount() {
        return folders != null ? folders.size() : 0;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView name;
        private ImageView icon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.songTitle);
            icon = itemView.findViewById(R.id.list_image);
            // The list draws its own dividers.
            itemView.findViewById(R.id.divider).setAlpha(0.0f);
            // Only the name is shown; the browser header already shows the current path.
            itemView.findViewById(R.id.songArtist).setVisibility(View.GONE);
            itemView.findViewById(R.id.expanded_menu).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        public void update(Folder folder) {
            name.setText(folder.getFileName());
            icon.setImageResource(folder.isDir ? R.drawable.ic_folder : fileIcon(folder.getFileName()));
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onClickItem(folders.get(position));
            }
        }
    }

    /**
     * The type icon of an audio file, by its extension in any letter case.
     */
    private static int fileIcon(String fileName) {
        String name = fileName.toLowerCase();
        if (name.endsWith(".mp3")) {
            return R.drawable.file_mp3;
        } else if (name.endsWith(".wav")) {
            return R.drawable.file_wav;
        } else if (name.endsWith(".ogg")) {
            return R.drawable.file_ogg;
        } else if (name.endsWith(".flac")) {
            return R.drawable.file_flac;
        }
        return R.drawable.file_general;
    }
}
