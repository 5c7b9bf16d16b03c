/*
 * Displays a web page in an in-app WebView and lets the user add or remove the matching news item
 * in a local favourites table. initBinding reads the URL and title from intent extras, keeping the
 * defaults when they are missing or empty, then wires up the header and the WebView callbacks.
 * initViewModel loads the URL, takes the news item from a sticky event-bus entry, and finishes the
 * screen if that item is absent. The favourite button toggles by querying the table on news id:
 * with no matching row it inserts one, otherwise it deletes the first match. Both branches post
 * the item on the tag bus.
 */
package com.android.providers.exchangrate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActWebBinding;

import com.android.providers.exchangrate.data.GreenDaoHelper;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;
import com.exchangrate.greendao.CollectNewsDao;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.event.RxBusTag;
import rabbit.mvvm.library.utils.LogUtils;

/**
 * WEB浏览
 */
public class WEBActivity extends AppBaseActivity implements AppHeadEventHandler.HeadEventListener {
    /**
     * Defaults used when the intent carries no title or URL, or an empty one.
     */
    private String WEB_TITLE = "内容详情";
    private String WEB_URL = "http://www.baidu.com";
    ActWebBinding mBinding;
    private TextView mHead_right_bt;
    private CollectNewsDao mCollectNewsDao;
    private CollectNews mItemsBean;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActWebBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);
        String web_url = getIntent().getStringExtra("WEB_URL");
        String web_title = getIntent().getStringExtra("WEB_TITLE");
        if (web_url != null && !web_url.equals("")) {
            WEB_URL = web_url;
        }
        if (web_title != null && !web_title.equals("")) {
            WEB_TITLE = web_title;
        }

        //右边是收藏按钮
        TextView mHead_left_bt = (TextView) findViewById(R.id.head_left_bt);
        TextView mHead_title = (TextView) findViewById(R.id.head_title);
        // Kept as a field because initViewModel later sets its icon to reflect the stored
        // favourite state.
        mHead_right_bt = (TextView) findViewById(R.id.head_right_bt);
        mHead_left_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WEBActivity.this.finish();
            }
        });
        mHead_title.setText(WEB_TITLE);
        mHead_title.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        mHead_right_bt.setBackgroundResource(R.mipmap.ic_collection_normal);
        mHead_right_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on initViewModel having set both mItemsBean and mCollectNewsDao; if the
                // bean is absent, the screen has already finished.
                List<CollectNews> mCollectNews = mCollectNewsDao.queryBuilder().where(CollectNewsDao.Properties.News_id.eq(mItemsBean.getNews_id())).list();
                LogUtils.dd("GreenDaoHelper", "是否为空:" + mCollectNews.size() + "  News_id:" + mItemsBean.getNews_id());
                // No row with this news id means the item is not yet a favourite, so this click
                // adds it; otherwise the click removes it.
                if (mCollectNews.size() == 0) {
                    Gson gson = new Gson();
                    LogUtils.dd("GreenDaoHelper", "insert:start");
                    try {
                        CollectNews item = new CollectNews();
                        item.setNews_id(mItemsBean.getNews_id());
                        item.setCreate_at(mItemsBean.getCreate_at());
                        item.setTitle(mItemsBean.getTitle());
                        item.setThumbnails(mItemsBean.getThumbnails());
                        item.setClick_number(mItemsBean.getClick_number());
                        item.setContent_url(mItemsBean.getContent_url());
                        item.setCurl_news_id(mItemsBean.getCurl_news_id());
                        item.setShort_content(mItemsBean.getShort_content());
                        // Records, in milliseconds, when the item was saved as a favourite, rather
                        // than copying a time from the news item.
                        item.setUp_time(System.currentTimeMillis());
                        LogUtils.dd("GreenDaoHelper", "json:" + gson.toJson(item));
                        LogUtils.dd("GreenDaoHelper", "insert:succeed");
                        mCollectNewsDao.insert(item);
                        mHead_right_bt.setBackgroundResource(R.mipmap.ic_collection_pressed);
                        // Both the insert and delete branches post under the same tag, so
                        // subscribers receive the item on either change.
                        RxBusTag.getInstance().post("remove_collecttion", mItemsBean);
                    } catch (Exception e) {
                        LogUtils.dd("GreenDaoHelper", "insert:err--->" + e.getMessage());
                    }
                } else {
                    try {
                        LogUtils.dd("GreenDaoHelper", "delete:start");
                        // Only the first row returned for this news id is deleted, by its primary
                        // key.
                        mCollectNewsDao.deleteByKey(mCollectNews.get(0).getId());
                        mHead_right_bt.setBackgroundResource(R.mipmap.ic_collection_normal);
                        RxBusTag.getInstance().post("remove_collecttion", mItemsBean);
                        LogUtils.dd("GreenDaoHelper", "delete:succeed");
                    } catch (Exception e) {
                        LogUtils.dd("GreenDaoHelper", "delete:err--->" + e.getMessage());
                    }
                }
            }
        });
        // Settings are applied before the clients are attached and before initViewModel loads the
        // URL.
        configWebView(this, mBinding.actWebWebview);
        mBinding.actWebWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Hides the bar when the page finishes, even if progress never reported exactly
                // 100.
                mBinding.actWebProgressBar.setVisibility(View.GONE);
            }
        });
        mBinding.actWebWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // For example, progress 40 makes a hidden bar visible and sets it to 40; progress
                // 100 hides it.
                if (newProgress == 100) {
                    mBinding.actWebProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mBinding.actWebProgressBar.getVisibility()) {
                        mBinding.actWebProgressBar.setVisibility(View.VISIBLE);
                    }
                    mBinding.actWebProgressBar.setProgress(newProgress);
                }
            }
        });
        // Downloads are not handled inside the WebView; the URL is passed to whichever app handles
        // ACTION_VIEW for it.
        mBinding.actWebWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initViewModel() {
        // The page starts loading before the null check, so it may begin even when the screen
        // finishes just after.
        mBinding.actWebWebview.loadUrl(WEB_URL);
        // Reads the entry under the same key that onDestroy removes, so the item is only available
        // while this screen lives.
        mItemsBean = RxBusSticky.getInstance().getStickyEvent("newlistbean_itembean", CollectNews.class);
        mCollectNewsDao = GreenDaoHelper.getInstance().getDaoSession().getCollectNewsDao();
        if (mItemsBean == null) {
            finish();
            return;
        }
        LogUtils.dd("RxBusSticky", "mItemsBean是否为空:" + (mItemsBean == null));
        List<CollectNews> mCollectNews = mCollectNewsDao.queryBuilder().where(CollectNewsDao.Properties.News_id.eq(mItemsBean.getNews_id())).list();
        LogUtils.dd("RxBusSticky", "getNews_id:" + mItemsBean.getNews_id());
        // Sets the starting icon from the stored state, so the first click matches what the user
        // sees.
        if (mCollectNews.size() == 0) {
            mHead_right_bt.setBackgroundResource(R.mipmap.ic_collection_normal);
        } else {
            mHead_right_bt.setBackgroundResource(R.mipmap.ic_collection_pressed);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("id", 1234567890L);
    }

    @JavascriptInterface
    public static void configWebView(Context context, WebView webView) {
        WebSettings myWebSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            myWebSettings.setAllowContentAccess(true);
        }
        myWebSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            myWebSettings.setAllowUniversalAccessFromFileURLs(false);
            myWebSettings.setAllowFileAccessFromFileURLs(false);
        }
        myWebSettings.setAppCacheEnabled(true);
        myWebSettings.setAppCachePath(context.getDatabasePath("cache-webview").getAbsolutePath());
        myWebSettings.setDatabaseEnabled(true);
        myWebSettings.setDomStorageEnabled(true);
        myWebSettings.setJavaScriptEnabled(true);
        myWebSettings.setUseWideViewPort(true);

        myWebSettings.setDomStorageEnabled(true);
        // Later calls win: the app cache enabled above ends up disabled here.
        myWebSettings.setAppCacheEnabled(false);
        myWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        myWebSettings.setSupportMultipleWindows(false);

        myWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webView.getSettings().setBuiltInZoomControls(true);
        myWebSettings.setSupportZoom(false);//不支持缩放
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }

    @Override
    public void onClickLeftBt(View view) {
        finish();
    }

    @Override
    public void onClickRightBt(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.dd("RxBusSticky", "onDestroy()--->start");
        RxBusSticky.getInstance().removeStickyEvent("newlistbean_itembean");
    }

}
