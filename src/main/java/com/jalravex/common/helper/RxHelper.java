package com.jalravex.common.helper;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Used with compose(): work subscribes on the IO scheduler and results arrive on the Android main
 * thread. This is needed because the RxJava2 adapter runs calls on the subscribing thread.
 */
public class RxHelper {
    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
