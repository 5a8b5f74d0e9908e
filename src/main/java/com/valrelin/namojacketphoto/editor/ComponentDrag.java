/*
 * Follows the finger's raw screen position from one event to the next, shifts the view by the
 * difference on each move, and adds up the distance moved. Once the gesture ends, isTap compares
 * that total with the system touch slop.
 */
package com.valrelin.namojacketphoto.editor;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Moves a sticker or text box with the finger, and tells a tap from a drag. */
class ComponentDrag {
    private float lastX;
    private float lastY;
    /**
     * Sum of absolute x and y movement since the last ACTION_DOWN, in pixels.
     */
    private float travel;

    void onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            travel = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - lastX;
            float dy = event.getRawY() - lastY;
            view.setX(view.getX() + dx);
            view.setY(view.getY() + dy);
            travel += Math.abs(dx) + Math.abs(dy);
        }
        // Recorded for every action, including the down, so the first move is measured from where
        // the finger landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
    }

    boolean isTap(View view) {
        // For example, with a slop of 8 px, moves of 3 and 4 px total 7, which still counts as a
        // tap.
        return travel < ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }
}
