/*
 * Supplies the two pages of the play screen's ViewPager: a playback-control page at position 0 and
 * a queue list page at position 1, titled from titleTab. The constructor's play flag and the
 * listener from setOnClickItemMusicListener reach those fragments only when getItem creates them,
 * so the listener must be set before the list page is first built. setPrimaryItem records the page
 * now shown, which getCurrentFragment returns.
 */
package com.sylaza.vietmobi.music.ui.screen.play.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sylaza.vietmobi.music.ui.screen.play.viewpager.control.PlayControlMusicFragment;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.list.ListMusicFragment;

public class PlayMusicViewPager extends FragmentStatePagerAdapter {
    /**
     * Its length sets getCount, so a new title here also needs a matching case in getItem.
     */
    private String[] titleTab = {"play", "list"};

    private onClickItemMusicListener onClickItemMusicListener;

    private boolean isPlay;

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment mCurrentFragment;

    public void setOnClickItemMusicListener(onClickItemMusicListener onClickItemMusicListener) {
        this.onClickItemMusicListener = onClickItemMusicListener;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            mCurrentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public PlayMusicViewPager(FragmentManager fm, boolean isPlay) {
        super(fm);
        this.isPlay = isPlay;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PlayControlMusicFragment.newInstance(isPlay);

            case 1:
                return ListMusicFragment.newInstance(onClickItemMusicListener);

            // Unreachable while getCount returns 2, since the pager asks only for positions 0 and
            // 1.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return titleTab == null ? 0 : titleTab.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleTab[position];
    }
}
