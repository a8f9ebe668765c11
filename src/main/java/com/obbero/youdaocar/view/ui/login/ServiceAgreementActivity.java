/*
 * Shows a web page named by intent extras in a CustomWebView, with the title bar following the
 * page title. initView titles the bar from "page_title", adds a close action that finishes the
 * activity, and loads "web_url" when it is non-empty. onKeyDown steps back through loadHistoryUrls
 * on the back key when the view can go back and the list holds at least two entries.
 */
package com.obbero.youdaocar.view.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.login_service_agreement_avtivity)
public class ServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.web_view)
    CustomWebView mWebView;

    /**
     * URL list that onKeyDown pops from on the back key.
     */
    private List<String> loadHistoryUrls = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        String titleStr = getIntent().getStringExtra("page_title");
        initTitleBarView(mTitleBar, titleStr);

        mTitleBar.setTitleMainTextMarquee(true)
                .setLeftTextPadding(15, 0, 30, 0)
                .addLeftAction(mTitleBar.new ImageAction(R.drawable.ic_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }));

        String webUrl = getIntent().getStringExtra("web_url");
        // When web_url is empty nothing is loaded and only the title shows.
        if (!StringUtils.isEmpty(webUrl))
            mWebView.load(webUrl);

        mWebView.setOnWebViewLoadListener(new CustomWebView.OnWebViewLoadListener() {
            @Override
            public void onLoadStart(WebView webView) {

            }

            @Override
            public void titleChanged(String title) {
                // Each page title reported by the view replaces the title bar text set from the
                // extra.
                mTitleBar.setTitleMainText(title);
            }

            @Override
            public void onLoadError() {

            }

            @Override
            public void onLoadSuccess(String title) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the list [a, b, c], url becomes b, then c and b are removed leaving [a], b is
        // loaded and the back press is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && loadHistoryUrls.size() > 1) {
            String url = loadHistoryUrls.get(loadHistoryUrls.size() - 2);
            loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
            if (loadHistoryUrls.size() > 0)
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
            mWebView.loadUrl(url);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
