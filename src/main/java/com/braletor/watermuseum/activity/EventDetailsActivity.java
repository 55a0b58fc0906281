/*
 * Shows an event page in a WebView, built from the "id" extra. onCreate turns that id into a page
 * address, enables JavaScript, loads the page and attaches CustomViewClient. The client shows the
 * loading overlay when a page starts and hides it when the page finishes. SSL errors and the
 * legacy error callback swap the WebView for the error panel. Tapping the panel reloads the page,
 * and onPageStarted then shows the WebView again. The share button opens a share panel for the
 * same address.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.utils.T;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class EventDetailsActivity extends Activity
{
    private static String TAG = "EventDetailsActivity";

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;


    private String url;
    /**
     * Share targets offered in the panel opened by shareLayout.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
            {
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
            };


    @OnClick(R.id.backLayout)
    void backLayout()
    {
        finish();
    }

    @OnClick(R.id.networkAnomalyLayout)
    void setNetworkAnomalyLayout()
    {
        webView.reload();
    }

    @OnClick(R.id.shareLayout)
    void shareLayout()
    {


        // url holds the full page address built in onCreate, so the shared link matches the page
        // that was loaded.
        UMWeb web = new UMWeb(url);
        web.setTitle("示例展览中心");//标题
        web.setDescription("示例展览中心活动详情");//描述
        new ShareAction(EventDetailsActivity.this).setDisplayList(displaylist).withText("示例展览中心").withMedia(web).open();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_details);
        ButterKnife.bind(this);

        AudioManager localAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        url = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(url))
        {
            // The id goes into the query of activities.html, under the base address returned by
            // SplicingString.address.
            url = SplicingString.address("http://203.0.113.10:8082") + "/web/activities.html?id=" + url;
            Log.d(TAG, "onCreate: " + url);
        } else
        {
            T.showShort(this, "地址获取出错！");
            finish();
        }

        //获取webview设置
        WebSettings webSettings = webView.getSettings();
        //设置支持js代码
        webSettings.setJavaScriptEnabled(true);
        Log.d(TAG, "onCreate: " + url);
        webView.loadUrl(url);
        webView.setWebViewClient(new CustomViewClient());
    }


    /**
     * Undone by onPageStarted, so any reload restores the page view.
     */
    public void showError()
    {
        webView.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.VISIBLE);
    }


    private class CustomViewClient extends WebViewClient
    {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Each new load clears the error state, including a reload started from the error
            // panel.
            loading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            networkAnomalyLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            loading.setVisibility(View.GONE);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            // Errors reaching this overload do not call showError here. The platform's default
            // implementation passes main-frame errors on to the (int, String) overload below.
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // The default super implementation cancels the load, so the error panel replaces the
            // page instead of showing an insecure one.
            super.onReceivedSslError(view, handler, error);
            showError();
            Log.d(TAG, "onReceivedSslError: " + "1.5");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Catches failures of the main page load, so a failed load shows the tap-to-reload
            // panel.
            showError();
            Log.d(TAG, "onReceivedError: " + "2," + errorCode);
        }
    }
}
