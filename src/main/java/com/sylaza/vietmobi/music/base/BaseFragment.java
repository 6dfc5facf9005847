package com.sylaza.vietmobi.music.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.fragments.SearchFragment;

import java.util.List;

/**
 * Base of the app's fragments: binds the layout of getLayoutId() into {@link #binding}, then runs
 * initView() and initData() once the view exists. Detail screens (a search, an artist, a genre)
 * are shown as child fragments in this fragment's R.id.fl_detail.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;

    /**
     * Set once the view has been destroyed, so a fragment whose view is created again can tell.
     */
    protected boolean isDestroy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments that inflate an options menu get it shown without asking themselves.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }

    /**
     * Sets up the views; runs once the binding exists.
     */
    public abstract void initView();

    /**
     * Loads the fragment's data; runs after initView().
     */
    public abstract void initData();

    /**
     * The layout bound into {@link #binding}.
     */
    public abstract int getLayoutId();

    /**
     * The host activity, or null when the fragment is detached or hosted by another activity.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * Receives the text typed in the toolbar search field. Nothing to search here; subclasses
     * that search override it.
     */
    public void setTextChange(String text) {
    }

    /**
     * The detail fragment on top of R.id.fl_detail, or null when none is shown.
     */
    public BaseFragment getCurrentChildFragment() {
        if (getHost() == null) {
            return null;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.getId() == R.id.fl_detail
                    && fragment.isAdded() && !fragment.isRemoving()) {
                return (BaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Shows a search of the given type over this fragment. id scopes a detail search (-1 for
     * none); extras (may be null) carry the lists searched in memory.
     */
    public void openSearchFragment(String type, long id, Bundle extras) {
        Bundle args = new Bundle();
        if (extras != null) {
            args.putAll(extras);
        }
        args.putString("TYPE_SEARCH", type);
        args.putLong("TYPE_ID", id);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        addFragmentDetail(fragment);
    }

    public void openSearchFragment(String type, long id) {
        openSearchFragment(type, id, null);
    }

    /**
     * Adds fragment on top of R.id.fl_detail. The transaction runs at once, so the next call of
     * getCurrentChildFragment() already sees it.
     */
    public void addFragmentDetail(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction()
                .add(R.id.fl_detail, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * Closes the innermost detail: the detail of the current child if it has one, else the current
     * child itself. Does nothing when no detail is shown.
     */
    public void onBackPressed() {
        closeDetail();
    }

    /**
     * True when no detail is shown, so Back leaves this screen.
     */
    public boolean isExitApp() {
        return getCurrentChildFragment() == null;
    }

    private boolean closeDetail() {
        BaseFragment child = getCurrentChildFragment();
        if (child == null) {
            return false;
        }
        if (!child.closeDetail()) {
            getChildFragmentManager().beginTransaction().remove(child).commitNowAllowingStateLoss();
        }
        return true;
    }
}
