/*
 * Shows a stored message as HTML in a WebView, with an optional action button. The layout, view
 * lookup, extras and view setup come through GenericChildActivity hooks. getExtrasBundle loads the
 * message and button settings from the intent, initializeViews renders them, and the WebC client
 * reveals the button only after the page has finished loading. The button, up and back handlers
 * record state in two private preference files, keyed by the message id or by the path extra.
 */
package com.drabelio.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.drabelio.android.BaseMenuDrawerActivity;
import com.drabelio.android.R;
import com.drabelio.android.dao.Message;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.view.RobotoTextView;

import java.util.Date;

public class AppAdviceActivity extends GenericChildActivity {
    /**
     * These keys name the intent extras that getExtrasBundle reads.
     */
    public static String MESSAGE = "com.drabelio.android.MESSAGE";
    public static String PATH = "com.drabelio.android.PATH";
    public static String SHOWBUTTON = "com.drabelio.android.SHOWBUTTON";
    public static String BUTTONDATA = "com.drabelio.android.BUTTONDATA";
    public static String BUTTONACTION = "com.drabelio.android.BUTTONACTION";
    public static String BUTTONTEXTID = "com.drabelio.android.BUTTONTEXTID";
    WebView webView;
    RobotoTextView text;
    Button button;

    Message message;
    String path;
    Integer showButton;
    String buttonData;
    String buttonAction;
    Integer buttonTextId;
    SharedPreferences sp;



    /**
     * Shows the button only when showButton equals 1. Because showButton comes from getInt, a
     * missing extra gives 0 and the button stays hidden.
     */
    public class WebC extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            button.setVisibility(showButton.equals(1) ? View.VISIBLE: View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("OPENURL", Context.MODE_PRIVATE);
        sp.getBoolean("COMEFROMURLOPENED", false);
        if(path.equals("/s_jornadas/op_loadView")){
            getResources().getString(R.string.jornadas_section_name);
        }
        getSupportActionBar().hide();
        loadWebView();
    }

    /**
     * Reuses the WebView if findViews has already set it, then attaches WebC so the button's
     * visibility follows page loading.
     */
    private void loadWebView(){
        if(webView == null){
            webView = (WebView) findViewById(R.id.messageWebView);
        }
        if(webView != null){
            webView.setWebViewClient(new WebC());
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            SharedPreferences b = getSharedPreferences("TwitterPreferences", Context.MODE_PRIVATE);
            // Writes 1 under the path followed by "_not_seen"; for example, path "/a" writes the
            // key "/a_not_seen". The continue button writes 0 under the same key.
            b.edit().putLong(path + "_not_seen", 1).apply();
            goToTopLevel();
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.appadvicelayout;
    }

    @Override
    protected void findViews() {
        webView = (WebView) findViewById(R.id.messageWebView);
        button = (Button) findViewById(R.id.appadviceButton);
    }

    @Override
    protected void initializeViews() {
        // 0x00000000 is fully transparent ARGB, so the layout background shows behind the HTML.
        webView.setBackgroundColor(0x00000000);
        webView.loadData(message.getMessage(), "text/html", "charset=utf-8");
        // The button label is the text of a second stored message whose id is buttonTextId, not a
        // string resource. This method reads fields that getExtrasBundle fills, so that method
        // must have run first.
        Message m = DataBaseManager.getMessageByIdMessage(buttonTextId.longValue());
        button.setText(m.getMessage());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url check uses contains while continue needs an exact match, so an action
                // such as "openurl" takes the first branch. That branch marks "MESSAGE" plus the
                // message id as true before opening buttonData.
                if(buttonAction.contains("url")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonData));
                    SharedPreferences sp = getSharedPreferences("OPENURL", Context.MODE_PRIVATE);

                    sp.edit().putBoolean("MESSAGE" + message.getIdMessage(), true).apply();
                    startActivity(i);
                }else if(buttonAction.equals("continue")){
                    BaseMenuDrawerActivity.setComingFromAppAdvice(0);
                    SharedPreferences b = getSharedPreferences("TwitterPreferences", Context.MODE_PRIVATE);
                    Date now = new Date();
                    // Stores the current time in milliseconds under the path key and clears its
                    // not-seen flag.
                    b.edit().putLong(path, now.getTime()).apply();
                    b.edit().putLong(path + "_not_seen", 0).apply();
                    goToTopLevel();
                }
            }
        });
    }

    @Override
    protected void getExtrasBundle(Bundle extras) {
        // getLong and getInt give 0 for missing keys, and getString gives null. The message itself
        // is loaded from DataBaseManager by the given id.
        long idMessage = extras.getLong(MESSAGE);
        message = DataBaseManager.getMessageByIdMessage(idMessage);
        path = extras.getString(PATH);
        showButton = extras.getInt(SHOWBUTTON);
        buttonData = extras.getString(BUTTONDATA);
        buttonAction = extras.getString(BUTTONACTION);
        buttonTextId = extras.getInt(BUTTONTEXTID);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. Both branches then store COMEFROMURLOPENED as true and
        // finish.
        super.onBackPressed();
        if(this.buttonAction.contains("continue")) {
            sp.edit().putBoolean("COMEFROMURLOPENED", true).apply();
            finish();
        }else{
            sp.edit().putBoolean("COMEFROMURLOPENED", true).apply();
            finish();
        }
    }
}
