package com.tencent.smtt.sdk;

/**
 * Stands in for the X5 (Tencent TBS) SDK's DownloadListener: told when the page asks to download
 * a file.
 */
public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
