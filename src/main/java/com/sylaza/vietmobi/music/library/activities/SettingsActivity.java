package com.sylaza.vietmobi.music.library.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.Config;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.fragments.SettingsFragment;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;

/**
 * Hosts the settings screen in the light or dark theme of the dark_theme preference, and stores
 * the primary or accent colour picked in the settings' colour dialogs.
 */
public class SettingsActivity extends AppCompatActivity implements ColorChooserDialog.ColorCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the window is created by super.onCreate.
        boolean darkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);
        setTheme(darkTheme ? R.style.AppThemeNormalDark : R.style.AppThemeNormalLight);
        super.onCreate(savedInstanceState);
        // After a recreate the framework restores the fragment itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    /**
     * The theme key the settings read and write ("dark_theme" or "light_theme").
     */
    public String getATEKey() {
        return Helpers.getATEKey(this);
    }

    /**
     * The dialog's title tells which colour was picked; the screen is rebuilt in it.
     */
    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, int selectedColor) {
        Config config = ATE.config(this, getATEKey());
        if (dialog.getTitle() == R.string.primary_color) {
            config.primaryColor(selectedColor);
        } else {
            config.accentColor(selectedColor);
        }
        config.apply(this);
        recreate();
    }

    @Override
    public void onColorChooserDismissed(@NonNull ColorChooserDialog dialog) {
    }
}
