// Plain stand-in for com.google.android.gms.tasks.OnCompleteListener of Google Play services
// (not served for a support-library build); only the members this app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
