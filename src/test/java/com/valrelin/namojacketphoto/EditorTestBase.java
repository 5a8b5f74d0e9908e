/*
 * Shared Robolectric setup for the editor tests. launchEditor stores a fresh cut-out and starts
 * Edit_Activity, and the helpers tap buttons and list entries, then drain the main looper so
 * posted work runs before any assertion. Images loaded through Glide arrive from other threads, so
 * awaitImage polls with short sleeps, and showsResource then compares one pixel with the expected
 * drawable.
 */
package com.valrelin.namojacketphoto;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opens Edit_Activity as the start screen does, with a cut-out in Erase_Activity.erasedBitmap. */
@RunWith(RobolectricTestRunner.class)
public abstract class EditorTestBase {

    protected static Edit_Activity launchEditor() {
        // Set before each launch, so every test starts from its own cut-out of known size and a
        // single colour.
        Erase_Activity.erasedBitmap = Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888);
        Erase_Activity.erasedBitmap.eraseColor(Color.rgb(200, 30, 30));
        Edit_Activity editor = Robolectric.buildActivity(Edit_Activity.class).setup().get();
        idle();
        return editor;
    }

    protected static void idle() {
        // Runs every task queued on the main looper, including layout passes and Glide results
        // already posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a toolbar button and lets the lists lay out. */
    protected static void tap(Edit_Activity editor, int buttonId) {
        editor.findViewById(buttonId).performClick();
        idle();
    }

    /** Taps entry n of a list that is open. */
    protected static void tapEntry(Edit_Activity editor, int listId, int n) {
        RecyclerView list = editor.findViewById(listId);
        // findViewHolderForAdapterPosition returns null until the list has laid out, which is why
        // tap idles after opening a list.
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        idle();
    }

    /** Waits for the image that Glide decodes on its own threads and hands to the main looper. */
    protected static Bitmap awaitImage(ImageView view) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; if the drawable is still null after
        // that, the cast below throws and fails the test.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Says whether the view's image, once Glide has set it, has the drawable resource's colour in
     * its corner. Glide scales the image to the view, which only native graphics draw.
     */
    protected static boolean showsResource(ImageView view, int drawableId) throws InterruptedException {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawableId);
        // Compares a single pixel near the top-left corner of the decoded resource and of the
        // view's scaled image.
        return awaitImage(view).getPixel(2, 2) == expected.getPixel(2, 2);
    }

    protected static RelativeLayout overlay(Edit_Activity editor) {
        // The layout that added stickers go into; the newest one is its last child.
        return editor.findViewById(R.id.txt_stkr_rel);
    }

    protected static View lastOverlayChild(Edit_Activity editor) {
        return overlay(editor).getChildAt(overlay(editor).getChildCount() - 1);
    }
}
