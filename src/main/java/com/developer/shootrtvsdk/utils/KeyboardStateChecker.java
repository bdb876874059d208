package com.developer.shootrtvsdk.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.developer.shootrtvsdk.R;

/**
 * Class to detect if the android keyboard is open or close.
 */
public class KeyboardStateChecker extends PopupWindow {

    /**
     * Allows manage keyboard state.
     */
    public interface KeyboardListener {
        /**
         * Called when the keyboard is open when click on the input text.
         *
         * @param keyboardHeight height of opened keyboard
         */
        void keyBoardOpened(int keyboardHeight);

        /**
         * Called when the keyboard is closed.
         */
        void keyboardClosed();
    }

    /**
     * The activity content view, used as the anchor when the popup is shown.
     */
    private View parentView;
    private Activity activity;
    private View resizableView;
    private int keyboardHeight;
    /**
     * A hidden zero-width popup that resizes with the soft keyboard, so its visible frame shows
     * how much screen the keyboard covers.
     */
    private int lastKeyboardHeight = -1;
    private boolean openedKeyboard = false;

    private KeyboardListener keyboardListener;

    /**
     * Used to initialize the keyboard handler, and establish listeners.
     *
     * @param act      activity where keyboard is open
     * @param listener listener to notify keyboard state changes
     */
    public void init(Activity act, KeyboardListener listener) {
        activity = act;
        keyboardListener = listener;

        setContentView(View.inflate(activity, R.layout.keyboard_checker, null));
        resizableView = getContentView().findViewById(R.id.keyResizeContainer);

        // ADJUST_RESIZE makes the popup shrink when the keyboard opens, which is what the layout
        // listener measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Zero width keeps the popup invisible while still spanning the full height.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        parentView = activity.findViewById(android.R.id.content);

        // Each layout pass of the popup rechecks the keyboard height.
        resizableView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                setupKeyboardState();
            }
        });
    }

    private void setupKeyboardState() {
        // The keyboard height is the part of the screen below the visible frame.
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        Rect rect = new Rect();
        resizableView.getWindowVisibleDisplayFrame(rect);
        int orientation = activity.getResources().getConfiguration().orientation;
        int keyboardHeight = displaySize.y - rect.bottom;
        // The listener only fires on a change of state; repeated layouts with the keyboard still
        // open or closed are ignored.
        if (keyboardHeight > 0 && !openedKeyboard) {
            openedKeyboard = true;
            keyboardListener.keyBoardOpened(keyboardHeight);
        } else if (keyboardHeight <= 0 && openedKeyboard) {
            openedKeyboard = false;
            keyboardListener.keyboardClosed();
        }
    }

    /**
     * Starts the keboard handling.
     */
    public void start() {
        if (!isShowing()) {
            // The popup cannot be shown before the activity window is attached; in that case
            // start() does nothing and must be called again later.
            if (parentView.getWindowToken() != null) {
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }
}
