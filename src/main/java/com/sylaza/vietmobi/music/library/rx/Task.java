package com.sylaza.vietmobi.music.library.rx;

/**
 * Work run by {@link RxJava2#execute(Task)}: onPreExecute on the main thread, preIO on a
 * background thread, then updateUI with its result on the main thread.
 */
public abstract class Task<T> {

    /**
     * Runs first, on the main thread.
     */
    public abstract void onPreExecute();

    /**
     * Runs on a background (io) thread; may return null.
     */
    public abstract T preIO();

    /**
     * Runs on the main thread with the result of preIO, or null when preIO returned null or threw.
     */
    public abstract void updateUI(T result);
}
