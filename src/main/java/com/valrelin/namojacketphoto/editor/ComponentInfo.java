/*
 * Plain holder for a sticker's position, layout size, rotation and image, which
 * StickerView.setComponentInfo applies to the view.
 */
package com.valrelin.namojacketphoto.editor;

/** Where a sticker stands over the picture, its size and rotation, and its image. */
public class ComponentInfo {
    /**
     * Position in the parent overlay, in pixels, applied through View.setX and setY.
     */
    private float x;
    private float y;
    /**
     * Layout width and height in pixels, used as RelativeLayout.LayoutParams.
     */
    private int width;
    private int height;
    /**
     * Degrees, as View.setRotation takes them.
     */
    private float rotation;
    /**
     * Read only when source is "res"; for any other source StickerView sets no image.
     */
    private int resourceId;
    // "res": the image is the drawable resourceId.
    private String source;

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public int getResourceId() { return resourceId; }
    public void setResourceId(int resourceId) { this.resourceId = resourceId; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
