package com.tencent.smtt.sdk;

/**
 * Stands in for the X5 (Tencent TBS) SDK's WebChromeClient: told by WebView how far a page has
 * loaded.
 */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
