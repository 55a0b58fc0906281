/*
 * Shows one exhibit's detail page in a WebView and lets the user share it. onCreate reads the
 * exhibit id from the launching intent, builds the full page address from the base address, that
 * id and a stored user id, loads it with JavaScript on, and installs a client that switches the
 * web view, loading overlay and error layout as the load progresses. A tap on the error layout
 * reloads, the back layout finishes the activity and the share layout shares the built address.
 * onDestroy releases the web view.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.utils.T;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Description：展品详情
 */
public class ExhibitsDetailsActivity extends Activity{
    @Bind(R.id.loading)
    RelativeLayout loading;

    @Bind(R.id.webView)
    WebView webView;//访问地址

    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;//网络异常连接布局

    /**
     * Holds the exhibit id from the intent until onCreate replaces it with the full page address,
     * which shareLayout then shares.
     */
    private String url;//地址

    @OnClick(R.id.backLayout)
    void backLayout(){
        finish();//直接关闭Activity
    }
    @OnClick(R.id.networkAnomalyLayout)
    void setNetworkAnomalyLayout(){
        webView.reload();
    }
    /**
     * 分享的平台
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,//微信
            SHARE_MEDIA.WEIXIN_CIRCLE,//微信朋友圈
            SHARE_MEDIA.SINA//新浪微博
    };
    @OnClick(R.id.shareLayout)
    void shareLayout(){
        // Uses the full address built in onCreate, so the shared link opens the same page.
        UMWeb web = new UMWeb(url);
        web.setTitle("中国水利博物馆");//标题
        web.setDescription("中国水利博物馆展品详情");//描述
        new ShareAction(ExhibitsDetailsActivity.this).setDisplayList(displaylist)
                .withText("中国水利博物馆")
                .withMedia(web)
                .open();
    }
    private SharePreferenceUtil pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibits_details);
        ButterKnife.bind(this);
        AudioManager audioManager = (AudioManager)getSystemService(Activity.AUDIO_SERVICE);
        pref = new SharePreferenceUtil(this);
        url = getIntent().getStringExtra("url");//展品地址
        if(!TextUtils.isEmpty(url)) {//地址不为空
            // For example, an extra of 12 and a stored id of 7 give the base address followed by
            // /web/exhibition.html?id=12&wid=7; both values are appended as they are, without URL
            // encoding.
            url = SplicingString.address("http://203.0.113.10:8082") + "/web/exhibition.html?id=" + url + "&wid=" + (String) pref.getData("id", "string");
        }else{
            // An empty or missing extra shows a short message and finishes the activity.
            T.showShort(this,"地址获取出错！");
            finish();
        }

        webView.getSettings().setJavaScriptEnabled(true);//加载js
        webView.loadUrl(url);//加载地址

        webView.setWebViewClient(new CustomViewClient());//设置监听
    }
    private class CustomViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            networkAnomalyLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loading.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures switch to the error layout.
            if(request.isForMainFrame()) showError();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The base call cancels the load, then the error layout is shown.
            showError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse){
            super.onReceivedHttpError(view,request,errorResponse);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
            super.onReceivedError(view,errorCode,description,failingUrl);
            showError();
        }
    }
    //显示加载失败的提示
    public void showError(){
        webView.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // destroy frees the web view's resources; any exception it throws is caught and only
        // printed, so onDestroy still completes.
        if(webView != null){
            try{
                webView.destroy();
            }catch(Exception e){
                System.out.println("后台no kills");
            }
        }
    }

}
