// Stand-in for the QQ SDK's IUiListener (no build of it is served): how a sign-in or user-info call ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
