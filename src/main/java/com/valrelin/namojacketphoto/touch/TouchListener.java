/*
 * Keeps its own gesture state between events. One finger shifts the view's translation by each raw
 * move. Once a second finger lands, the view is scaled evenly in proportion to the change in
 * finger spacing, and dragging stops until the next first-finger down.
 */
package com.valrelin.namojacketphoto.touch;

import android.view.MotionEvent;
import android.view.View;

/** Moves the view it is set on with one finger and sizes it with a two-finger pinch. */
public class TouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale;
    /**
     * Set when a second finger lands and cleared only at the next ACTION_DOWN, so lifting one
     * finger of a pinch does not start a drag.
     */
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The fingers' spacing on screen: the event's points are in the view's own, unscaled
                // coordinates.
                startSpacing = spacing(event) * view.getScaleX();
                startScale = view.getScaleX();
                pinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    // Example: scale 1 and a 100 px screen spacing at the start, with the fingers
                    // moved to 150 px, give 1 × 150 × 1 / 100 = 1.5; at that spacing, later moves
                    // read 100 local × 1.5 and keep the scale at 1.5.
                    float scale = startScale * spacing(event) * view.getScaleX() / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
            default:
                break;
        }
        // Updated on every action, so the first move after a down is measured from where the
        // finger landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consumes every event so the view keeps getting the rest of the gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // Uses pointers 0 and 1, the first two fingers down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
