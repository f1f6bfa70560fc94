/*
 * Compose-ready transformers that subscribe upstream on the io pool and deliver results on the
 * Android main thread.
 */
package com.common.base.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that run a request on the io scheduler and deliver on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Emits the envelope's data (which must not be null). */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        // In RxJava 2, map rejects a null result, so an envelope without data ends the stream with
        // a NullPointerException at onError.
        return upstream -> upstream.map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
