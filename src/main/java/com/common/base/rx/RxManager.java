/*
 * Per-screen bookkeeping over the shared RxBus. on() registers a bus subject, remembers the
 * tag/subject pair and keeps the main-thread subscription, and add() keeps any other Disposable.
 * clear() disposes all of them and then unregisters every remembered pair.
 */
package com.common.base.rx;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Holds one screen's subscriptions and bus listeners; clear() releases both and leaves it usable.
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final List<Object[]> mObservables = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /** Listens to a bus event; the consumer runs on the main thread. */
    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Consumer<T> consumer) {
        Observable<Object> observable = mRxBus.register(eventName);
        mObservables.add(new Object[]{eventName, observable});
        // The error handler logs the failure instead of letting an exception thrown by the
        // consumer reach RxJava's global handler. That listener stops receiving after its first
        // failure.
        mDisposables.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> consumer.accept((T) o),
                        e -> Log.e("RxManager", "listener of " + eventName + " failed", e)));
    }

    public void add(Disposable d) {
        if (d != null) {
            mDisposables.add(d);
        }
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }

    public void clear() {
        // clear() rather than dispose() keeps the composite open, so the manager accepts new
        // subscriptions afterwards. Disposing first means the onComplete sent by unregister
        // reaches no subscriber.
        mDisposables.clear();
        for (Object[] entry : mObservables) {
            mRxBus.unregister(entry[0], (Observable<?>) entry[1]);
        }
        mObservables.clear();
    }
}
