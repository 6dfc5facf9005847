/*
 * Drives the settings screen built from R.xml.preferences. It turns the start-page choice into
 * stored start-page settings, opens a web link from the rate entry, and forwards the
 * track-selector toggle through PreferencesUtility. It also binds the color, theme and bar
 * preferences to App Theme Engine config. onCreate loads the preferences and sets the first
 * listeners. onViewCreated then calls invalidateSettings, which reads the theme key from the
 * hosting SettingsActivity and syncs the theme preferences, and applies the theme. The host must
 * be SettingsActivity, because invalidateSettings and the color dialogs cast the activity to it.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import com.afollestad.appthemeengine.prefs.ATECheckBoxPreference;
import com.afollestad.appthemeengine.prefs.ATEColorPreference;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.activities.DonateActivity;
import com.sylaza.vietmobi.music.library.activities.SettingsActivity;
import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.Config;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.library.utilitys.PreferencesUtility;

/**
 * Setting thiết lập user, giao diện (1)
 */


public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreate and used later by the listeners when the user changes a value.
     */
    private PreferencesUtility mPreferences;
    /**
     * These keys must match entries in R.xml.preferences. findPreference returns null for an
     * unknown key, and the calls on the result in onCreate would then throw.
     */
    private static final String KEY_START_PAGE = "start_page_preference";
    private ListPreference startPagePreference;
    private static final String NOW_PLAYING_SELECTOR = "now_playing_selector";
    private static final String XPOSED = "toggle_xposed_trackselector";
    private Preference nowPlayingSelector;
    private Preference xposed;
    /**
     * Set in invalidateSettings and read by the listeners at click time, so theme changes go to
     * the key the activity reported.
     */
    private String mAteKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findPreference call, since the preferences exist only after this
        // inflation.
        addPreferencesFromResource(R.xml.preferences);
        mPreferences = PreferencesUtility.getInstance(getActivity());
        nowPlayingSelector = findPreference(NOW_PLAYING_SELECTOR);
        xposed = findPreference(XPOSED);
        startPagePreference = (ListPreference) findPreference(KEY_START_PAGE);
        // The now-playing entry opens the style selector through an intent, with
        // "style_selector_nowplaying" as its argument.
        nowPlayingSelector.setIntent(NavigationUtils.getNavigateToStyleSelectorIntent(getActivity(), "style_selector_nowplaying"));

        setPreferenceClickListeners();
    }

    /**
     * Preference xử lí click (1)
     */
    private void setPreferenceClickListeners() {
        // Two steps: the stored string maps to a code, then the code to settings. "last_opened"
        // only sets the flag. The others clear the flag and store the home screen's tab index:
        // songs 0, albums 1, genre 3, artists 4 (tab 2 is the playlists).
        startPagePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                int newValueInt;
                switch ((String) newValue) {
                    case "last_opened":
                        newValueInt = 0;
                        break;
                    case "songs":
                        newValueInt = 1;
                        break;
                    case "albums":
                        newValueInt = 2;
                        break;
                    case "genre":
                        newValueInt = 3;
                        break;
                    case "artists":
                        newValueInt = 4;
                        break;
                    default:
                        newValueInt = -1;
                }
                // For example, choosing "genre" gives code 3, which clears the last-opened flag
                // and stores index 3. An unknown string gives -1, which matches no case and
                // changes no setting.
                switch (newValueInt) {
                    case 0:
                        mPreferences.setLastOpenedAsStartPagePreference(true);
                        break;
                    case 1:
                        mPreferences.setLastOpenedAsStartPagePreference(false);
                        mPreferences.setStartPageIndex(0);
                        break;
                    case 2:
                        mPreferences.setLastOpenedAsStartPagePreference(false);
                        mPreferences.setStartPageIndex(1);
                        break;
                    case 3:
                        mPreferences.setLastOpenedAsStartPagePreference(false);
                        mPreferences.setStartPageIndex(3);
                        break;
                    case 4:
                        mPreferences.setLastOpenedAsStartPagePreference(false);
                        mPreferences.setStartPageIndex(4);
                        break;

                }
                // Returning true lets the ListPreference save the chosen string as well.
                return true;
            }
        });

        Intent restoreIntent = new Intent(getActivity(), DonateActivity.class);
        restoreIntent.putExtra("title", "Restoring purchases..");
        restoreIntent.setAction("restore");

        // Opens the fixed store URL with ACTION_VIEW and reports the click as handled.
        findPreference("rate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                String url = "https://play.google.com/store/apps/details?id=com.example.ringtonecutter";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            }
        });
        // newValue is the checkbox's new Boolean. It is sent under "xtrack" in a Bundle to
        // updateService, and returning true saves it.
        xposed.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Bundle data = new Bundle();
                data.putBoolean("xtrack", (boolean) newValue);
                mPreferences.updateService(data);
                return true;
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

    }


    /**
     * invalidateSettings must run first because it sets mAteKey, which ATE.apply then uses.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        invalidateSettings();
        ATE.apply(((Activity) view.getContext()), mAteKey);
    }

    /**
     * Cập nhật preference theo theme hiện tại (1)
     */

    public void invalidateSettings() {
        // Casts the host to SettingsActivity; any other host activity would throw
        // ClassCastException here.
        mAteKey = ((SettingsActivity) getActivity()).getATEKey();
        // Primary Color

        ATEColorPreference primaryColorPref = (ATEColorPreference) findPreference("primary_color");
        primaryColorPref.setColor(Config.primaryColor(getActivity(), mAteKey), Color.BLACK);
        primaryColorPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Only preselects the current primary color. The color the user picks is delivered
                // to SettingsActivity, which the builder receives as the dialog's host.
                new ColorChooserDialog.Builder((SettingsActivity) getActivity(), R.string.primary_color)
                        .preselect(Config.primaryColor(getActivity(), mAteKey))
                        .show();
                return true;
            }
        });

        // Accent Color
        ATEColorPreference accentColorPref = (ATEColorPreference) findPreference("accent_color");
        accentColorPref.setColor(Config.accentColor(getActivity(), mAteKey), Color.BLACK);
        accentColorPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Same pattern for the accent color, with the current accent preselected.
                new ColorChooserDialog.Builder((SettingsActivity) getActivity(), R.string.accent_color)
                        .preselect(Config.accentColor(getActivity(), mAteKey))
                        .show();
                return true;
            }
        });

        // Light/Dark theme
        Preference darkTheme = findPreference("dark_theme");
        darkTheme.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Both theme keys are marked changed and the activity is recreated so that it
                // rebuilds with the new theme.
                Config.markChanged(getActivity(), "light_theme");
                Config.markChanged(getActivity(), "dark_theme");
                getActivity().recreate();
                return true;
            }
        });

        final ATECheckBoxPreference coloredStatusBar = (ATECheckBoxPreference) findPreference("colored_status_bar");
        final ATECheckBoxPreference colorNavigationBar = (ATECheckBoxPreference) findPreference("colored_nav_bar");
        // The checked state is read from the ATE config under mAteKey, so the box reflects the
        // live theme and not only the stored value.
        coloredStatusBar.setChecked(Config.coloredStatusBar(getActivity(), mAteKey));
        coloredStatusBar.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Writes the new flag into the ATE config for mAteKey and applies it to the
                // activity at once.
                ATE.config(getActivity(), mAteKey)
                        .coloredStatusBar(((Boolean) newValue))
                        .apply(getActivity());
                return true;
            }
        });
        // The navigation-bar checkbox follows the same read-from-config, write-and-apply pattern.
        colorNavigationBar.setChecked(Config.coloredNavigationBar(getActivity(), mAteKey));
        colorNavigationBar.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                ATE.config(getActivity(), mAteKey)
                        .coloredNavigationBar(((Boolean) newValue))
                        .apply(getActivity());
                return true;
            }
        });

    }

}
