/*
 * Runs a whole save and share with native graphics. One test sets a list background and adds a
 * sticker, then saves. It checks the written JPEG against the screen, the media-store insert, the
 * toast and the Share_Activity that follows, down to reading the shared file back through its
 * content Uri. A second test shows that each save writes its own file.
 */
package com.valrelin.namojacketphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Native graphics for the whole class, so the saved pixels are real drawing output.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareTest extends EditorTestBase {

    /**
     * Compares the blue, green and red bytes of two colours and allows each to differ by less than
     * 24, since JPEG compression shifts colours slightly; alpha is never compared.
     */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 24);
        }
    }

    @Test
    public void saveWritesTheImageAsShownAndShareSendsItsFile() throws Exception {
        Edit_Activity editor = launchEditor();
        tap(editor, R.id.selectButton);
        tapEntry(editor, R.id.recyclerbg, 0);
        // Waits until the background is really set, so the save captures it.
        awaitImage(editor.findViewById(R.id.collageBgView));
        tap(editor, R.id.selectButton);
        tap(editor, R.id.sticker);
        tapEntry(editor, R.id.recyclersticker, 0);
        // Taken before the save: the tapped sticker is the newest child of the overlay.
        View sticker = lastOverlayChild(editor);
        tap(editor, R.id.saveButton);

        // The save sets savedPath, and that file is read back as the saved picture.
        File saved = new File(ImageSaver.savedPath);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        View finalImage = editor.findViewById(R.id.finalImage);
        // The saved picture is exactly as wide as finalImage, so the capture is of that view at
        // its on-screen size.
        assertEquals(finalImage.getWidth(), picture.getWidth());
        // The corner colour of bg1, the background chosen by entry 0.
        int background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg1).getPixel(0, 0);
        assertNear(background, picture.getPixel(2, 2));
        // The sticker's selection border is not saved: its edge shows the background.
        assertNear(background, picture.getPixel((int) sticker.getX() + 1, (int) sticker.getY() + sticker.getHeight() / 2));
        // The leading space is part of the expected text.
        assertEquals(" image Save successfully..", ShadowToast.getTextOfLatestToast());

        // Robolectric records content-resolver inserts; the first must register the file with
        // MediaStore under its path and JPEG type.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(editor.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals(saved.getPath(), inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals("image/jpeg", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));

        // After saving, the editor opens Share_Activity; building it from that same intent runs
        // its onCreate as the app would.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, next).setup().get();
        // It shows the same bitmap object the save kept in ImageSaver.capturedBitmap.
        assertSame(ImageSaver.capturedBitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.saved_image)).getDrawable()).getBitmap());
        share.findViewById(R.id.share).performClick();
        // The started intent is the chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows the file went out through FileProvider rather than as a file Uri.
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // The stream has as many bytes as the saved file, so the shared Uri reads that file.
            assertEquals(saved.length(), in.available());
        }
    }

    @Test
    public void aSecondSaveWritesASecondFile() {
        Edit_Activity editor = launchEditor();
        // A save with no background or sticker chosen still writes a file.
        tap(editor, R.id.saveButton);
        String first = ImageSaver.savedPath;
        // Consumes the Share_Activity start of the first save, so the last check sees the start
        // from the second save.
        shadowOf(editor).getNextStartedActivity();
        tap(editor, R.id.saveButton);
        assertNotEquals(first, ImageSaver.savedPath);
        // Different paths, with both files still present, show that the second save did not
        // overwrite the first.
        assertTrue(new File(first).exists() && new File(ImageSaver.savedPath).exists());
        assertEquals(Share_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
