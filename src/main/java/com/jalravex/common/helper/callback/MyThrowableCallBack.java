/*
 * Receives the network-level failures that MyThrowable forwards after logging them.
 */
package com.jalravex.common.helper.callback;

public interface MyThrowableCallBack {
    void throwable(Throwable throwable);
}
