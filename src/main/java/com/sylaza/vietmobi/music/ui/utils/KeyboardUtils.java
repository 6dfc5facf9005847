/*
 * Shows and hides the soft keyboard through InputMethodManager, either for a given EditText or for
 * the focused view of a BaseActivity. It also has one variant that changes the window's soft-input
 * mode instead. Most helpers return quietly on null arguments or a context that is not a
 * BaseActivity.
 */
package com.sylaza.vietmobi.music.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sylaza.vietmobi.music.base.BaseActivity;

/**
 * Utility class for keyboard operations.
 */

public class KeyboardUtils {

    /**
     * Hides the keyboard tied to the EditText's window token; flag 0 places no condition on the
     * hide.
     */
    public static void hideSoftKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The field is made visible before the request; SHOW_IMPLICIT asks for the keyboard without
     * forcing it, so the system may decline.
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) return;
        editText.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Posts the request 200 ms later on the view's own queue; edt and ctx must not be null,
     * because nothing checks them.
     */
    public static void showKeyBoardRun(final EditText edt, final Context ctx) {
        edt.postDelayed(new Runnable() {
            @Override
            public void run() {
                edt.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * Changes only the window's soft-input mode and makes no InputMethodManager call; any other
     * context type is ignored.
     */
    public static void hideKeyboard(Context context) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Hides the keyboard for whichever view has focus; with nothing focused nothing happens.
     * HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
     */
    public static void hideSoftKeyboard(Context context) {
        if (context != null && context instanceof BaseActivity) {
            View view = ((BaseActivity)context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
