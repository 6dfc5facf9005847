/*
 * Turns a list of T into RecyclerView rows built by data binding. setDataList refills the
 * adapter's own list and redraws every row. onCreateViewHolder inflates one row binding per
 * holder. onBindViewHolder passes that binding, the item and its position to the subclass's
 * bindData, flushes the binding and attaches a click handler. The handler looks up the row's
 * position when it is tapped, so it follows rows that moved since they were bound.
 */
package com.sylaza.vietmobi.music.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are the layout of layoutItemId() bound as B; subclasses fill a row in
 * bindData. A tap on a row goes to the listener set with setOnRecyclerViewItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder<B>> {

    protected Context context;
    /**
     * Final, so only its contents change; getItemCount, onBindViewHolder and the click handler all
     * read this one list.
     */
    protected final List<T> dataList = new ArrayList<>();
    private OnRecyclerViewItemClick<T> onRecyclerViewItemClick;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows a copy of list (null shows nothing); the caller's list is left as it is.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // No per-item diff is made, so every row is redrawn.
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClick<T> onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    protected abstract void bindData(B binding, T item, int position);

    protected abstract int layoutItemId();

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutItemId(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingHolder<B> holder, int position) {
        bindData(holder.binding, dataList.get(position), position);
        // Applies the bound values now instead of on the next frame, so a recycled row does not
        // briefly show the item it held before.
        holder.binding.executePendingBindings();
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed to onBindViewHolder goes stale after inserts or removals;
                // getAdapterPosition gives the current one, or NO_POSITION while the row is being
                // removed or a change waits for layout.
                int pos = holder.getAdapterPosition();
                if (onRecyclerViewItemClick != null && pos != RecyclerView.NO_POSITION) {
                    onRecyclerViewItemClick.onItemClick(dataList.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Row holder keeping the row's binding.
     */
    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            // The binding's root becomes the holder's itemView, which is the view the click
            // listener goes on.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
