package com.sylaza.vietmobi.music.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;

/**
 * Base of the app's screens: applies the theme, binds the layout of getLayoutId() into
 * {@link #binding}, then runs initView() and initData().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends com.sylaza.vietmobi.music.library.activities.BaseActivity {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the window is created by super.onCreate.
        if (this instanceof ATEActivityThemeCustomizer) {
            setTheme(((ATEActivityThemeCustomizer) this).getActivityTheme());
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        ATE.apply(this, Helpers.getATEKey(this));
        initView();
        initData();
    }

    /**
     * Sets up the views; runs once the binding exists.
     */
    public abstract void initView();

    /**
     * Loads the screen's data; runs after initView().
     */
    public abstract void initData();

    /**
     * The layout bound into {@link #binding}.
     */
    public abstract int getLayoutId();

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Replaces whatever is in containerId. State loss is allowed, since callers may run this from
     * a background task.
     */
    public void replaceFragment(Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Opens this app's store page in the market app, or in the browser when no market app is
     * installed.
     */
    public void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + getPackageName()));
        }
        startActivity(intent);
    }

    /**
     * Shares the store link of this app as plain text through the system chooser.
     */
    public void shareLinkApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.text_share)));
    }
}
