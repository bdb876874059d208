/*
 * Lets a container be dragged using raw screen coordinates and reports drag start, drag end,
 * release and clicks to a TouchableView. On release it hands a left or right target X to
 * setXSpringEndValue, chosen by whether the finger ends past the horizontal midpoint, and pulls
 * the container back inside the vertical bounds at once. The enable flag gates dragging, the
 * release callback and snapping; down handling and click detection always run.
 */
package com.developer.shootrtvsdk.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

public class TimelineTouchListener implements View.OnTouchListener {

    /**
     * Longest press, in milliseconds, that still counts as a click.
     */
    private static final int MAX_CLICK_DURATION = 500;

    private final int margin;
    private final int maxX;
    private final int maxY;
    private int midX;
    private int midY;
    /**
     * Offset from touch point to container origin, captured on down so the container keeps its
     * grab point while following the finger.
     */
    private int dX;
    private int dY;

    private final View dragContainer;
    private final TouchableView touchableView;
    private final boolean enableOnClick;
    private long startClickTime;
    private int startClickX;
    private int startClickY;
    private boolean isDragContainerMoving;
    private boolean isTouchListenerEnabled = true;

    public TimelineTouchListener(View container, int maxX, int maxY,
                                 int margin, TouchableView touchableView, boolean enableOnClick) {
        this.dragContainer = container;
        this.touchableView = touchableView;
        this.margin = margin;
        this.maxX = maxX;
        this.maxY = maxY;
        this.midX = maxX / 2;
        this.midY = maxY / 2;
        this.enableOnClick = enableOnClick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int currentX = (int) event.getRawX();
        final int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startClickTime = Calendar.getInstance().getTimeInMillis();
                startClickX = currentX;
                startClickY = currentY;
                // Example: a container at x 100 touched at 130 gives dX -30; moving the finger to
                // 200 places it at 170.
                dX = (int) (dragContainer.getX() - currentX);
                dY = (int) (dragContainer.getY() - currentY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchListenerEnabled) {
                    // Drag start is reported once per gesture, on the first move rather than on
                    // down.
                    if (!isDragContainerMoving) {
                        isDragContainerMoving = true;
                        touchableView.onStartDragging();
                    }
                    int newX = currentX + dX;
                    int newY = currentY + dY;
                    dragContainer.setX(newX);
                    dragContainer.setY(newY);
                    touchableView.onDragginView(currentX, currentY, midX, midY);
                    touchableView.setXSpringEndValue((int) dragContainer.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragContainerMoving) {
                    isDragContainerMoving = false;
                    touchableView.onFinishDragging();
                }
                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // A click needs release within 500 ms and an end point within the system touch
                // slop of the start on both axes.
                boolean isMoved = Math.abs(currentX - startClickX) > touchSlop
                        || Math.abs(currentY - startClickY) > touchSlop;
                if (clickDuration < MAX_CLICK_DURATION && !isMoved) {
                    if (enableOnClick) {
                        touchableView.onClick();
                    }
                }
                // A click still goes through release and snapping while the listener is enabled.
                if (isTouchListenerEnabled) {
                    touchableView.onReleaseDrag();
                    // Example: maxX 1080, width 300, margin 20 targets 760 when the finger ends
                    // past 540, otherwise 20.
                    if (currentX > midX) {
                        touchableView.setXSpringEndValue(maxX - dragContainer.getWidth() - margin);
                    } else {
                        touchableView.setXSpringEndValue(margin);
                    }
                    // Vertical overflow is corrected directly: with maxY 1920, height 400 and
                    // margin 20, a bottom past 1920 moves Y to 1500 and a negative Y moves it to
                    // 20.
                    float bottomY = dragContainer.getY() + dragContainer.getHeight();
                    if (bottomY > maxY) {
                        dragContainer.setY(maxY - dragContainer.getHeight() - margin);
                    } else if (dragContainer.getY() < 0) {
                        dragContainer.setY(margin);
                    }
                }
                break;
            default:
                // Other actions, cancel included, are left unconsumed.
                return false;
        }
        return true;
    }

    /**
     * While disabled, clicks are still reported but the container neither moves nor snaps and
     * onReleaseDrag is not called.
     */
    public void disableTouchListener() {
        this.isTouchListenerEnabled = false;
    }

    public void enableTouchListener() {
        this.isTouchListenerEnabled = true;
    }
}
