/*
 * Checks that an image picked from the gallery becomes the editor's background, and that a
 * cancelled, failed or empty pick keeps the background and shows the right toast. Picks are
 * answered by a ContentProvider registered under the gallery.test authority, whose query returns a
 * DATA column holding a real file path taken from the Uri, so the editor decodes a real JPEG of
 * known width. pick drives the whole round trip: it taps the gallery button, reads back the
 * recorded request and delivers the chosen result.
 */
package com.valrelin.namojacketphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class GalleryBackgroundTest extends EditorTestBase {

    /** Stands in for the gallery's MediaStore: each picked Uri's DATA is the path after "/images", and "/images" alone finds no row. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Kept so that a test can check that the editor closed the cursor it was given.
         */
        static Cursor lastCursor;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // A Uri path of /images/tmp/a.jpg gives the row /tmp/a.jpg.
            String path = uri.getPath().substring("/images".length());
            // An empty remainder adds no row, so the editor gets an empty cursor.
            if (!path.isEmpty()) {
                cursor.addRow(new Object[] {path});
            }
            // Recorded as it is returned, so the test sees the very cursor that was handed to the
            // editor.
            return lastCursor = cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Insert, delete and update do nothing, because the tests only query.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Uri galleryImage(int width) throws Exception {
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the width varies between picks, so the background bitmap's width shows which
            // pick was loaded.
            Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file's absolute path is appended after /images, and query later strips that prefix
        // off again.
        return Uri.parse("content://gallery.test/images" + file.getPath());
    }

    private static void pick(Edit_Activity editor, int resultCode, Uri picked) {
        tap(editor, R.id.selectFromGalleryButton);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // A null Uri sends back no intent at all, as a cancelled picker does.
        shadowOf(editor).receiveResult(request.intent, resultCode, picked == null ? null : new Intent().setData(picked));
    }

    private static Drawable background(Edit_Activity editor) {
        return ((ImageView) editor.findViewById(R.id.collageBgView)).getDrawable();
    }

    @Test
    public void pickedImagesBecomeTheBackgroundEachReplacingTheLast() throws Exception {
        // Registers the provider for this test so the gallery.test authority resolves to it.
        Robolectric.setupContentProvider(GalleryProvider.class, "gallery.test");
        Edit_Activity editor = launchEditor();
        pick(editor, Activity.RESULT_OK, galleryImage(60));
        // A width of 60 shows the first pick was decoded; a width of 70 after the second pick
        // shows that it replaced the first.
        assertEquals(60, ((BitmapDrawable) background(editor)).getBitmap().getWidth());
        pick(editor, Activity.RESULT_OK, galleryImage(70));
        assertEquals(70, ((BitmapDrawable) background(editor)).getBitmap().getWidth());
    }

    @Test
    public void aPickThatBringsNoImageSaysSoAndKeepsTheBackground() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, "gallery.test");
        Edit_Activity editor = launchEditor();
        // A list background is loaded first so that there is a drawable whose identity can be
        // checked at the end.
        tap(editor, R.id.selectButton);
        tapEntry(editor, R.id.recyclerbg, 0);
        awaitImage(editor.findViewById(R.id.collageBgView));
        Drawable before = background(editor);
        pick(editor, Activity.RESULT_CANCELED, null);
        // A cancelled pick has its own message.
        assertEquals("Cancelled image load", ShadowToast.getTextOfLatestToast());
        // RESULT_FIRST_USER is neither OK nor cancelled, so it gets the failure message.
        pick(editor, Activity.RESULT_FIRST_USER, null);
        assertEquals("Sorry! Failed to load image", ShadowToast.getTextOfLatestToast());
        // "/images" alone finds no row, so the editor gets an empty cursor and must still close
        // it.
        pick(editor, Activity.RESULT_OK, Uri.parse("content://gallery.test/images"));
        assertTrue(GalleryProvider.lastCursor.isClosed());
        // assertSame: none of the three picks replaced the drawable.
        assertSame(before, background(editor));
    }
}
