/*
 * Loads a web authentication page in a WebView for Wi-Fi access and shows a fallback image when
 * loading fails. onCreate reads the stored nickname and usernmae, builds the page URL from
 * SplicingString.address plus a fixed path and query, enables JavaScript and starts the load.
 * CustomViewClient then drives the UI: each page start shows the spinner and arms a six-second
 * timeout, a finished page cancels it, and an error or the timeout hides the WebView and shows
 * wifi_intro. Tapping the network error layout reloads the page.
 */
package com.braletor.watermuseum.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.WifiConnectControllerImpl;
import com.braletor.watermuseum.module.WifiConnectModule;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.view.WifiConnectView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class WifiConnectActivity extends WMBaseActivity implements WifiConnectView {

    @Inject
    WifiConnectControllerImpl wifiConnectControllerImpl;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.wifi_intro)
    ImageView wifi_intro;
    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;

    private String nickname;
    private String usernmae;

    private static  String TAG = "WifiConnectActivity";

    private String url;

    @OnClick(R.id.backLayout)
    void backLayout(){
        defaultFinish();
    }

    @OnClick(R.id.networkAnomalyLayout)
    void setNetworkAnomalyLayout(){
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_connect);
        ButterKnife.bind(this);
        getValue();
        url = SplicingString.address("http://203.0.113.1") + "/appfreeauth.html?x=X_TOKEN_PLACEHOLDER&c=C_TOKEN_PLACEHOLDER";

        // JavaScript is switched on before the first loadUrl so the page's scripts run from the
        // start.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new CustomViewClient());
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new WifiConnectModule(this));
    }

    /**
     * Reads the values mPref holds under the keys "nickname" and "usernmae"; these keys must match
     * the spelling used where the values are saved.
     */
    private void getValue(){
        nickname = (String) mPref.getData("nickname", "string");
        usernmae = (String) mPref.getData("usernmae", "string");
    }

    private class CustomViewClient extends WebViewClient {

        /**
         * The Handler is created on the thread that builds the client, which is the main thread in
         * onCreate, so the timeout runnable may touch views.
         */
        private final Handler timeoutHandler = new Handler();

        /**
         * Runs only if onPageFinished has not removed it within 6000 milliseconds of the latest
         * page start; it then stops loading, hides the spinner and shows the error state.
         */
        private final Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                webView.stopLoading();
                loading.setVisibility(View.GONE);
                showError();
            }
        };

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loading.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            networkAnomalyLayout.setVisibility(View.GONE);

            // Removing before posting keeps at most one pending timeout; a redirect that starts a
            // new page restarts the six-second window instead of stacking runnables.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.postDelayed(timeoutRunnable, 6000);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            timeoutHandler.removeCallbacks(timeoutRunnable);
            loading.setVisibility(View.GONE);
        }

        /**
         * This overload only logs; the error view is shown by the SSL handler, the timeout and the
         * overload that takes an error code.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.d(TAG, "onReceivedError: ");

        }

        /**
         * An SSL failure also switches to the error state.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.d(TAG, "onReceivedSslError: ");
            showError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d(TAG, "onReceivedError: " + failingUrl);
            showError();
        }
    }

    /**
     * The next onPageStarted makes the WebView visible again when a load is retried.
     */
    public void showError(){
        webView.setVisibility(View.GONE);
        wifi_intro.setVisibility(View.VISIBLE);
    }

}
