/*
 * Plain holder for a text box's placement, size, rotation, text and styling.
 * TextComponentView.setTextInfo applies it to the view, and the view writes its dragged position
 * back into x and y.
 */
package com.valrelin.namojacketphoto.editor;

/**
 * A text box's text and look. textAlpha is a percentage; backgroundAlpha runs from 0 to 255;
 * shadowProgress is the shadow's radius.
 */
public class TextInfo {
    /**
     * Position in the overlay, in pixels, for View.setX and setY; TextComponentView.getTextInfo
     * refreshes it.
     */
    private float x;
    private float y;
    /**
     * Layout size in pixels, used as RelativeLayout.LayoutParams.
     */
    private int width;
    private int height;
    private String text;
    /**
     * Asset path of a font, or an empty string for the default typeface; the view calls isEmpty on
     * it, so it must not be null when applied.
     */
    private String fontName;
    /**
     * Colour ints packed as android.graphics.Color packs them, passed straight to setTextColor.
     */
    private int textColor;
    private int textAlpha;
    /**
     * Colour of the shadow whose radius is shadowProgress; the shadow is always centred under the
     * text.
     */
    private int shadowColor;
    private int shadowProgress;
    /**
     * TextComponentView never reads this field.
     */
    private String backgroundDrawable;
    /**
     * Only its red, green and blue parts are used; the view replaces its alpha with
     * backgroundAlpha.
     */
    private int backgroundColor;
    private int backgroundAlpha;
    /**
     * Degrees, applied with View.setRotation.
     */
    private float rotation;

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getTextAlpha() { return textAlpha; }
    public void setTextAlpha(int textAlpha) { this.textAlpha = textAlpha; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public int getShadowProgress() { return shadowProgress; }
    public void setShadowProgress(int shadowProgress) { this.shadowProgress = shadowProgress; }
    public String getBackgroundDrawable() { return backgroundDrawable; }
    public void setBackgroundDrawable(String backgroundDrawable) { this.backgroundDrawable = backgroundDrawable; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getBackgroundAlpha() { return backgroundAlpha; }
    public void setBackgroundAlpha(int backgroundAlpha) { this.backgroundAlpha = backgroundAlpha; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
}
