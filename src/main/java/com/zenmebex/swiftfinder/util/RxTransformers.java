package com.zenmebex.swiftfinder.util;

import rx.android.schedulers.a_2;

public class RxTransformers
{
    /**
     * Each call returns a new transformer that applies the same pair of scheduler calls to any
     * stream.
     */
    public static <T> rx.e.c_2<T, T> applySchedulers() {
        return observable -> observable.w5(rx.schedulers.c_2.e())
                .I3(a_2.c());
    }
}
