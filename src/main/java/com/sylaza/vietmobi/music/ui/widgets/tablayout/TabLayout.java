/*
 * setupWithViewPager builds one tab view per adapter page and keeps their selected state matched
 * to the pager. Tab clicks set the pager's current item, and a page-change listener marks the
 * matching tab. The tabs are a snapshot of the adapter at setup, so a change in page count or
 * titles needs another setupWithViewPager call. Each call also detaches the listener from the
 * earlier pager.
 */
package com.sylaza.vietmobi.music.ui.widgets.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sylaza.vietmobi.music.databinding.CustomTablayoutBinding;

/**
 * A row of equal-width tabs (custom_tablayout: icon and title), one per page of a ViewPager.
 * Tapping a tab shows its page; the tab of the current page is selected.
 */
public class TabLayout extends LinearLayout {

    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the tabs from the pager's current adapter: titles from getPageTitle, icons when the
     * adapter is an IconTabProvider.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager = pager;
        // Old tabs are cleared first, so a null pager or adapter leaves an empty row.
        removeAllViews();
        if (pager == null || pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // The tab is not attached here because addView below supplies the weighted layout
            // params.
            CustomTablayoutBinding tab = CustomTablayoutBinding.inflate(inflater, this, false);
            if (adapter instanceof IconTabProvider) {
                tab.ivIcon.setImageResource(((IconTabProvider) adapter).getPageIconResId(i));
            } else {
                // Without an icon provider the icon view is hidden, leaving only the title.
                tab.ivIcon.setVisibility(View.GONE);
            }
            tab.tvTitle.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.getRoot().setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(pageChangeListener);
        // Selects the current page's tab now, since onPageSelected fires only on later page
        // changes.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly one tab is selected when the position is in range; a position outside the
            // range clears them all.
            getChildAt(i).setSelected(i == position);
        }
    }

    public interface IconTabProvider {
        int getPageIconResId(int position);
    }
}
