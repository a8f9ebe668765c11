/*
 * Result callback; flagUrl tells which request produced the success or the error.
 */
package com.jalravex.common.helper.callback;

public interface MyConsumerCallBack<T> {
    void onSuccess(T object, String flagUrl);

    void onError(String msg, String flagUrl);
}
