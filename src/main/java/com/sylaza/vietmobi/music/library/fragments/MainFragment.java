/*
 * Hosts five library tabs in a ViewPager under a custom toolbar, and sets the sleep timer. The
 * left toolbar icon is forwarded to an outside listener. The search icon opens a search view whose
 * text goes to the visible tab. The overflow popup handles equalizer, sleep timer and shuffle
 * itself and hands other items and menu creation to the visible tab. posTab, kept by the page
 * listener, ties toolbar, search and back press to the tab fetched through getBaseFragment. The
 * sleep timer turns a picked clock time into minutes from now and gives MusicPlayer an absolute
 * end time.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.content.DialogInterface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.databinding.FragmentMainBinding;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.library.utilitys.PreferencesUtility;
import com.sylaza.vietmobi.music.ui.screen.dialog.ExitAppDialogFragment;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;
import com.sylaza.vietmobi.music.ui.widgets.tablayout.TabLayout;
import com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MainFragment extends BaseFragment<FragmentMainBinding> implements TimePickerDialog.OnTimeSetListener {

    /**
     * May stay null; the left-icon handler checks for that before calling it.
     */
    private OnClickIvLeftToolbarListener onClickIvLeftToolbarListener;

    public void setOnClickIvLeftToolbarListener(OnClickIvLeftToolbarListener onClickIvLeftToolbarListener) {
        this.onClickIvLeftToolbarListener = onClickIvLeftToolbarListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        setUpToolbar();

        if (binding.viewpager != null) {
            setupViewPager(binding.viewpager);
            // Keeps up to three pages on each side of the current one alive instead of destroying
            // them when they scroll off.
            binding.viewpager.setOffscreenPageLimit(3);
        }
        // Runs after setupViewPager has set the adapter, so the tabs can read titles and, through
        // IconTabProvider, icon ids from TabAdapter.
        binding.tabs.setupWithViewPager(binding.viewpager);
        // Opens on the start page chosen in Settings (a tab index; songs by default).
        binding.viewpager.setCurrentItem(PreferencesUtility.getInstance(getActivity()).getStartPageIndex());

    }

    /**
     * Index of the visible tab; it starts at 0 and is changed only by onPageSelected.
     */
    private int posTab;

    private void setUpToolbar() {
        binding.toolbarApp.setIconLeftToolbar(R.drawable.ic_menu);
        binding.toolbarApp.setIconRightToolbar(R.drawable.ic_search);
        binding.toolbarApp.setTitleToolbar(getString(R.string.app_name));
        binding.toolbarApp.setOnClickItemToolbar(new ToolbarApp.OnClickItemToolbarListener() {
            @Override
            public void onItemLeft() {
                if (onClickIvLeftToolbarListener != null) onClickIvLeftToolbarListener.onClickIvLeft();
            }

            @Override
            public void onItemRight() {
                binding.toolbarApp.visibleSearchView(true);
            }

            @Override
            public void onItemRightNext(View view) {
                PopupMenu popupMenu = new PopupMenu(getBaseActivity(), view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.action_equalizer:
                                NavigationUtils.navigateToEqualizer(getBaseActivity());
                                return true;
                            case R.id.action_sleep:
                                showTimePicker();
                                return true;
                            case R.id.action_shuffle:
                                // The handler is created in the menu callback on the main thread,
                                // so shuffleAll runs there 80 ms later.
                                Handler handler = new Handler();
                                final Runnable r = new Runnable() {
                                    public void run() {
                                        MusicPlayer.shuffleAll(getBaseActivity());
                                    }
                                };

                                handler.postDelayed(r, 80);
                                return true;
                            default:
                                // The host has no action bar, so the tab's options menu lives here.
                                return getBaseFragment(posTab) != null && getBaseFragment(posTab).onOptionsItemSelected(menuItem);
                        }
                    }
                });
                popupMenu.inflate(R.menu.menu_main);
                // The menu_main items are inflated first, then the visible tab adds its own items
                // to the same popup menu.
                if (getBaseFragment(posTab) != null)
                    getBaseFragment(posTab).onCreateOptionsMenu(popupMenu.getMenu(), popupMenu.getMenuInflater());
                popupMenu.show();
            }

        });

        binding.toolbarApp.setOnTextSearchChangedListener(s -> {
            // Text goes only to the visible tab; tabAdapter is null until setupViewPager has run.
            if (tabAdapter != null && ( getBaseFragment(posTab) != null) ) {
                getBaseFragment(posTab).setTextChange(s);
            }
        });

    }

    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();

        // The picker opens at the current hour and minute in 24-hour mode, with this fragment
        // receiving onTimeSet.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(MainFragment.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        timePickerDialog.vibrate(false);
        timePickerDialog.dismissOnPause(true);
        timePickerDialog.enableSeconds(false);
        timePickerDialog.enableMinutes(true);
        timePickerDialog.setTitle("Sleep Timer");
        timePickerDialog.setTimeInterval(1, 1, 10);

        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d("TimePicker", "Dialog was cancelled");
            }
        });
        timePickerDialog.show(getBaseActivity().getFragmentManager(), "");
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
        String hourString, minuteString, secondString;

        if (hourOfDay < 10)
            hourString = "0" + hourOfDay;
        else
            hourString = "" + hourOfDay;
        if (minute < 10)
            minuteString = "0" + minute;
        else
            minuteString = "" + minute;
        if (second < 10)
            secondString = "0" + second;
        else
            secondString = "" + second;

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // Minutes from now until the picked time, always in 0 to 1439, wrapping past midnight when
        // needed; picking the current minute gives 0.
        int  mins = 0;

        if (currentHour <= hourOfDay ){

            if (currentHour == hourOfDay){
                if( currentMinute > minute ){
                    // Picked time already passed this hour: it is reached on the next day
                    mins = 1440 - (currentMinute - minute);
                }else {
                    // Example: at 14:20, picking 14:45 gives 45 - 20 = 25.
                    mins = (minute - currentMinute) ;
                }
            }else if (currentHour < hourOfDay){
                // The picked minute is below the current one, so one hour is spent reaching the
                // next full hour. Example: at 14:50, picking 16:10 gives hourUtil 1 and 60 + (60 -
                // 50 + 10) = 80.
                if(currentMinute > minute){
                    int hourUtil = hourOfDay - currentHour - 1 ;
                    mins = hourUtil * 60 + ( 60 - currentMinute + minute);
                }else {
                    // Example: at 14:10, picking 16:30 gives 2 * 60 + 20 = 140.
                    mins = (hourOfDay - currentHour) * 60 + (minute - currentMinute);
                }
            }

        }else if (currentHour > hourOfDay){
            int max = 1440 ;
            int hourUtil = currentHour * 60  + currentMinute;
            int hourTime = (hourOfDay * 60 + minute)  ;
            mins = (max - hourUtil) + hourTime;
        }

        long nowInMillis = System.currentTimeMillis();
        // Computed in int before widening; the largest value, 1439 * 60000, still fits.
        long sleepMillis = mins * 60 * 1000;
        long sleepTime = sleepMillis + nowInMillis;

        String message = "Sleep timer set for: " + mins + " mins";

        // Passed as an absolute wall-clock time in epoch milliseconds, not as a duration.
        MusicPlayer.setSleepTimerEndTime(sleepTime);

        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_LONG).show();
    }


    private TabAdapter tabAdapter;

    /**
     * FragmentPagerAdapter.instantiateItem returns the tab fragment already attached for that
     * position, or creates it through getItem. Any failure, including a null tabAdapter, is logged
     * and becomes null, which callers test for.
     */
    private BaseFragment getBaseFragment(int position) {
        try {
            return (BaseFragment) tabAdapter.instantiateItem(binding.viewpager, position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setTextChange(String s) {
        super.setTextChange(s);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        tabAdapter = new TabAdapter(getChildFragmentManager());
        // Order matters: it fixes the page indexes and must match iconTabDefaults, which
        // getPageIconResId reads by the same index.
        tabAdapter.addFragment(new SongsFragment(), getString(R.string.songs));
        tabAdapter.addFragment(new AlbumFragment(), getString(R.string.albums));
        tabAdapter.addFragment(PlayListNewsFragment.newInstance(), "Playlist");
        tabAdapter.addFragment(new GenreFragment(), getString(R.string.genre));
        tabAdapter.addFragment(new ArtistFragment(), getString(R.string.artists));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                posTab = position;
                // With "last opened" as the start page, the page shown last becomes the start page.
                if ("last_opened".equals(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("start_page_preference", null)))
                    PreferencesUtility.getInstance(getActivity()).setStartPageIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewPager.setAdapter(tabAdapter);

    }

    @Override
    public void onBackPressed() {
        // A tab whose isExitApp is true leads to the exit dialog; otherwise the tab handles back
        // itself and a timed popup is requested.
        if( getBaseFragment(posTab).isExitApp() ){
            new ExitAppDialogFragment().show(getChildFragmentManager(), "");
        }else {
            getBaseFragment(posTab).onBackPressed();

            AdmUtils.getIntance().displayPopupByTimeTask();
        }
    }

    /**
     * Implemented by the host so the toolbar's left icon can reach it.
     */
    public interface OnClickIvLeftToolbarListener {
        void onClickIvLeft();
    }

    public class TabAdapter extends FragmentPagerAdapter implements TabLayout.IconTabProvider {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();
        /**
         * One icon per tab, in the order the tabs are added; a sixth tab would index past the end
         * of this array.
         */
        private int[] iconTabDefaults = {
                R.drawable.ic_tab_song,
                R.drawable.ic_tab_album,
                R.drawable.ic_tab_playlist,
                R.drawable.ic_tab_genre,
                R.drawable.ic_tab_artists};
        private HashMap<String, String> hashMap = new HashMap<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends to both lists together, so a title always sits at the same index as its
         * fragment.
         */
        public synchronized void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager; it is only asked for when
            // instantiateItem finds no attached fragment for the position.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

        @Override
        public int getPageIconResId(int position) {
            return iconTabDefaults[position];
        }
    }


}
