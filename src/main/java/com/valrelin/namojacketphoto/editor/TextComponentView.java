/*
 * Shows a text box described by a TextInfo inside the overlay and turns touches into moves,
 * selection and edit requests through its listener. setTextInfo must run before
 * setBorderVisibility or any touch, because both read the stored TextInfo. The selection state is
 * kept in borderVisible, so the state at touch-down decides whether a tap edits the text.
 * getTextInfo writes the dragged position back into that same TextInfo object.
 */
package com.valrelin.namojacketphoto.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A text box over the picture. Touching selects it and brings it to the front, dragging moves it,
 * and a tap on a box that is already selected asks the listener to edit it.
 */
public class TextComponentView extends TextView {

    public interface TextComponentListener {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onLabelChanged(View view, String text);

        void editLastText();
    }

    private final ComponentDrag drag = new ComponentDrag();
    private TextComponentListener textComponentListener;
    /**
     * The object last passed to setTextInfo; getTextInfo updates and returns this same instance.
     */
    private TextInfo textInfo;
    /**
     * Remembered so setTextInfo can restyle the box without changing whether it is selected.
     */
    private boolean borderVisible;
    /**
     * Selection state at ACTION_DOWN, captured before this touch turns the border on.
     */
    private boolean selectedBeforeTouch;

    public TextComponentView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 28 in sp, the default unit of setTextSize.
        setTextSize(28);
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
        setText(textInfo.getText());
        setTextColor(textInfo.getTextColor());
        // A value of 50 gives a view alpha of 0.5, which fades the whole view, background
        // included.
        setAlpha(textInfo.getTextAlpha() / 100f);
        // The shadow has no offset, and a radius of 0 shows no shadow.
        setShadowLayer(textInfo.getShadowProgress(), 0, 0, textInfo.getShadowColor());
        // An empty name gives the default typeface; any other name is an asset path, loaded again
        // on each call. A null name is not handled.
        setTypeface(textInfo.getFontName().isEmpty() ? Typeface.DEFAULT : Typeface.createFromAsset(getContext().getAssets(), textInfo.getFontName()));
        setLayoutParams(new RelativeLayout.LayoutParams(textInfo.getWidth(), textInfo.getHeight()));
        setX(textInfo.getX());
        setY(textInfo.getY());
        setRotation(textInfo.getRotation());
        // Re-applied so a new background colour or alpha takes effect while the current selection
        // state is kept.
        setBorderVisibility(borderVisible);
        // Skipped while no listener is set, so setTextInfo may be called before
        // setTextComponentListener.
        if (textComponentListener != null) {
            textComponentListener.onLabelChanged(this, textInfo.getText());
        }
    }

    /** The text box as it now stands, where it has been dragged to included. */
    public TextInfo getTextInfo() {
        // The stored x and y go stale as the view is dragged, so they are refreshed from the view
        // here.
        textInfo.setX(getX());
        textInfo.setY(getY());
        return textInfo;
    }

    public void setTextComponentListener(TextComponentListener textComponentListener) {
        this.textComponentListener = textComponentListener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        int color = textInfo.getBackgroundColor();
        // Keeps the colour's red, green and blue but replaces its alpha: 0xFF336699 with
        // backgroundAlpha 128 gives 0x80336699.
        int fill = Color.argb(textInfo.getBackgroundAlpha(), Color.red(color), Color.green(color), Color.blue(color));
        // An unselected box keeps a plain fill; a selected one gets the shared border drawn around
        // the same fill.
        setBackground(visible ? StickerView.border(getContext(), fill) : new ColorDrawable(fill));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag.onTouch(this, event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Read before setBorderVisibility(true) below, so the first touch on an unselected box
            // only selects it.
            selectedBeforeTouch = borderVisible;
            bringToFront();
            textComponentListener.onTouchDown(this);
            setBorderVisibility(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            textComponentListener.onTouchUp(this);
            // Edits only when the box was already selected and the finger stayed within the touch
            // slop; a drag or a first tap never edits.
            if (selectedBeforeTouch && drag.isTap(this)) {
                textComponentListener.editLastText();
            }
        }
        // Claims the gesture, so the later moves and the up come to this view.
        return true;
    }
}
