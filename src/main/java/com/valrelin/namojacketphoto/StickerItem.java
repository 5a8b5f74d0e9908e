/*
 * Keeps one drawable resource id per list entry; the constructor drops its second argument without
 * storing it.
 */
package com.valrelin.namojacketphoto;

/**
 * One entry of the background, frame and sticker lists: the drawable that it shows. The lists
 * also pass a second number, which nothing reads.
 */
public class StickerItem {
    public int resourceId;

    public StickerItem(int resourceId, int second) {
        this.resourceId = resourceId;
    }
}
