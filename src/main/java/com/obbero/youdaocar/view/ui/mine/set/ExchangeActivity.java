/*
 * Static help page explaining, in three numbered steps, how a car coupon is claimed, redeemed at a
 * dealer and reviewed.
 */
package com.obbero.youdaocar.view.ui.mine.set;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.mine_exchange_activity)
public class ExchangeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.content_tv)
    TextView mContentTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the title through the base activity helper, using the title bar that the binding
        // filled.
        initTitleBarView(mTitleBar, "兑换码");
        // The steps are separated by newline characters, so the TextView shows each step on its
        // own line.
        mContentTv.setText("1. 在“福利”中领取购车现金券，填写车友姓名、手机号、意向车型和意向经销商；\n"
                + "2. 在意向经销商处购车后，进入“我的-优惠券”，在可兑换的券上点击立即兑换并提交资料；\n"
                + "3. 提交后券显示为“兑换中”，审核通过即为“已兑换”；资料审核失败时可点击重新兑换。");
    }
}
