/*
 * Keeps a floating button above the soft keyboard by changing the button's bottom margin. The
 * constructor saves the button's resting bottom margin and then registers a pre-draw listener on
 * the activity's content view. Before each draw, the listener measures how much of that view's
 * height lies below the visible window frame. It then either adds that amount to the saved margin
 * or restores the saved margin. The button must sit in a ConstraintLayout, because both margin
 * helpers cast its layout params to that type.
 */
package com.xy51.medical.doctor.home.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FloatButtonUtil {
    private final Activity activity;
    private final View floatingButton;
    private int originalButtonBottomMargin;

    public FloatButtonUtil(Activity activity, View floatingButton) {
        this.activity = activity;
        this.floatingButton = floatingButton;
        // This is read before the listener exists, so it holds the resting margin that every later
        // offset builds on.
        originalButtonBottomMargin = getBottomMargin(floatingButton);
        setupKeyboardVisibilityListener();
    }

    private void setupKeyboardVisibilityListener() {
        final View rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getHeight();
                // This is the part of the content view hidden below the visible frame, and it is
                // near zero when no keyboard is shown.
                int keyboardHeight = screenHeight - r.bottom;

                // Example: with a 2000 px root and r.bottom at 1200, the gap of 800 exceeds 300,
                // so the button moves. A 100 px gap stays under the threshold and resets the
                // button.
                if (keyboardHeight > screenHeight * 0.15) { // 键盘高度超过屏幕高度的 15%
                    moveButtonAboveKeyboard(keyboardHeight);
                } else {
                    resetButtonPosition();
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    private void moveButtonAboveKeyboard(int keyboardHeight) {
        // Example: a saved margin of 16 plus an 800 px keyboard gives 816.
        int offset = originalButtonBottomMargin + keyboardHeight; // 将按钮移动到键盘上方

        setBottomMargin(floatingButton, offset);
    }

    private void resetButtonPosition() {
        setBottomMargin(floatingButton, originalButtonBottomMargin);
    }

    private int getBottomMargin(View view) {
        return ((ConstraintLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    private void setBottomMargin(View view, int bottomMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        // Setting the params again requests a new layout, so the changed margin takes effect.
        view.setLayoutParams(layoutParams);
    }
}
