/*
 * Wraps a TimelineWebView and a chat button in one FrameLayout and switches between them as the
 * page asks through the WebActionsListener callbacks: showShootrFull shows the page,
 * showShootrCollapsed shows the button, and hideShootr hides both. The button's drags come back
 * through the TouchableView callbacks: releasing snaps the button inside the margins, and
 * finishing tells the page its new corner. A SessionReporter started in the constructor reports
 * session starts and ends. onDestroy ends an open session and stops the web view.
 */
package com.developer.shootrtvsdk.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.developer.shootrtvsdk.model.UiInfo;
import com.developer.shootrtvsdk.ui.widget.CenteredWebView;
import com.developer.shootrtvsdk.ui.widget.TimelineTouchListener;
import com.developer.shootrtvsdk.ui.widget.TimelineWebView;
import com.developer.shootrtvsdk.ui.widget.TouchableView;
import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.developer.shootrtvsdk.utils.DeviceInfoFactory;
import com.developer.shootrtvsdk.utils.Logger;
import com.developer.shootrtvsdk.utils.SessionReporter;
import com.developer.shootrtvsdk.utils.ShootrParams;

/**
 * The chat page over the host's content: full (the page shows), collapsed (a floating button that
 * can be dragged and snaps to the edges) or hidden, as the page asks.
 */
public class ShootrViewImpl extends FrameLayout implements ShootrView, WebActionsListener, TouchableView {

    /**
     * Sizes in dp; they are sent unchanged to the page in UiInfo and turned into pixels here using
     * the screen density.
     */
    private static final int BUTTON_SIZE_DP = 56;
    private static final int MARGIN_DP = 16;

    final TimelineWebView timelineWebView;
    final View dragContainer;
    private final String apiKey;
    private final int margin;
    private final SessionReporter sessionReporter;
    private ChatListener chatListener;
    private boolean sessionStarted;
    private boolean fullScreen;
    private String buttonPosition;

