/*
 * Covers the round trip between the editor and Text_Activity. Tapping textstyle, or tapping a
 * selected box a second time, starts the text screen for a result. runTextEditor takes that
 * request, runs the screen, types or goes back, and feeds its result back to the editor. The tests
 * then check the overlay's boxes for adding, editing a box under newer ones, and cancelling.
 */
package com.valrelin.namojacketphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.valrelin.namojacketphoto.editor.ImageUtils;
import com.valrelin.namojacketphoto.editor.TextComponentView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class TextEditorTest extends EditorTestBase {

    /** Runs the Text_Activity that the editor started: types the text and taps Done, or goes back when it is null. */
    private static void runTextEditor(Edit_Activity editor, String typed) {
        // Each call uses up the next started-for-result request, so it must come right after the
        // tap that asks for the text screen.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(9082, request.requestCode);
        // The screen is built from the editor's own intent, so it gets whatever extras the editor
        // put in, including those for an edit.
        ActivityController<Text_Activity> controller = Robolectric.buildActivity(Text_Activity.class, request.intent).setup();
        Text_Activity textEditor = controller.get();
        if (typed == null) {
            textEditor.onBackPressed();
        } else {
            ((EditText) textEditor.findViewById(R.id.text_input)).setText(typed);
            textEditor.findViewById(R.id.done).performClick();
        }
        // Passes back whatever code and intent the text screen set, even after back, just as the
        // framework would when it finishes.
        shadowOf(editor).receiveResult(request.intent, shadowOf(textEditor).getResultCode(), shadowOf(textEditor).getResultIntent());
        idle();
    }

    private static void addText(Edit_Activity editor, String typed) {
        tap(editor, R.id.textstyle);
        runTextEditor(editor, typed);
    }

    private static String lastText(Edit_Activity editor) {
        // The last child is the topmost box, which is the one just added.
        return ((TextComponentView) lastOverlayChild(editor)).getText().toString();
    }

    /** Taps a text box twice: the first tap selects it, the second asks to edit it. */
    private static void askToEdit(View box) {
        // Each 0,0 drag is a tap at the box's centre.
        for (int i = 0; i < 2; i++) {
            StickerAndTouchTest.drag(box, 0, 0);
        }
    }

    @Test
    public void typedTextIsAddedAsACentredSelectedBox() {
        Edit_Activity editor = launchEditor();
        addText(editor, "Hello");
        assertEquals(1, overlay(editor).getChildCount());
        assertEquals("Hello", lastText(editor));
        assertNotNull(lastOverlayChild(editor).getBackground());
        // Centred means the left edge is half of lay_main's width minus 100 dp, for a box 200 dp
        // wide.
        int x = editor.findViewById(R.id.lay_main).getWidth() / 2 - ImageUtils.toPixels(editor, 100);
        assertEquals(x, ((TextComponentView) lastOverlayChild(editor)).getTextInfo().getX(), 0.01);
        addText(editor, "World");
        assertEquals(2, overlay(editor).getChildCount());
        assertEquals("World", lastText(editor));
    }

    @Test
    public void editingABoxUnderNewerOnesChangesItAndAddsNone() {
        Edit_Activity editor = launchEditor();
        addText(editor, "Hello");
        View hello = lastOverlayChild(editor);
        // Moves Hello left by three quarters of its width, so the World box and the sticker, both
        // added at the centre, no longer cover Hello's centre, where askToEdit taps.
        StickerAndTouchTest.drag(hello, -hello.getWidth() * 3 / 4f, 0);
        addText(editor, "World");
        tap(editor, R.id.sticker);
        tapEntry(editor, R.id.recyclersticker, 0);
        askToEdit(hello);
        runTextEditor(editor, "Hello!");
        // Three children remain: Hello, World and the sticker. The edit changes Hello in place.
        assertEquals(3, overlay(editor).getChildCount());
        assertEquals("Hello!", ((TextComponentView) hello).getText().toString());
    }

    @Test
    public void backFromTheTextEditorAddsNothing() {
        Edit_Activity editor = launchEditor();
        addText(editor, null);
        assertEquals(0, overlay(editor).getChildCount());
    }

    @Test
    public void aNewTextAfterACancelledEditIsAddedNotReplaced() {
        Edit_Activity editor = launchEditor();
        addText(editor, "Hello");
        askToEdit(lastOverlayChild(editor));
        // Cancels the edit, so the next result must not still be taken as an edit of Hello.
        runTextEditor(editor, null);
        addText(editor, "World");
        assertEquals(2, overlay(editor).getChildCount());
        assertEquals("Hello", ((TextComponentView) overlay(editor).getChildAt(0)).getText().toString());
    }
}
