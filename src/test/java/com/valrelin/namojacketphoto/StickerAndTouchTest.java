/*
 * Drives the editor's overlay with synthetic touches: stickers added from the strip, their
 * selection borders, dragging stickers and a text box, and the cut-out's one-finger move and
 * two-finger pinch. touch() builds one MotionEvent and hands it to the parent's
 * dispatchTouchEvent, so the parent's own hit-testing picks the child, and drag() sends down, move
 * and up from a view's centre. Editors come from the base class's launchEditor, tap, tapEntry,
 * overlay and idle helpers.
 */
package com.valrelin.namojacketphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valrelin.namojacketphoto.editor.ImageUtils;
import com.valrelin.namojacketphoto.editor.StickerView;
import com.valrelin.namojacketphoto.editor.TextComponentView;
import com.valrelin.namojacketphoto.editor.TextInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

public class StickerAndTouchTest extends EditorTestBase {

    /** Sends one touch event through the parent, as the screen does. */
    static void touch(ViewGroup parent, int action, float... xy) {
        // xy holds x,y pairs, one pair per finger, with finger ids 0, 1, … in order; an odd
        // trailing value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Meta state, button state, device, edge flags, source and flags are all 0, and both
        // precisions are 1; down and event time are the same instant.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void drag(View view, float dx, float dy) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // getX() includes translation, so this is the centre in the parent's coordinates; a view
        // at x 100 and 140 wide gives 170.
        float x = view.getX() + view.getWidth() / 2f;
        float y = view.getY() + view.getHeight() / 2f;
        touch(parent, MotionEvent.ACTION_DOWN, x, y);
        touch(parent, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(parent, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Entries 0 and 1 are the s1 and s2 drawables, added in that order, so s2 ends up on top.
     */
    private static Edit_Activity editorWithTwoStickers() {
        Edit_Activity editor = launchEditor();
        tap(editor, R.id.sticker);
        tapEntry(editor, R.id.recyclersticker, 0);
        tapEntry(editor, R.id.recyclersticker, 1);
        return editor;
    }

    @Test
    public void tappingStripEntriesAddsCentredStickersTheNewestSelected() {
        Edit_Activity editor = editorWithTwoStickers();
        RelativeLayout overlay = overlay(editor);
        assertEquals(2, overlay.getChildCount());
        StickerView first = (StickerView) overlay.getChildAt(0);
        StickerView second = (StickerView) overlay.getChildAt(1);
        assertEquals(R.drawable.s1, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.s2, shadowOf(second.getDrawable()).getCreatedFromResId());
        View main = editor.findViewById(R.id.lay_main);
        // Centred means its left edge is half of lay_main's width minus 70 dp, half the 140 dp
        // sticker width; at mdpi with a 480-pixel lay_main, that is 240 − 70 = 170.
        assertEquals(main.getWidth() / 2 - ImageUtils.toPixels(editor, 70), (int) second.getX());
        assertEquals(ImageUtils.toPixels(editor, 140), second.getLayoutParams().width);
        // A non-null background is the selection border, which only the newest sticker carries.
        assertNotNull(second.getBackground());
    }

    @Test
    public void touchingAStickerSelectsItAndTappingTheBackgroundClearsEveryBorder() {
        Edit_Activity editor = editorWithTwoStickers();
        View first = overlay(editor).getChildAt(0);
        View second = overlay(editor).getChildAt(1);
        // Both stickers start in the same centred spot, and the top child wins the hit test, so
        // the second is moved 100 pixels aside first; otherwise the tap on the first would reach
        // the second.
        drag(second, 100, 0);
        // A drag of 0,0 is a plain tap at the centre, which selects this sticker and takes the
        // border off the other.
        drag(first, 0, 0);
        assertNotNull(first.getBackground());
        assertNull(second.getBackground());
        editor.findViewById(R.id.collageBgView).performClick();
        assertNull(first.getBackground());
    }

    @Test
    public void draggingAStickerMovesIt() {
        Edit_Activity editor = editorWithTwoStickers();
        View sticker = overlay(editor).getChildAt(1);
        float x = sticker.getX();
        float y = sticker.getY();
        drag(sticker, 30, -20);
        // The sticker's position moves by exactly the finger's delta, with no scaling.
        assertEquals(x + 30, sticker.getX(), 0.01);
        assertEquals(y - 20, sticker.getY(), 0.01);
    }

    @Test
    public void theCutOutMovesWithOneFingerAndSizesWithAPinch() {
        Edit_Activity editor = launchEditor();
        View cutOut = editor.findViewById(R.id.collageview);
        ViewGroup image = editor.findViewById(R.id.finalImage);
        // The cut-out moves by translation, which starts at 0, so a 40,10 drag leaves exactly
        // 40,10.
        drag(cutOut, 40, 10);
        assertEquals(40, cutOut.getTranslationX(), 0.01);
        assertEquals(10, cutOut.getTranslationY(), 0.01);

        float x = cutOut.getX() + cutOut.getWidth() / 2f;
        float y = cutOut.getY() + cutOut.getHeight() / 2f;
        touch(image, MotionEvent.ACTION_DOWN, x - 10, y);
        // The second finger goes down with pointer index 1 shifted into the action's index bits,
        // marking it as the new finger.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y);
        touch(image, MotionEvent.ACTION_MOVE, x - 20, y, x + 20, y);
        // The fingers are 20, then 40, then 60 pixels apart, so the expected scale of 3 is 60
        // divided by the starting 20.
        touch(image, MotionEvent.ACTION_MOVE, x - 30, y, x + 30, y);
        assertEquals(3, cutOut.getScaleX(), 0.01);
        assertEquals(3, cutOut.getScaleY(), 0.01);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void toPixelsScalesByTheScreenDensity() {
        // xxhdpi has density 3, so 100 dp gives 300 pixels.
        assertEquals(300, ImageUtils.toPixels(RuntimeEnvironment.getApplication(), 100));
    }

    @Test
    public void aDraggedTextBoxReportsWhereItNowStands() {
        Edit_Activity editor = launchEditor();
        TextInfo info = new TextInfo();
        info.setText("Hi");
        info.setFontName("");
        info.setWidth(100);
        info.setHeight(60);
        info.setX(20);
        info.setY(30);
        info.setTextAlpha(100);
        info.setBackgroundColor(Color.BLACK);
        TextComponentView text = new TextComponentView(editor);
        overlay(editor).addView(text);
        // The listener is the editor, which is what the box reports its new position to after a
        // drag.
        text.setTextInfo(info);
        text.setTextComponentListener(editor);
        // Lets layout run so the box has a size before drag() works out its centre.
        idle();
        drag(text, 15, 25);
        // 20 + 15 and 30 + 25: the stored info follows the drag, and its text is unchanged.
        assertEquals(35, text.getTextInfo().getX(), 0.01);
        assertEquals(55, text.getTextInfo().getY(), 0.01);
        assertEquals("Hi", text.getTextInfo().getText());
    }
}
