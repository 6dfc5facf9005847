// Stand-in for android.viewbinding.ViewBinding of com.android.databinding:viewbinding, which no
// repository serves; databinding 9.5.0's ViewDataBinding implements it.
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A binding of a layout, whose root view it hands out.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
