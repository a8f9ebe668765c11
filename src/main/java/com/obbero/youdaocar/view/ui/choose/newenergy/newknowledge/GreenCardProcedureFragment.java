/*
 * Shows a fixed layout as a fragment on the MVP base: newInstance builds it, and initPresenter
 * links presenter, model and view. It changes nothing on screen after creation, since initUI,
 * onSuccess and onError have empty bodies.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy.newknowledge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.choose_new_green_card_procedure_fragment)
public class GreenCardProcedureFragment extends BaseMvpFragment<FastPresenter, FastModel>
    implements FastContract.IView {

    /**
     * An empty Bundle is attached so that getArguments() returns non-null once the fragment
     * exists, even though no argument is stored.
     */
    public static GreenCardProcedureFragment newInstance() {
        Bundle args = new Bundle();
        GreenCardProcedureFragment fragment = new GreenCardProcedureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(JSONObject object, String tag) {

    }

    @Override
    public void onError(String errorMessage, String tag) {

    }
}
