package com.sylaza.vietmobi.music.base;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's dialogs: a title-less dialog showing the layout of idLayoutRes() bound into
 * {@link #binding}; initView() and initData() run once the view exists.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends DialogFragment {

    protected B binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, getStyleDialog());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, idLayoutRes(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (isFullScreen() && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Theme of the dialog window; 0 for the default one.
     */
    protected abstract int getStyleDialog();

    /**
     * The layout bound into {@link #binding}.
     */
    protected abstract int idLayoutRes();

    /**
     * Whether the dialog window fills the screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * The host activity, or null when the dialog is detached or hosted by another activity.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * Closes the dialog if it is shown; allowed after the host state has been saved.
     */
    public void dissmissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
