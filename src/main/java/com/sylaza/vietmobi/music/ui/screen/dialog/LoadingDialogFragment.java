/*
 * A full-screen dialog that only inflates the loading layout; initView, initData and onClick are
 * empty, so it adds no behavior beyond what BaseDialog does with the layout and the values
 * returned here.
 */
package com.sylaza.vietmobi.music.ui.screen.dialog;

import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseDialog;
import com.sylaza.vietmobi.music.databinding.FragmentLoadingDialogBinding;

public class LoadingDialogFragment extends BaseDialog<FragmentLoadingDialogBinding> implements View.OnClickListener {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getStyleDialog() {
        return 0;
    }

    @Override
    protected int idLayoutRes() {
        return R.layout.fragment_loading_dialog;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
