/*
 * Holds a model and a view injected through setVM, plus an RxManager; detachVM drops the view
 * reference and disposes every subscription registered so far, while the model stays assigned.
 */
package com.jalravex.common.base;

import com.jalravex.common.base.app.RxManager;

public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {
    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    public void setVM(M model, V view) {
        mIModel = model;
        mIView = view;
    }

    /**
     * 视图销毁时解除绑定，取消未完成的请求
     */
    public void detachVM() {
        mIView = null;
        mRxManager.clear();
    }
}
