/*
 * Shows a full-screen exit confirmation dialog that, when the device is online, borrows an already
 * loaded banner from the AdmMediumSizeBanner singleton and places it in the ad container. The
 * singleton's type string picks the banner: "facebook" selects its Facebook AdView, and any other
 * value selects its AdMob AdView. The chosen type and view are kept in fields so removeView can
 * detach that same banner on cancel and on destroy, leaving the shared view free for another
 * parent. Cancel dismisses the dialog, and exit dismisses it and then finishes the host activity.
 */
package com.sylaza.vietmobi.music.ui.screen.dialog;

import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseDialog;
import com.sylaza.vietmobi.music.databinding.FragmentExitDialogBinding;
import com.sylaza.vietmobi.music.ui.utils.AdmMediumSizeBanner;
import com.sylaza.vietmobi.music.ui.utils.NetworkUtils;

public class ExitAppDialogFragment extends BaseDialog<FragmentExitDialogBinding> implements View.OnClickListener {
    /**
     * These reference the singleton's banner views; initView sets the one matching type, and
     * removeView reads it back.
     */
    private com.google.android.gms.ads.AdView mAdViewBannerAdmob;
    private com.facebook.ads.AdView mAdviewBannerFaceboook;

    private static final String TYPE_FACEBOOK = "facebook";
    /**
     * Stays empty unless initView runs online; with an empty type, removeView takes the AdMob
     * branch, where a null banner makes it do nothing.
     */
    private String type = "";

    @Override
    protected void initView() {
        binding.cancel.setOnClickListener(this);
        binding.exit.setOnClickListener(this);
        if (NetworkUtils.isOnline(getBaseActivity()) && getBaseActivity() != null) {
            type = AdmMediumSizeBanner.getIntance().getTypeBanner();
            // Each branch adds a banner only when the singleton reports it as loaded and returns a
            // non-null view; otherwise the container is left as the layout defines it.
            boolean loaded = AdmMediumSizeBanner.getIntance().isLoaded();
            if (type.equals(TYPE_FACEBOOK)){
                mAdviewBannerFaceboook = AdmMediumSizeBanner.getIntance().getmAdviewBannerFaceboook();
                if (mAdviewBannerFaceboook != null && loaded){
                    try {

                        binding.llAdsContainerExit.setVisibility(View.VISIBLE);
                        mAdviewBannerFaceboook.setVisibility(View.VISIBLE);
                        if (binding.llAdsContainerExit.getParent() != null) {
                            binding.llAdsContainerExit.removeView(mAdviewBannerFaceboook);
                        }
                        // An Android view can have only one parent, so addView throws
                        // IllegalStateException if the shared banner is still attached elsewhere;
                        // that failure and any other is printed, and the dialog still opens.
                        binding.llAdsContainerExit.addView(mAdviewBannerFaceboook);
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }else {
                mAdViewBannerAdmob = AdmMediumSizeBanner.getIntance().getmAdViewBannerAdmob();
                if (mAdViewBannerAdmob != null && loaded){
                    try {

                        binding.llAdsContainerExit.setVisibility(View.VISIBLE);
                        mAdViewBannerAdmob.setVisibility(View.VISIBLE);
                        if (binding.llAdsContainerExit.getParent() != null) {
                            binding.llAdsContainerExit.removeView(mAdViewBannerAdmob);
                        }
                        binding.llAdsContainerExit.addView(mAdViewBannerAdmob);
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }

    }
    @Override
    protected void initData() {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getStyleDialog() {
        return 0;
    }

    @Override
    protected int idLayoutRes() {
        return R.layout.fragment_exit_dialog;
    }

    @Override
    public void onDestroy() {
        // Detaches the shared banner before the view hierarchy is torn down, so the singleton's
        // view has no parent when it is added somewhere again.
        removeView();
        super.onDestroy();
    }

    private void removeView(){
        if (type.equals(TYPE_FACEBOOK)){
            if (mAdviewBannerFaceboook != null){
                binding.llAdsContainerExit.removeView(mAdviewBannerFaceboook);
            }
        }else {
            if (mAdViewBannerAdmob != null){
                binding.llAdsContainerExit.removeView(mAdViewBannerAdmob);
            }
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dissmissDialog();
                // Detaches the banner right away instead of waiting for onDestroy.
                removeView();
                break;
            case R.id.exit:
                // With no host activity, the exit tap does nothing, not even dismiss.
                if (getBaseActivity() != null) {
                    dissmissDialog();
                    getBaseActivity().finish();
                }
                break;

            default:
                break;
        }
    }
}