    public ShootrViewImpl(Context context, String apiKey) {
        super(context);
        this.apiKey = apiKey;
        float density = getResources().getDisplayMetrics().density;
        // Pixel margin; with density 2.0 this is 32 px, and the button is 112 px square.
        margin = (int) (MARGIN_DP * density);
        timelineWebView = new TimelineWebView(context);
        // Added before the button so the button is drawn above the page.
        addView(timelineWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView button = new ImageView(context);
        button.setImageResource(android.R.drawable.sym_action_chat);
        button.setContentDescription("chatButton");
        // Hidden until the page asks for the collapsed state.
        button.setVisibility(GONE);
        dragContainer = button;
        addView(dragContainer, new LayoutParams((int) (BUTTON_SIZE_DP * density), (int) (BUTTON_SIZE_DP * density)));
        sessionReporter = new SessionReporter(timelineWebView, context, apiKey);
        // The reporter's sender runs from construction, before any chat is shown.
        sessionReporter.startSenderThread();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new touch listener is made on each size change, so dragging uses the current width and
        // height.
        dragContainer.setOnTouchListener(new TimelineTouchListener(dragContainer, w, h, margin, this, true));
    }

    @Override
    public void showChat(String chatId, ChatListener chatListener) {
        // showChat and showChannel differ only in the init type they pass on.
        start(chatId, "INIT_CHAT", chatListener);
    }

    @Override
    public void showChannel(String channelName, ChatListener chatListener) {
        start(channelName, "INIT_CHANNEL", chatListener);
    }

    private void start(String id, String initType, ChatListener chatListener) {
        this.chatListener = chatListener;
        UiInfo uiInfo = new UiInfo();
        uiInfo.setButtonSize(BUTTON_SIZE_DP);
        uiInfo.setButtonMargin(MARGIN_DP);
        // The page gets the dp values, not the pixel values this view uses.
        timelineWebView.init(new ShootrParams(apiKey, DeviceInfoFactory.getDeviceInfo(getContext()), id, uiInfo,
                null, null, false, initType), this);
    }

    @Override
    public void init(String idClientVideo) {
        timelineWebView.setIdStream(idClientVideo);
    }

    @Override
    public void reload() {
        timelineWebView.reloadWithNewUrl();
    }

    @Override
    public void setVisibility(boolean visibilityGone) {
        // An argument of true hides the whole view (GONE); false shows it.
        setVisibility(visibilityGone ? GONE : VISIBLE);
    }

    @Override
    public void onPause() {
        timelineWebView.onPause();
    }

    @Override
    public void onResume() {
        timelineWebView.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends a session that is still open before the web view stops.
        if (sessionStarted) {
            onForceEndSession();
        }
        timelineWebView.stopWebView();
    }

    /**
     * Tells the page which corner the button is in, when that changes.
     */
    void refreshConstraints() {
        // Compares the button's center with the view's center. For example, in a 1080x1920 view a
        // 112 px button at x 900, y 100 has its center at (956, 156), which gives "TOP_RIGHT".
        String position = (dragContainer.getY() + dragContainer.getHeight() / 2f < getHeight() / 2f ? "TOP" : "BOTTOM")
                + "_" + (dragContainer.getX() + dragContainer.getWidth() / 2f < getWidth() / 2f ? "LEFT" : "RIGHT");
        // Only a change is sent; buttonPosition starts null, so the first call always sends.
        if (!position.equals(buttonPosition)) {
            buttonPosition = position;
            timelineWebView.setButtonPosition(position);
        }
    }

    private void showButton() {
        // A button that is already visible is not animated again.
        if (dragContainer.getVisibility() != VISIBLE) {
            // Made visible before the scale-up, so the animation from 0 to 1 can be seen.
            dragContainer.setVisibility(VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(dragContainer,
                    PropertyValuesHolder.ofFloat(SCALE_X, 0f, 1f), PropertyValuesHolder.ofFloat(SCALE_Y, 0f, 1f));
            animator.addListener(new ScaleResetAnimatorListener(this, dragContainer));
            animator.start();
        }
    }

    private void hideButton() {
        // Only a visible button is animated down to scale 0, so a repeated hide starts no second
        // animation.
        if (dragContainer.getVisibility() == VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(dragContainer,
                    PropertyValuesHolder.ofFloat(SCALE_X, 0f), PropertyValuesHolder.ofFloat(SCALE_Y, 0f));
            animator.addListener(new HideOnEndAnimatorListener(this, dragContainer));
            animator.start();
        }
    }

    @Override
    public void showShootrFull() {
        timelineWebView.setVisibility(VISIBLE);
        hideButton();
    }

    @Override
    public void showShootrCollapsed() {
        timelineWebView.setVisibility(GONE);
        showButton();
    }

    @Override
    public void showChat() {
        showShootrFull();
    }

    @Override
    public void hideShootr() {
        timelineWebView.setVisibility(GONE);
        hideButton();
    }

    @Override
    public void initSession() {
        // Starts the session once; onForceStartSession itself has no guard and reports again on
        // every call.
        if (!sessionStarted) {
            onForceStartSession();
        }
    }

    @Override
    public void onForceStartSession() {
        sessionStarted = true;
        sessionReporter.onStartSession();
    }

    @Override
    public void onForceEndSession() {
        sessionStarted = false;
        sessionReporter.onEndSession();
    }

    @Override
    public void onTimelineClick() {
        showShootrFull();
    }

    @Override
    public void onSwipeLeft() {
        showShootrCollapsed();
    }

    @Override
    public void onSwipeRight() {
        showShootrCollapsed();
    }

    @Override
    public void onMenuClose() {
        showShootrCollapsed();
    }

    @Override
    public void onFullScreen() {
        // fullScreen starts false, so the first call enters full screen. The page is told the new
        // state before the listener is.
        fullScreen = !fullScreen;
        timelineWebView.fullScreen(fullScreen);
        // chatListener may be null, which is what ShootrTVView passes when its activity is not a
        // ChatListener.
        if (chatListener != null) {
            if (fullScreen) {
                chatListener.onEnterFullScreen();
            } else {
                chatListener.onExitFullScreen();
            }
        }
    }

    @Override
    public void onForwardToNetwork(String commandString) {
        // Only logs; this view has no TV link to forward commands over.
        Logger.logMessage("sin conexion con la TV para " + commandString);
    }

    @Override
    public void openCenteredWebview(String url) {
        new CenteredWebView(url, LayoutInflater.from(getContext()), this, new CenteredWebView.WebViewCallback() {
            @Override
            public void onReceiveMessage(String message) {
                // Messages from the centered page are passed on to the main page.
                timelineWebView.forwardMessage(message);
            }

            @Override
            public void onCloseView(View view) {
                // The centered view is removed from this layout when it closes.
                removeView(view);
            }
        }).showCenteredWebView();
    }

    @Override
    public void closeView() {
        hideShootr();
    }

    @Override
    public void onReceiveMessage(String message) {
        Logger.logMessage("mensaje para la vista principal " + message);
    }

    @Override
    public void onClick() {
        // A tap on the button opens the full page and tells the page the button was pressed.
        showShootrFull();
        timelineWebView.onButtonPressed();
    }

    @Override
    public void onReleaseDrag() {
        // Clamps Y into [margin, height - button height - margin]. With height 1920, button 112
        // and margin 32, maxY is 1776, so a button released at y 1850 slides to 1776 and one
        // released at y 10 slides to 32. If maxY is below margin, margin wins.
        float maxY = getHeight() - dragContainer.getHeight() - margin;
        ValueAnimator animator = ValueAnimator.ofFloat(dragContainer.getY(), Math.max(margin, Math.min(dragContainer.getY(), maxY)));
        animator.addUpdateListener(new DragYAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onStartDragging() {
        timelineWebView.onStartDragging();
    }

    @Override
    public void onDragginView(int currentX, int currentY, int midX, int midY) {
    }

    @Override
    public void onFinishDragging() {
        timelineWebView.onFinishDragging();
        // The page is told that dragging ended before it gets the new corner.
        refreshConstraints();
    }

    @Override
    public void setXSpringEndValue(int xSpringEndValue) {
        // Animates the horizontal end of the snap with the view's property animator; the vertical
        // end comes from onReleaseDrag.
        dragContainer.animate().x(xSpringEndValue);
    }
}
