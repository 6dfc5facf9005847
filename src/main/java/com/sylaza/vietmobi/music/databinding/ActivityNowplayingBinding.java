/*
 * Exposes the twelve views of the now-playing screen as final fields and offers static factories
 * that produce them. The inflate overloads inflate activity_nowplaying through the data binding
 * library, and bind wraps a tree that is already inflated. Either way the result is a subclass
 * instance whose constructor fills every field once, so the references do not change afterwards.
 * Overloads that take no component pass DataBindingUtil's default component.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of activity_nowplaying: toolbar, pager with its indicator, progress row, the
 * playback buttons and the ad banner.
 */
public abstract class ActivityNowplayingBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout banner;
    /**
     * next and previous are typed only as View, so code that needs a particular widget type has to
     * cast them.
     */
    @NonNull
    public final android.view.View next;
    @NonNull
    public final com.sylaza.vietmobi.music.ui.widgets.viewpager.PageIndicatorView pageIndicatorView;
    @NonNull
    public final com.sylaza.vietmobi.music.library.widgets.PlayPauseButton playpause;
    @NonNull
    public final android.view.View previous;
    @NonNull
    public final android.widget.ImageView repeat;
    @NonNull
    public final android.widget.ImageView shuffle;
    @NonNull
    public final android.widget.TextView songDuration;
    @NonNull
    public final android.widget.TextView songElapsedTime;
    @NonNull
    public final android.widget.SeekBar songProgress;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected ActivityNowplayingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout banner
        , android.view.View next
        , com.sylaza.vietmobi.music.ui.widgets.viewpager.PageIndicatorView pageIndicatorView
        , com.sylaza.vietmobi.music.library.widgets.PlayPauseButton playpause
        , android.view.View previous
        , android.widget.ImageView repeat
        , android.widget.ImageView shuffle
        , android.widget.TextView songDuration
        , android.widget.TextView songElapsedTime
        , android.widget.SeekBar songProgress
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v4.view.ViewPager viewpager
    ) {
        // The count of observed fields sizes the library's listener storage. The only subclass
        // shown passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once, from whatever the subclass cast out of its bindings
        // array, so a wrong slot there shows up here as the wrong view or as a ClassCastException
        // in the cast.
        this.banner = banner;
        this.next = next;
        this.pageIndicatorView = pageIndicatorView;
        this.playpause = playpause;
        this.previous = previous;
        this.repeat = repeat;
        this.shuffle = shuffle;
        this.songDuration = songDuration;
        this.songElapsedTime = songElapsedTime;
        this.songProgress = songProgress;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityNowplayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that every inflate path ends in inflateInternal with the layout id fixed to
        // activity_nowplaying.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNowplayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new tree is added to root. In both cases the binding
        // returned wraps the root of the inflated layout.
        return android.databinding.ViewDataBinding.<ActivityNowplayingBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_nowplaying, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNowplayingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container until
        // someone adds it to one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNowplayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, which gives the same tree as the three-argument form
        // called with null and false.
        return android.databinding.ViewDataBinding.<ActivityNowplayingBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_nowplaying, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a activity_nowplaying layout.
     */
    public static ActivityNowplayingBinding bind(@NonNull android.view.View view) {
        // Binding a view that already carries a binding returns the existing one rather than
        // creating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNowplayingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id passed here, so the view has to be the root of an
        // activity_nowplaying tree.
        return (ActivityNowplayingBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.activity_nowplaying);
    }


}
