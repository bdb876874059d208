/*
 * Callbacks TimelineTouchListener fires during a drag gesture; setXSpringEndValue receives the
 * container's target X while dragging and on release.
 */
package com.developer.shootrtvsdk.ui.widget;

public interface TouchableView {
    void onClick();
    void onReleaseDrag();
    void onStartDragging();
    void onDragginView(int currentX, int currentY, int midX, int midY);
    void onFinishDragging();
    void setXSpringEndValue(int xSpringEndValue);
}
