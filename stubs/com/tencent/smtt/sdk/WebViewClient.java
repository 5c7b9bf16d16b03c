package com.tencent.smtt.sdk;

/**
 * Stands in for the X5 (Tencent TBS) SDK's WebViewClient: told by WebView when a page finished.
 */
public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }
}
