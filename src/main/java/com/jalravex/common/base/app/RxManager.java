/*
 * Collects Disposables in one CompositeDisposable; clear disposes every registered one and leaves
 * the container usable for new registrations.
 */
package com.jalravex.common.base.app;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void register(Disposable d) {
        mDisposables.add(d);
    }

    public void clear() {
        mDisposables.clear();
    }
}
