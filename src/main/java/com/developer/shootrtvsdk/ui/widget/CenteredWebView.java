/*
 * Shows a URL in a transparent WebView, inflated from a dialog or a full-screen layout, and
 * appends it to the given container. Closing is only reported: a tap on the layout's container
 * view and a close call from page script both hand the inflated view to onCloseView, and script
 * messages go to onReceiveMessage. The constructors just store arguments; each showCenteredWebView
 * call builds and adds a fresh view.
 */
package com.developer.shootrtvsdk.ui.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.developer.shootrtvsdk.R;
import com.developer.shootrtvsdk.utils.SimpleWebViewBridge;

public class CenteredWebView {

    /**
     * onCloseView receives the inflated root view, the same one added to the container.
     */
    public interface WebViewCallback {

        void onReceiveMessage(String message);

        void onCloseView(View view);
    }

    private final ViewGroup containerView;
    private final LayoutInflater layoutInflater;
    private final String url;
    private final WebViewCallback webViewCallback;
    private final boolean fullScreenMode;

    /**
     * Dialog-layout variant; the other constructor chooses the layout explicitly.
     */
    public CenteredWebView(String url,
                           LayoutInflater layoutInflater,
                           ViewGroup container,
                           WebViewCallback webViewCallback) {
        this.url = url;
        this.layoutInflater = layoutInflater;
        this.containerView = container;
        this.webViewCallback = webViewCallback;
        this.fullScreenMode = false;
    }

    public CenteredWebView(String url,
                           boolean fullScreenMode,
                           LayoutInflater layoutInflater,
                           ViewGroup container,
                           WebViewCallback webViewCallback) {
        this.url = url;
        this.layoutInflater = layoutInflater;
        this.containerView = container;
        this.webViewCallback = webViewCallback;
        this.fullScreenMode = fullScreenMode;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void showCenteredWebView() {

        // Inflated without a parent, so layout attributes on the layout's root are dropped and
        // addView gives it the container's default layout parameters.
        final View view =
                fullScreenMode ? layoutInflater.inflate(R.layout.full_screen_dialog_web_view, null) :
                        layoutInflater.inflate(R.layout.dialog_web_view, null);

        // A tap here only reports the close; this class never removes the view.
        view.findViewById(R.id.centered_webview_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewCallback.onCloseView(view);
            }
        });

        final WebView webView = view.findViewById(R.id.centered_webview);
        webView.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Re-shows the WebView once each page finishes loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
            }
        });
        // Page script reaches this bridge as the global object shootr; its close and message
        // events go to webViewCallback with the same root view a tap passes.
        webView.addJavascriptInterface(new SimpleWebViewBridge(new WebComunicationListener() {
            @Override
            public void closeView() {
                webViewCallback.onCloseView(view);
            }

            @Override
            public void onReceiveMessage(String message) {
                webViewCallback.onReceiveMessage(message);
            }
        }), "shootr");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages are fetched without cache each time, and DOM storage is enabled for the page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // Third-party cookie acceptance is set per WebView and exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        webView.loadUrl(url);
        containerView.addView(view);
    }

}
