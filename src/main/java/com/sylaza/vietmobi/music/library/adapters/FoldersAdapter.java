/*
 * Shows music folders as RecyclerView rows, each with the folder's name, its content text and an
 * icon tinted by a color picked from the name. A tap on a row sends that folder's path to a
 * listener registered through the setter. The adapter works on the very list the caller passed in,
 * so `remove` and the caller share one list. `remove` looks up the index before dropping the item
 * so it can tell the RecyclerView which row went away.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.activities.folder.MusicFolder;

import java.util.ArrayList;

public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.FolderViewHolder> {

    /**
     * Stays null until the setter is called; clicks are ignored while it is null.
     */
    private OnItemClickListenr onItemClickListenr;

    public void setOnItemClickListenr(OnItemClickListenr onItemClickListenr) {
        this.onItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListenr {

        void onClickItem(String filePath);
    }

    private ArrayList<MusicFolder> folders;

    /**
     * Keeps the caller's list itself, not a copy; it must not be null, since `getItemCount` calls
     * `size` on it.
     */
    public FoldersAdapter(ArrayList<MusicFolder> folders) {
        this.folders = folders;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView content;
        private ImageView icon;
        private ImageView more;
        private View divider;
        /**
         * MATERIAL picks a color from a fixed palette keyed by the given object, so rows with the
         * same display name get the same tint.
         */
        private ColorGenerator gen = ColorGenerator.MATERIAL;

        public FolderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.songTitle);
            content = itemView.findViewById(R.id.songArtist);
            icon = itemView.findViewById(R.id.list_image);
            more = itemView.findViewById(R.id.expanded_menu);
            divider = itemView.findViewById(R.id.divider);
        }

        public void update(MusicFolder folder, int position) {
            // If any step throws, the steps after it are skipped and those views keep whatever the
            // recycled holder showed before.
            try {
                name.setText(folder.displayName);
                content.setText(folder.content);
                icon.setColorFilter(gen.getColor(folder.displayName));
                // Alpha zero hides the divider but leaves it in the layout, so row height does not
                // change.
                divider.setAlpha(0.0f);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, with attachToRoot false because the
        // RecyclerView adds the row itself.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FolderViewHolder holder, int position) {
        holder.update(folders.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position now, since a removal moves rows without binding them again.
                if (onItemClickListenr != null) {
                    onItemClickListenr.onClickItem(folders.get(holder.getAdapterPosition()).path);
                }
            }
        });
    }

    public void remove(MusicFolder folder) {
        // Both `indexOf` and `remove` match by `equals`, and the index is read first because the
        // item is gone afterwards.
        int pos = folders.indexOf(folder);
        folders.remove(folder);
        notifyItemRemoved(pos);
    }
}
