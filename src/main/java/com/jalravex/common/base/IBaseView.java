/*
 * Callbacks a presenter can make on its view: show or hide a loading dialog and report a network
 * error.
 */
package com.jalravex.common.base;

public interface IBaseView {
    void showDialog();

    void hideDialog();

    void showNetworkError();
}
