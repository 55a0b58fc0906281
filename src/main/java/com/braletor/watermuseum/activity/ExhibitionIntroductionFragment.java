/*
 * Shows an introduction page in a WebView inside a fragment, with a loading overlay and a
 * tap-to-retry error layout. onCreateView binds the views, starts the load and installs the
 * client, whose callbacks switch the three views between loading, shown and error states. onResume
 * and onPause report the page to the analytics agent.
 */
package com.braletor.watermuseum.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.braletor.watermuseum.utils.SplicingString;
import com.umeng.analytics.MobclickAgent;

public class ExhibitionIntroductionFragment extends Fragment {
    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.loading)
    RelativeLayout loading;

    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;//网络异常连接布局

    @OnClick(R.id.networkAnomalyLayout)
    void setNetworkAnomalyLayout() {
        // Reloading fires onPageStarted again, which hides this error layout and shows the web
        // view.
        webView.reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exhibition_introduction, container, false);
        // The bound fields are null until this call, so it must come before the loadUrl and client
        // calls below.
        ButterKnife.bind(this, view);
        webView.loadUrl(SplicingString.address("http://203.0.113.10:8082") + "/web/sbgk.html");

        webView.setWebViewClient(new CustomViewClient());

        return view;
    }

    /**
     * Keeps three views in step. A page start shows loading and the web view and hides the error
     * layout. A finish hides only loading. A main-frame or SSL error swaps the web view for the error layout.
     */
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
            // Only a failure of the page itself switches to the error layout; a failed image or
            // script inside it leaves the page shown.
            if (request.isForMainFrame()) {
                showError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base call cancels the load, so any certificate error ends in the error layout.
            super.onReceivedSslError(view, handler, error);
            showError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse){
            // HTTP error statuses change no views; the page stays as the server returned it.
            super.onReceivedHttpError(view,request,errorResponse);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
            // Before API 23 this overload reports main-resource failures; on newer levels the base
            // call in the other overload forwards main-frame errors here too, so showError can run
            // twice with the same result.
            super.onReceivedError(view,errorCode,description,failingUrl);
            showError();
        }
    }
    //显示加载失败的提示
    public void showError(){
        // A tap on the error layout reloads, and the next onPageStarted reverses both of these
        // changes.
        webView.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name so the agent can time the page.
        MobclickAgent.onPageStart("ExhibitionIntroductionFragment");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExhibitionIntroductionFragment");
    }
}
