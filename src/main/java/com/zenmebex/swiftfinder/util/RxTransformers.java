/*
 * Supplies a compose() transformer that subscribes on RxJava's io scheduler and delivers emissions
 * on the Android main thread.
 */
package com.zenmebex.swiftfinder.util;

import rx.android.schedulers.AndroidSchedulers;

public class RxTransformers
{
    public static <T> rx.Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
