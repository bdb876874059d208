/*
 * WebView that hosts the timeline page and talks to it in both directions. Each init overload
 * enables JavaScript, no-cache loading, DOM storage and third-party cookies, registers a bridge
 * object named shootr, then loads the URL saved under key url in the shootr preferences, falling
 * back to ShootrUrlFactory. After every finished page load it sends an init command built from
 * ShootrParams. The public command methods wrap their arguments in a Command that sendMessage
 * serialises with Gson and runs as a call to the page's message function; an init overload must
 * run first, since only those create the Gson instance.
 */
package com.developer.shootrtvsdk.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.developer.shootrtvsdk.BuildConfig;
import com.developer.shootrtvsdk.model.AutohideCommand;
import com.developer.shootrtvsdk.model.ChangeChatCommand;
import com.developer.shootrtvsdk.model.ChatEnabledCommand;
import com.developer.shootrtvsdk.model.Command;
import com.developer.shootrtvsdk.model.EndDragCommand;
import com.developer.shootrtvsdk.model.ForwardCommand;
import com.developer.shootrtvsdk.model.InitChannelCommand;
import com.developer.shootrtvsdk.model.InitChatCommand;
import com.developer.shootrtvsdk.model.InitCommand;
import com.developer.shootrtvsdk.model.MenuPressedCommand;
import com.developer.shootrtvsdk.model.SendUserMessageCommand;
import com.developer.shootrtvsdk.model.SetFullScreenCommand;
import com.developer.shootrtvsdk.model.StartDragCommand;
import com.developer.shootrtvsdk.model.TvConnectedCommand;
import com.developer.shootrtvsdk.model.UpdateButtonPositionCommand;
import com.developer.shootrtvsdk.utils.Logger;
import com.developer.shootrtvsdk.utils.MobileSideWebActionsListener;
import com.developer.shootrtvsdk.utils.ShootrParams;
import com.developer.shootrtvsdk.utils.ShootrUrlFactory;
import com.developer.shootrtvsdk.utils.SidebarWebViewBridge;
import com.developer.shootrtvsdk.utils.WebViewBridge;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.Map;

public class TimelineWebView extends WebView {

    /**
     * Transparent, so views behind show wherever the page draws nothing.
     */
    private final int BACKGROUND_COLOR = Color.TRANSPARENT;
    /**
     * Created only by the init overloads; every method that sends a command depends on it.
     */
    private Gson gson;

    public TimelineWebView(Context context) {
        super(context);
    }

