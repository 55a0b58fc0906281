/*
 * Hosts a web questionnaire for a given id and reports its completion back to the caller. onCreate
 * builds the page URL from the SplicingString-resolved server address plus the id extra, enables
 * JavaScript, exposes DemoJavaScriptInterface to the page as "sl" and loads the page.
 * CustomViewClient toggles the loading overlay and swaps in the error layout on failures. When the
 * page calls sl.onAnsweredWj, the answer flag is saved under "wj" and the activity finishes with
 * RESULT_OK.
 */
package com.braletor.watermuseum.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.SplicingString;

public class QuestionnaireActivtiy extends Activity {

    private String url;
    private String id;
    private SharePreferenceUtil pref;

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.loading)
    RelativeLayout loading; //加载中

    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout; //网络异常

    @OnClick(R.id.backLayout)
    void backLayout() {
        finish();
    }

    @OnClick(R.id.networkAnomalyLayout)
    void setNetworkAnomalyLayout() {
        // Reloading fires onPageStarted again, which hides the error layout and shows the web view
        // and the loading overlay.
        webView.reload();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire);

        ButterKnife.bind(this);

        pref = new SharePreferenceUtil(this);

        id = getIntent().getStringExtra("id");
        // A missing id extra is concatenated into the query as the text "null".
        url = SplicingString.address("http://203.0.113.10:8082") + "/web/wj.html?id=" + id; //获取地址

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 不设置该功能就不能与js交互
        // 不写这个方法就无法弹出新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.addJavascriptInterface(new DemoJavaScriptInterface(), "sl");
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomViewClient());
    }

    /**
     * Hides the web view and shows the tappable error layout, which stays until the next page load
     * starts.
     */
    public void showError() {
        webView.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.VISIBLE);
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
            // Only main-frame failures switch to the error layout, so a failing sub-resource such
            // as an image leaves the page visible.
            if (request.isForMainFrame()) {
                showError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error is treated as a failure. The default handling cancels the
            // load, and the error layout replaces the page.
            super.onReceivedSslError(view, handler, error);
            showError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses do not call showError, so an error page from the server stays
            // visible.
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showError();

        }
    }

    final class DemoJavaScriptInterface {
        @JavascriptInterface
        public void onAnsweredWj() { //答题成功

            pref.saveData("wj", "1");

            // The result is the launching intent with an empty bundle added, so only RESULT_OK and
            // the original extras carry information.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
