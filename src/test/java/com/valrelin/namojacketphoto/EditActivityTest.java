/*
 * Robolectric tests of the start screen and the editor. They check that a picked photo becomes the
 * cut-out and opens Edit_Activity, that the cut-out and the asset-font title appear, and that the
 * background, frame and sticker lists work. They also cover the share, store and rate menu items
 * with and without a store app, and the three ways to close the editor. The list tests run with
 * native graphics so the loaded image can be compared with the chosen drawable pixel by pixel.
 */
package com.valrelin.namojacketphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class EditActivityTest extends EditorTestBase {

    @Test
    public void startScreenTurnsThePickedPhotoIntoTheCutOutAndOpensTheEditor() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist.
        Erase_Activity start = Robolectric.buildActivity(Erase_Activity.class).setup().get();
        start.findViewById(R.id.pick_photo).performClick();
        // Robolectric records the pick request instead of opening a gallery; its intent is reused
        // below to deliver the result.
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 30 by 40 PNG on disk, so that a known height is decoded through the content
        // resolver's file Uri.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's Uri as the gallery's answer, which runs
        // Erase_Activity.onActivityResult.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // A height of 40 shows that this file was decoded into the static cut-out.
        assertEquals(40, Erase_Activity.erasedBitmap.getHeight());
        assertEquals(Edit_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorShowsTheCutOutAndTheTitleInTheAssetFont() {
        Edit_Activity editor = launchEditor();
        ImageView cutOut = editor.findViewById(R.id.collageview);
        // assertSame: the editor shows the very bitmap object held in the static field.
        assertSame(Erase_Activity.erasedBitmap, ((BitmapDrawable) cutOut.getDrawable()).getBitmap());
        TextView title = editor.findViewById(R.id.toolbar_title);
        // Robolectric's legacy typeface shadow records the asset path the typeface was created
        // from.
        ShadowLegacyTypeface font = Shadow.extract(title.getTypeface());
        assertTrue(font.getFontDescription().getFamilyName().endsWith(AppConstants.fontPath));
    }

    /**
     * Native graphics are needed because showsResource compares the pixels of the image Glide
     * scales into the view.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundButtonTogglesTheListAndAnEntryFillsTheBackground() throws Exception {
        Edit_Activity editor = launchEditor();
        RecyclerView list = editor.findViewById(R.id.recyclerbg);
        // The select button opens the background list; the second tap below hides it again.
        tap(editor, R.id.selectButton);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(20, list.getAdapter().getItemCount());
        // Positions count from zero, so entry 2 is the third background, bg3.
        tapEntry(editor, R.id.recyclerbg, 2);
        assertTrue(showsResource(editor.findViewById(R.id.collageBgView), R.drawable.bg3));
        tap(editor, R.id.selectButton);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frameButtonListsFiftyFramesAndAnEntryLiesOverThePhoto() throws Exception {
        Edit_Activity editor = launchEditor();
        tap(editor, R.id.frameb);
        // Entry 2 likewise maps to img_3, which the frame view shows over the photo.
        assertEquals(50, ((RecyclerView) editor.findViewById(R.id.recyclerframe)).getAdapter().getItemCount());
        tapEntry(editor, R.id.recyclerframe, 2);
        assertTrue(showsResource(editor.findViewById(R.id.myimg), R.drawable.img_3));
    }

    @Test
    public void stickerButtonOpensAHorizontalStripOfFortyEight() {
        Edit_Activity editor = launchEditor();
        tap(editor, R.id.sticker);
        RecyclerView strip = editor.findViewById(R.id.recyclersticker);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(48, strip.getAdapter().getItemCount());
        // The sticker strip scrolls sideways, unlike a vertical list.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) strip.getLayoutManager()).getOrientation());
    }

    @Test
    public void menuItemsShareTheAppAndOpenTheStoreOrSayThereIsNone() {
        Edit_Activity editor = launchEditor();
        shadowOf(editor).clickMenuItem(R.id.share_app);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the share message followed directly by the app's store address.
        assertEquals(AppConstants.shareText + AppConstants.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(editor).clickMenuItem(R.id.moreapp);
        assertEquals(Uri.parse(AppConstants.moreAppsUrl), shadowOf(editor).getNextStartedActivity().getData());
        shadowOf(editor).clickMenuItem(R.id.rate_us);
        assertEquals(Uri.parse(AppConstants.appUrl), shadowOf(editor).getNextStartedActivity().getData());

        // With checkActivities(true), startActivity fails when no installed activity matches,
        // which sends rate and more-apps down their not-found path.
        shadowOf(editor.getApplication()).checkActivities(true);
        shadowOf(editor).clickMenuItem(R.id.rate_us);
        // The leading space is part of the expected message.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Reset so that the next assertion cannot pass on the earlier toast.
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.moreapp);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upBackAndTheEraserButtonCloseTheEditor() {
        Edit_Activity editor = launchEditor();
        // android.R.id.home is the action bar's up button.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
        // Each way of closing gets a fresh editor, because one that is already finishing would
        // pass trivially.
        editor = launchEditor();
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        editor = launchEditor();
        tap(editor, R.id.eraser);
        assertTrue(editor.isFinishing());
    }
}
