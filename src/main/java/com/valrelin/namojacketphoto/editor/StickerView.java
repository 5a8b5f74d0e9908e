/*
 * Shows a sticker that is placed from a ComponentInfo inside a RelativeLayout overlay and reports
 * touches to a StickerListener. Every touch first goes to ComponentDrag, which moves the view. On
 * a down, the sticker then comes to the front, the listener is told and the border shows. The
 * listener must be set before the first touch, and border() is shared with TextComponentView so
 * both kinds of item look alike when selected.
 */
package com.valrelin.namojacketphoto.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** A sticker over the picture: touching selects it and brings it to the front, dragging moves it. */
public class StickerView extends ImageView {

    /**
     * onStickerDeselected is never called from this class itself.
     */
    public interface StickerListener {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onStickerDeselected();
    }

    private final ComponentDrag drag = new ComponentDrag();
    private StickerListener stickerListener;

    public StickerView(Context context) {
        super(context);
        // Four dp of padding keeps the image inside the two dp border stroke drawn on the
        // background.
        int padding = ImageUtils.toPixels(context, 4);
        setPadding(padding, padding, padding, padding);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setComponentInfo(ComponentInfo componentInfo) {
        if ("res".equals(componentInfo.getSource())) {
            setImageResource(componentInfo.getResourceId());
        }
        // Width and height come from the info in pixels; the position is then set through setX and
        // setY, not through margins.
        setLayoutParams(new RelativeLayout.LayoutParams(componentInfo.getWidth(), componentInfo.getHeight()));
        setX(componentInfo.getX());
        setY(componentInfo.getY());
        setRotation(componentInfo.getRotation());
    }

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    public void setBorderVisibility(boolean visible) {
        // With a transparent fill only the stroke shows; hiding the border removes the background
        // entirely.
        setBackground(visible ? border(getContext(), Color.TRANSPARENT) : null);
    }

    /** The selection border of stickers and text boxes, around a fill of the given colour. */
    static GradientDrawable border(Context context, int fill) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(fill);
        border.setStroke(ImageUtils.toPixels(context, 2), Color.parseColor("#FF7043"));
        return border;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs before the action checks so ComponentDrag records the down position that later
        // moves are measured from.
        drag.onTouch(this, event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reorders the parent's children, so the touched sticker draws over the others and
            // gets touches ahead of them.
            bringToFront();
            stickerListener.onTouchDown(this);
            // Set after the listener has run, so the border is on when this event ends, whatever
            // the listener changed.
            setBorderVisibility(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            stickerListener.onTouchUp(this);
        }
        // Returning true claims the whole gesture, so the moves and the up also reach this view.
        return true;
    }
}
