package com.sylaza.vietmobi.music.library.rx;

import android.os.Looper;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Runs a {@link Task} like an AsyncTask, on RxJava 2 schedulers.
 */
public class RxJava2 {

    private static final String TAG = "RxJava2";

    /**
     * Calls task.onPreExecute() on the main thread (at once when called there), task.preIO() on
     * Schedulers.io() and task.updateUI(result) on the main thread. A null result reaches updateUI
     * as null; an exception in preIO is logged and updateUI gets null.
     */
    public static <T> void execute(final Task<T> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.onPreExecute();
            runInBackground(task);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    task.onPreExecute();
                    runInBackground(task);
                }
            });
        }
    }

    private static <T> void runInBackground(final Task<T> task) {
        // RxJava 2 rejects null values, so the result travels in a holder.
        Single.fromCallable(new Callable<Result<T>>() {
            @Override
            public Result<T> call() {
                return new Result<>(task.preIO());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<T>>() {
                    @Override
                    public void accept(Result<T> result) {
                        task.updateUI(result.value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, "Background work of a task failed", throwable);
                        task.updateUI(null);
                    }
                });
    }

    private static class Result<T> {
        final T value;

        Result(T value) {
            this.value = value;
        }
    }
}
