/*
 * Binds the drawer menu items to rows that show each item's title text and icon drawable; the data
 * list comes from MenuItem's static cache at construction, so the adapter never builds items
 * itself.
 */
package com.sylaza.vietmobi.music.ui.screen.menu;

import android.content.Context;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.adapter.BaseRecyclerAdapter;
import com.sylaza.vietmobi.music.databinding.ItemMenuDrawerBinding;

public class MenuDrawerAdapter extends BaseRecyclerAdapter<MenuItem, ItemMenuDrawerBinding> {

    public MenuDrawerAdapter(Context context) {
        super(context);
        setDataList(MenuItem.drawerItemList(context));
    }

    @Override
    protected void bindData(ItemMenuDrawerBinding binding, MenuItem item, int position) {
        // A null item leaves the row's views unchanged.
        if (item != null) {
            binding.title.setText(item.title);
            binding.icon.setImageResource(item.icon);
        }
    }

    @Override
    protected int layoutItemId() {
        return R.layout.item_menu_drawer;
    }
}
