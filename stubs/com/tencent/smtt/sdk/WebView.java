package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the X5 (Tencent TBS) SDK's WebView. No X5 renderer: a view that holds Android's
 * own android.webkit.WebView and passes the URL on to it; it then tells the chrome client that
 * loading reached 100 and the client that the page finished.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView mWebView;
    private final WebSettings mSettings;
    private WebViewClient mClient;
    private WebChromeClient mChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new android.webkit.WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSettings = new WebSettings(mWebView.getSettings());
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    public void setWebViewClient(WebViewClient client) {
        mClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
    }

    public void setDownloadListener(final DownloadListener listener) {
        mWebView.setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }

    /**
     * Both callbacks fire at once, before the page has loaded, while the real X5 WebView reports
     * them as loading proceeds.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
        if (mChromeClient != null) {
            mChromeClient.onProgressChanged(this, 100);
        }
        if (mClient != null) {
            mClient.onPageFinished(this, url);
        }
    }
}
