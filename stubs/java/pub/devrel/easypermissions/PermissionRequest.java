// Stand-in for pub.devrel.easypermissions.PermissionRequest of EasyPermissions (googlesamples/easypermissions);
// only the AndroidX build 3.0.0 is served, which cannot join this support-library app.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * A permission request with the rationale and the button texts of its rationale dialog.
 */
public final class PermissionRequest {

    private final Activity mActivity;
    private final int mRequestCode;
    private final String[] mPerms;
    private final String mRationale;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;

    private PermissionRequest(Activity activity, int requestCode, String[] perms, String rationale,
                              String positiveButtonText, String negativeButtonText) {
        mActivity = activity;
        mRequestCode = requestCode;
        mPerms = perms;
        mRationale = rationale;
        mPositiveButtonText = positiveButtonText;
        mNegativeButtonText = negativeButtonText;
    }

    Activity getActivity() {
        return mActivity;
    }

    int getRequestCode() {
        return mRequestCode;
    }

    String[] getPerms() {
        return mPerms.clone();
    }

    String getRationale() {
        return mRationale;
    }

    String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    public static final class Builder {
        private final Activity mActivity;
        private final int mRequestCode;
        private final String[] mPerms;
        private String mRationale;
        private String mPositiveButtonText;
        private String mNegativeButtonText;

        public Builder(@NonNull Activity activity, int requestCode, @NonNull String... perms) {
            mActivity = activity;
            mRequestCode = requestCode;
            mPerms = perms;
            mPositiveButtonText = activity.getString(android.R.string.ok);
            mNegativeButtonText = activity.getString(android.R.string.cancel);
        }

        @NonNull
        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        @NonNull
        public Builder setRationale(@StringRes int resId) {
            mRationale = mActivity.getString(resId);
            return this;
        }

        @NonNull
        public Builder setPositiveButtonText(@StringRes int resId) {
            mPositiveButtonText = mActivity.getString(resId);
            return this;
        }

        @NonNull
        public Builder setNegativeButtonText(@StringRes int resId) {
            mNegativeButtonText = mActivity.getString(resId);
            return this;
        }

        /**
         * A rationale that was never set stays null in this stub, unlike EasyPermissions, whose
         * build() fills in its default rationale text. The rationale dialog in
         * EasyPermissions.requestPermissions then gets a null message.
         */
        @NonNull
        public PermissionRequest build() {
            return new PermissionRequest(mActivity, mRequestCode, mPerms, mRationale,
                    mPositiveButtonText, mNegativeButtonText);
        }
    }
}