    public TimelineWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelineWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument style-resource WebView constructor exists only from Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TimelineWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TimelineWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Full variant: bridge calls go to webActionsListener, and links outside the base URL open in
     * another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void init(final ShootrParams shootrParams,
                     WebActionsListener webActionsListener) {
        this.setContentDescription("chatWebView");
        gson = new Gson();
        this.setBackgroundColor(BACKGROUND_COLOR);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        // Content debugging is a static WebView setting, so in debug builds it applies to every
        // WebView in the app.
        if (BuildConfig.DEBUG) {
            this.setWebContentsDebuggingEnabled(true);
        }
        this.addJavascriptInterface(new WebViewBridge(webActionsListener), "shootr");
        this.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                view.setContentDescription("chatWebView");
                // Runs after every finished load, reloads included, so the page is initialised
                // again each time.
                initTimeline(shootrParams);
            }

            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request){
                // Links under the base URL load here and return false; any other link becomes an
                // ACTION_VIEW intent and returns true, so this WebView does not load it.
                if (!request.getUrl().toString().startsWith(ShootrUrlFactory.getUrl(getContext()))) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            request.getUrl());
                    getContext().startActivity(i);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors are logged, then default handling runs.
                Logger.logMessage("tengo este error " + description);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // A saved url overrides the default; with none saved, the factory URL is loaded.
        SharedPreferences sharedPreferences =
                getContext().getSharedPreferences("shootr", Context.MODE_PRIVATE);
        String urlShootr = sharedPreferences.getString("url", ShootrUrlFactory.getUrl(getContext()));
        Logger.logMessage("voy a hacer load de "+ urlShootr);
        loadUrl(urlShootr);
    }

    /**
     * Sidebar variant: the bridge gets no listener, and the WebView is told it needs no initial
     * focus.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void init(final ShootrParams shootrParams) {
        this.setContentDescription("chatWebView");
        gson = new Gson();
        this.setBackgroundColor(BACKGROUND_COLOR);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        if (BuildConfig.DEBUG) {
            this.setWebContentsDebuggingEnabled(true);
        }
        this.addJavascriptInterface(new SidebarWebViewBridge(), "shootr");
        this.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                view.setContentDescription("chatWebView");
                initTimeline(shootrParams);
            }
        });
        SharedPreferences sharedPreferences =
                getContext().getSharedPreferences("shootr", Context.MODE_PRIVATE);
        String urlShootr = sharedPreferences.getString("url", ShootrUrlFactory.getUrl(getContext()));
        Logger.logMessage("voy a hacer load de "+ urlShootr);
        loadUrl(urlShootr);
    }

    /**
     * Mobile-side variant: bridge calls go to mobileSideWebActionsListener, and each finished load
     * sends a start-drag command right after the init command.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void init(final ShootrParams shootrParams, MobileSideWebActionsListener mobileSideWebActionsListener) {
        this.setContentDescription("chatWebView");
        gson = new Gson();
        this.setBackgroundColor(BACKGROUND_COLOR);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        if (BuildConfig.DEBUG) {
            this.setWebContentsDebuggingEnabled(true);
        }
        this.addJavascriptInterface(new WebViewBridge(mobileSideWebActionsListener), "shootr");
        this.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                view.setContentDescription("chatWebView");
                initTimeline(shootrParams);
                onStartDragging();
            }
        });
        SharedPreferences sharedPreferences =
                getContext().getSharedPreferences("shootr", Context.MODE_PRIVATE);
        String urlShootr = sharedPreferences.getString("url", ShootrUrlFactory.getUrl(getContext()));
        Logger.logMessage("voy a hacer load de "+ urlShootr);
        loadUrl(urlShootr);
    }

    /**
     * Reloads from the saved url or the factory URL; because onPageFinished re-sends init, the
     * page is initialised again with the params from the last init call.
     */
    public void reloadWithNewUrl() {
        SharedPreferences sharedPreferences =
                getContext().getSharedPreferences("shootr", Context.MODE_PRIVATE);
        String urlShootr = sharedPreferences.getString("url", ShootrUrlFactory.getUrl(getContext()));
        loadUrl(urlShootr);
    }

    /**
     * The JSON text becomes the argument of message() as a JavaScript object literal, with no
     * quoting or escaping added around it.
     */
    private void sendMessage(Command command) {
        String generatedCommand = gson.toJson(command);
        this.loadUrl("javascript:message(" + generatedCommand + ")");
        // Init commands carry the api key and token, so only their type is logged
        Logger.logMessage("envio comando "
                + (command instanceof InitCommand ? command.getClass().getSimpleName() : generatedCommand));
    }

    /**
     * Logs each value after a cast to String, so a non-String value throws ClassCastException;
     * nothing is sent to the page.
     */
    public void sendCrashes(Map<String, ?> strings) {
        for (String key: strings.keySet()) {
            Logger.logMessage("envio: " + (String) strings.get(key));
        }
    }

    /**
     * Registers another bridge under the name shootr, replacing any earlier one; WebView exposes
     * added interfaces to script only after the next page load.
     */
    public void addWebViewBridge(WebActionsListener webActionsListener) {
        this.addJavascriptInterface(new WebViewBridge(webActionsListener), "shootr");
    }

    /**
     * Asks the page to switch chat, sending the given id as idChat.
     */
    public void setIdStream(String idClientVideo) {
        ChangeChatCommand changeChatCommand = new ChangeChatCommand();
        ChangeChatCommand.ChangeChatCommandData commandData = new ChangeChatCommand.ChangeChatCommandData();
        commandData.setIdChat(idClientVideo);
        changeChatCommand.setCommandData(commandData);
        sendMessage(changeChatCommand);
    }

    /**
     * The position string is sent unchanged; no values are checked here.
     */
    public void setButtonPosition(String position) {
        UpdateButtonPositionCommand updateButtonPositionCommand = new UpdateButtonPositionCommand();
        UpdateButtonPositionCommand.CommandData commandData = new UpdateButtonPositionCommand.CommandData();
        commandData.setPosition(position);
        updateButtonPositionCommand.setCommandData(commandData);
        sendMessage(updateButtonPositionCommand);
    }

    /**
     * Copies ShootrParams into the payload shared by both init command types.
     */
    private void initTimeline(ShootrParams init) {
        InitCommand.CommandData commandData = new InitCommand.CommandData();
        commandData.setApiKey(init.getApiKey());
        commandData.setDeviceInfo(init.getDeviceInfo());
        commandData.setId(init.getId());
        commandData.setUiInfo(init.getUiInfo());
        commandData.setUserId(init.getUserId());
        commandData.setToken(init.getToken());
        commandData.setHideInputBar(init.isHideInputBar());
        commandData.setGoles(init.isHideInputBar());
        commandData.setSkipTutorial(init.isHideInputBar());
        InitCommand initTimelineCommand;
        // equals is called on getInitType, so a null type throws; only INIT_CHANNEL chooses the
        // channel command, every other value the chat command.
        if (init.getInitType().equals("INIT_CHANNEL")) {
            initTimelineCommand = new InitChannelCommand();
        } else {
            initTimelineCommand = new InitChatCommand();
        }
        initTimelineCommand.setCommandData(commandData);
        sendMessage(initTimelineCommand);
    }

    /**
     * Like the menu and drag commands, this sends a command with no data set.
     */
    public void enableChat() {
        ChatEnabledCommand changeChatCommand = new ChatEnabledCommand();
        sendMessage(changeChatCommand);
    }

    public void sendUserMessage(String text) {
        SendUserMessageCommand sendUserMessageCommand = new SendUserMessageCommand();
        SendUserMessageCommand.CommandData commandData = new SendUserMessageCommand.CommandData();
        commandData.setText(text);
        sendUserMessageCommand.setCommandData(commandData);
        sendMessage(sendUserMessageCommand);
    }

    public void onButtonPressed() {
        MenuPressedCommand menuPressedCommand = new MenuPressedCommand();
        sendMessage(menuPressedCommand);
    }

    /**
     * Also sent by the mobile-side init after each page load.
     */
    public void onStartDragging() {
        StartDragCommand startDragCommand = new StartDragCommand();
        sendMessage(startDragCommand);
    }

    public void onFinishDragging() {
        EndDragCommand endDragCommand = new EndDragCommand();
        sendMessage(endDragCommand);
    }

    /**
     * The boolean becomes the payload state; fullScreen and onTVConnection share this shape.
     */
    public void autohide(boolean status) {
        AutohideCommand autohideCommand = new AutohideCommand();
        AutohideCommand.AutohideCommandData commandAutohideData = new AutohideCommand.AutohideCommandData();
        commandAutohideData.setState(status);
        autohideCommand.setCommandData(commandAutohideData);
        sendMessage(autohideCommand);
    }

    public void fullScreen(boolean status) {
        SetFullScreenCommand setFullScreenCommand = new SetFullScreenCommand();
        SetFullScreenCommand.CommandData commandFullScreen = new SetFullScreenCommand.CommandData();
        commandFullScreen.setState(status);
        setFullScreenCommand.setCommandData(commandFullScreen);
        sendMessage(setFullScreenCommand);
    }

    public void onTVConnection(boolean status) {
        TvConnectedCommand tvConnectedCommand = new TvConnectedCommand();
        TvConnectedCommand.CommandData tvCommandData = new TvConnectedCommand.CommandData();
        tvCommandData.setState(status);
        tvConnectedCommand.setCommandData(tvCommandData);
        sendMessage(tvConnectedCommand);
    }

    /**
     * Wraps the raw string as the message field; unlike the other commands with data,
     * ForwardCommand takes its payload through setData.
     */
    public void forwardMessage(String commandString) {
        ForwardCommand forwardCommand = new ForwardCommand();
        ForwardCommand.ForwardCommandData commandData = new ForwardCommand.ForwardCommandData();
        commandData.setMessage(commandString);
        forwardCommand.setData(commandData);
        sendMessage(forwardCommand);
    }

    /**
     * Returns false without calling super, so WebView's own key handling never runs and each key
     * event is reported as not consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * Parsing and re-serialising lets through only input Gson can parse and re-emits it as compact
     * JSON, so { "a" : 1 } arrives as {"a":1}; unparsable input is logged and dropped.
     */
    public void sendSessionReport(String reportGoleStats) {
        String report;
        try {
            report = gson.toJson(gson.fromJson(reportGoleStats, JsonElement.class));
        } catch (JsonParseException e) {
            Logger.logMessage("reporte no valido " + e.getMessage());
            return;
        }
        this.loadUrl("javascript:message(" + report + ")");
        Logger.logMessage("envio comando " + report);
    }

    /**
     * Replaces the current page with a blank one; the bridge and client stay registered.
     */
    public void stopWebView() {
        this.loadUrl("about:blank");
    }
}
