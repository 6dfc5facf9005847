package com.sylaza.vietmobi.music.data.remote.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one ConfigApi call: hands the subscription to addDisposableManager, the parsed
 * answer to onResponse and any failure (network, HTTP status, parsing) to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        addDisposableManager(d);
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void addDisposableManager(Disposable disposable);

    protected abstract void onResponse(T response);

    protected abstract void onFailure();
}
