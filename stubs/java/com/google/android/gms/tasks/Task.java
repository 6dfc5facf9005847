// Plain stand-in for com.google.android.gms.tasks.Task of Google Play services (not served for a
// support-library build); only the members this app calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished piece of work: it succeeded when it has a result.
 */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return result != null;
    }

    public TResult getResult() {
        return result;
    }

    /** Calls the listener back on the main thread. */
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
