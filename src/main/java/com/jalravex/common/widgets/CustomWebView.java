/*
 * WebView with JavaScript and DOM storage on, which reports load start, title changes, main-frame
 * failure and page finish to one optional listener. Installing a WebViewClient keeps clicked links
 * inside this view instead of handing them to a browser. Every callback checks for a listener, so
 * it may be set before or after loading starts.
 */
package com.jalravex.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页内打开链接的 WebView，加载过程通过 OnWebViewLoadListener 回调
 */
public class CustomWebView extends WebView {
    private OnWebViewLoadListener mListener;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) {
                    mListener.onLoadStart(view);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    // The title passed here is read from the view when the page finishes, and it
                    // can differ from one sent earlier through titleChanged.
                    mListener.onLoadSuccess(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main document reaches onLoadError.
                if (mListener != null && request.isForMainFrame()) {
                    mListener.onLoadError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mListener != null) {
                    mListener.titleChanged(title);
                }
            }
        });
    }

    /**
     * Plain wrapper over loadUrl; the listener callbacks fire as the load proceeds.
     */
    public void load(String url) {
        loadUrl(url);
    }

    public void setOnWebViewLoadListener(OnWebViewLoadListener listener) {
        mListener = listener;
    }

    public interface OnWebViewLoadListener {
        void onLoadStart(WebView webView);

        void titleChanged(String title);

        void onLoadError();

        void onLoadSuccess(String title);
    }
}
