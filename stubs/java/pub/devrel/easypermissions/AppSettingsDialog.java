// Stand-in for pub.devrel.easypermissions.AppSettingsDialog of EasyPermissions (googlesamples/easypermissions);
// only the AndroidX build 3.0.0 is served, which cannot join this support-library app.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.sylaza.vietmobi.music.R;

/**
 * A dialog that sends the user to the app's settings screen, for permissions the system no
 * longer asks for.
 */
public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;

    private AppSettingsDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * OK opens the app details settings (result to the activity under DEFAULT_SETTINGS_REQ_CODE);
     * Cancel only closes the dialog.
     */
    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.title_settings_dialog)
                .setMessage(R.string.rationale_ask_again)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity mActivity;

        public Builder(@NonNull Activity activity) {
            mActivity = activity;
        }

        @NonNull
        public AppSettingsDialog build() {
            return new AppSettingsDialog(mActivity);
        }
    }
}
