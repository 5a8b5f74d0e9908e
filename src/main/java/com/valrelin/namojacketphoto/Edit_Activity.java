/*
 * Composes an editable picture. collageView shows the bitmap held in Erase_Activity.erasedBitmap,
 * and collageBgView and photoView take images picked from lists built in the button handlers or
 * from the gallery. overlayLayout stacks TextComponentView and StickerView children: text is
 * created or edited in Text_Activity under request code 9082 and read back in onActivityResult,
 * while stickers are added straight from StickerAdapter taps. The textEditing flag decides whether
 * a text result replaces the topmost overlay child or adds a new one. Saving clears overlay
 * borders, may first show an interstitial whose close callback performs the save, hands a capture
 * of finalImageLayout to ImageSaver, registers the file with MediaStore and opens Share_Activity.
 */
package com.valrelin.namojacketphoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valrelin.namojacketphoto.editor.ComponentInfo;
import com.valrelin.namojacketphoto.editor.ImageUtils;
import com.valrelin.namojacketphoto.editor.StickerView;
import com.valrelin.namojacketphoto.editor.TextComponentView;
import com.valrelin.namojacketphoto.editor.TextInfo;
import com.valrelin.namojacketphoto.touch.TouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both overlay listener interfaces so that text and sticker views report touches and
 * edit requests back here. onTouchDown and editLastText do work; onLabelChanged, onTouchUp and
 * onStickerDeselected have empty bodies.
 */
public class Edit_Activity extends AppCompatActivity implements TextComponentView.TextComponentListener, StickerView.StickerListener {

    /**
     * Parent of every TextComponentView and StickerView added here. Child order matters: the last
     * child is the one editLastText and the text-result branch treat as the view being edited, and
     * clearBorders walks all children.
     */
    private RelativeLayout overlayLayout;
    private ImageView photoView;
    /**
     * captureFinalBitmap reads this layout's drawing cache, so what it draws at save time is the
     * saved image.
     */
    private RelativeLayout finalImageLayout;
    /**
     * Only its current width and height are read, to centre new text boxes and stickers. Before
     * the first layout both are 0, so the offsets come out negative, for example 0 / 2 -
     * toPixels(this, 70).
     */
    private RelativeLayout mainLayout;

    /**
     * collageView shows the incoming bitmap and is moved by TouchListener. collageBgView is filled
     * by BackgroundAdapter taps or by a gallery pick, and tapping it hides all overlay borders.
     */
    private ImageView collageView, collageBgView;
    private ImageView selectFromGalleryButton;
    private RecyclerView backgroundList;
    private RecyclerView stickerList;
    /**
     * Set to this in onCreate; the gallery cancel and failure toast in onActivityResult uses it.
     */
    private Context context;

    /**
     * Written by all three adapters both while binding a row and on a tap, and read only inside
     * those adapters right after it is written.
     */
    private StickerItem selectedItem;

    private ImageView saveButton;
    private ImageView backgroundButton;
    private ImageView frameButton;
    private ImageView textStyleButton;
    private ImageView eraserButton;
    private ImageView stickerButton;
    private RecyclerView frameList;

    private BackgroundAdapter backgroundAdapter;
    private FrameAdapter frameAdapter;
    private StickerAdapter stickerAdapter;
    private LinearLayout buttonLayout;
    /**
     * All four are created in onCreate with the same ad unit string resource and loaded at once.
     * saveAd's close callback performs the save.
     */
    private InterstitialAd saveAd;
    private InterstitialAd eraserAd;
    private InterstitialAd stickerAd;
    private InterstitialAd textAd;
    private RelativeLayout layoutOne;
    private RelativeLayout layoutTwo;
    private RelativeLayout layoutThree;
    private RelativeLayout layoutFour;
    private RelativeLayout layoutFive;
    private RelativeLayout layoutSix;
    private RelativeLayout layoutSeven;

    /**
     * Each is loaded once in onCreate and reused; the same Animation object is started on
     * different lists, for example slideDownAnimation on both the background and frame lists.
     */
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    private Animation moveRightAnimation;
    private Animation moveLeftAnimation;





    @Override
    public void onLabelChanged(View text, String newText) {
    }

    /**
     * Touching a different view hides every border first and then records it, so borders are not
     * cleared again while the same view keeps being touched. Because touchedView starts null, the
     * first touch always clears.
     */
    @Override
    public void onTouchDown(View view) {
        if (view != touchedView) {
            clearBorders();
            touchedView = view;
        }

    }

    @Override
    public void onTouchUp(View view) {
    }

    /**
     * Last view reported by onTouchDown. Only the inequality check there reads it.
     */
    private View touchedView;



    @Override
    public void onStickerDeselected() {
    }

    /**
     * The guard keeps a second request from starting while one is in flight or an ad is already
     * waiting. saveAd must already be constructed, which onCreate does just before calling this.
     */
    private void loadSaveAd() {
        if ( !saveAd.isLoading() &&  !saveAd.isLoaded() ) {
            AdRequest adRequest = new AdRequest.Builder().build();
            saveAd.loadAd(adRequest);
        }
    }

    /**
     * When the ad is shown, the save is deferred to the onAdClosed callback set in onCreate;
     * otherwise it runs at once. After an ad has been shown, isLoaded is false, and nothing here
     * loads again, so later saves go straight to saveAndShare.
     */
    private void saveOrShowAd() {
        if ((saveAd != null) && saveAd.isLoaded()) {
            saveAd.show();
        } else {
            saveAndShare();
        }
    }
    /**
     * Order is capture and write the file, toast, record it in MediaStore, then open the share
     * screen. Any Exception from these steps is caught below.
     */
    private void saveAndShare()
    {
        try
        {


            // If saving throws, the catch below prints the trace and tells the user: no gallery
            // entry is made and Share_Activity is not started.
            File savedFile = ImageSaver.saveBitmap(captureFinalBitmap(), this);
            // The success toast comes before the gallery insert, so if addImageToGallery throws,
            // the user sees the success toast followed by the failure toast, and Share_Activity is
            // not started.
            Toast.makeText(this, " image Save successfully..", Toast.LENGTH_SHORT).show();
            addImageToGallery(savedFile.getPath());
            // No extras are attached. The saved path was last written to ImageSaver.savedPath by
            // addImageToGallery just above.
            startActivity(new Intent(getApplicationContext(), Share_Activity.class));

            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Sorry! Failed to save image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same guard as loadSaveAd, here for eraserAd; the sticker and text loaders below follow the
     * same pattern for their own ads.
     */
    private void loadEraserAd() {
        if ( !eraserAd.isLoading() &&  !eraserAd.isLoaded() ) {
            AdRequest adRequest = new AdRequest.Builder().build();
            eraserAd.loadAd(adRequest);
        }
    }

    private void onEraserAdClosed() {
    }

    private void loadStickerAd() {
        if ( !stickerAd.isLoading() &&  !stickerAd.isLoaded() ) {
            AdRequest adRequest = new AdRequest.Builder().build();
            stickerAd.loadAd(adRequest);
        }
    }

    private void onStickerAdClosed() {
    }

    private void loadTextAd() {
        if ( !textAd.isLoading() &&  !textAd.isLoaded() ) {
            AdRequest adRequest = new AdRequest.Builder().build();
            textAd.loadAd(adRequest);
        }
    }

    private void onTextAdClosed() {
    }

    /**
     * Launches Text_Activity for a new text box with starting values. The result comes back
     * through onActivityResult under request code 9082, with textEditing still false, so a new
     * TextComponentView is added.
     */
    private void openTextEditor() {
        try {
            Intent editor = new Intent(this,Text_Activity.class);
            Bundle bundle = new Bundle();
            // Centres a box of toPixels(this, 200) in mainLayout. If toPixels(this, 100) returns
            // 300 and the width is 1080, X = 540 - 300 = 240, and the box of width 600 ends at
            // 840, leaving 240 on each side.
            bundle.putInt("X", mainLayout.getWidth() / 2 - ImageUtils.toPixels(this, 100));
            bundle.putInt("Y", mainLayout.getHeight() / 2 - ImageUtils.toPixels(this, 100));
            bundle.putInt("wi", ImageUtils.toPixels(this, 200));
            bundle.putInt("he", ImageUtils.toPixels(this, 200));
            // These keys match the ones onActivityResult reads back. Any key the editor leaves out
            // falls back to the defaults written there, not to the values set here.
            bundle.putString("text", "");
            bundle.putString("fontName", "");
            bundle.putInt("tColor", Color.WHITE);
            bundle.putInt("tAlpha", 100);
            bundle.putInt("shadowColor", Color.BLACK);
            bundle.putInt("shadowProg", 5);
            bundle.putInt("bgDrawable", 0);
            bundle.putInt("bgColor", Color.BLACK);
            bundle.putInt("bgAlpha", 0);
            bundle.putFloat("rotation", 0.0F);
            // This key is sent only for a new box; editLastText does not send it and the result
            // handler does not read it.
            bundle.putString("view", "mosaic");
            editor.putExtras(bundle);
            // Same request code as editLastText. The textEditing flag, not the code, tells the
            // result handler which case it is.
            startActivityForResult(editor, 9082);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a MediaStore row pointing at an already written file: its path as DATA, the current
     * time as DATE_TAKEN and an image/jpeg MIME type.
     */
    public void addImageToGallery(String path) {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        image.put(MediaStore.Images.Media.DATA, path);
        // savedPath is written before the insert, so it holds the new path even if the insert
        // throws.
        ImageSaver.savedPath  = path;
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }
    /**
     * Adds a new sticker for a drawable resource id as the last and topmost overlay child, centred
     * in mainLayout with its border shown. Each call adds another view, so tapping the same
     * sticker twice gives two stickers.
     */
    public void addStickerView(int imgId) {
        try {
            ComponentInfo componentInfo = new ComponentInfo();
            // Centres a box of toPixels(this, 140). If toPixels(this, 70) returns 210 and the
            // width is 1080, X = 540 - 210 = 330 and the width is 420, ending at 750.
            componentInfo.setX(mainLayout.getWidth() / 2 - ImageUtils.toPixels(this, 70));
            componentInfo.setY(mainLayout.getHeight() / 2 - ImageUtils.toPixels(this, 70));
            componentInfo.setWidth(ImageUtils.toPixels(this, 140));
            componentInfo.setHeight(ImageUtils.toPixels(this, 140));
            componentInfo.setRotation(0.0F);
            componentInfo.setResourceId(imgId);
            // The source tag "res" is paired with the resource id set just above.
            componentInfo.setSource("res");
            StickerView stickerView = new StickerView(this);
            stickerView.setComponentInfo(componentInfo);
            overlayLayout.addView(stickerView);
            stickerView.setStickerListener(this);
            // Other overlay views keep their border state here; the sticker button handler cleared
            // them when the panel opened.
            stickerView.setBorderVisibility(true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshots finalImageLayout as drawn now and returns the bitmap after storing it in
     * ImageSaver.capturedBitmap.
     */
    public Bitmap captureFinalBitmap() {
        finalImageLayout.setDrawingCacheEnabled(true);
        // The copy is made while the cache is enabled. Turning the cache off on the next line
        // releases the cache bitmap, and the copy does not depend on it.
        ImageSaver.capturedBitmap = Bitmap.createBitmap(finalImageLayout.getDrawingCache());
        finalImageLayout.setDrawingCacheEnabled(false);
        return ImageSaver.capturedBitmap;
    }

    /**
     * Set by editLastText before the editor opens. It is cleared by the 9082 result, both when the
     * result brings an intent and replaces the topmost text, and when it brings none.
     */
    private boolean textEditing = false;

    @Override
    public void editLastText() {
        textEditing = true;
        // Precondition: the last overlay child is the TextComponentView to edit. The tap that
        // calls this has brought that view to the front, so a sticker or text added later is no
        // longer last.
        TextComponentView textComponentView = (TextComponentView) overlayLayout.getChildAt(overlayLayout.getChildCount() - 1);
        TextInfo textInfo = textComponentView.getTextInfo();
        Intent textEditIntent = new Intent(this,Text_Activity.class);
        Bundle bundle = new Bundle();
        // The float position is cast to int, truncating toward zero: 12.7 is sent as 12.
        bundle.putInt("X", (int) textInfo.getX());
        bundle.putInt("Y", (int) textInfo.getY());
        bundle.putInt("wi", textInfo.getWidth());
        bundle.putInt("he", textInfo.getHeight());
        bundle.putString("text", textInfo.getText());
        bundle.putString("fontName", textInfo.getFontName());
        bundle.putInt("tColor", textInfo.getTextColor());
        bundle.putInt("tAlpha", textInfo.getTextAlpha());
        bundle.putInt("shadowColor", textInfo.getShadowColor());
        bundle.putInt("shadowProg", textInfo.getShadowProgress());
        // Unlike openTextEditor, this sends bgDrawable as a String, the type the result handler
        // reads with getString.
        bundle.putString("bgDrawable", textInfo.getBackgroundDrawable());
        bundle.putInt("bgColor", textInfo.getBackgroundColor());
        bundle.putInt("bgAlpha", textInfo.getBackgroundAlpha());
        bundle.putFloat("rotation", textInfo.getRotation());
        textEditIntent.putExtras(bundle);
        startActivityForResult(textEditIntent, 9082);
    }

    /**
     * Hides the selection border of every text and sticker child of overlayLayout; other child
     * types are skipped. With no children the loop does nothing. It is called before opening
     * panels, starting text, picking from the gallery and saving.
     */
    public void clearBorders() {


        int childCount = overlayLayout.getChildCount();
        for (int n = 0; n < childCount; n++) {
            View view = overlayLayout.getChildAt(n);
            if (view instanceof TextComponentView) {
                ((TextComponentView) view).setBorderVisibility(false);
            }
            if (view instanceof StickerView) {
                ((StickerView) view).setBorderVisibility(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Three independent blocks run in turn: a successful gallery pick (100), a failed or
        // cancelled gallery pick (100), then the text editor result (9082). Any other request code
        // passes through all three without effect.
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result that carries an intent changes the background.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                Uri uri = intent.getData();

                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // query may return null, in which case moveToFirst throws NullPointerException,
                // caught below, and the background is unchanged. So is it when the cursor has no
                // row or no DATA column; the cursor is closed either way.
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                String imagePath;
                try {
                    cursor.moveToFirst();
                    imagePath = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
                } finally {
                    cursor.close();
                }


                // decodeFile reads the image at full size. An OutOfMemoryError is caught below and
                // leaves the current background. A file it cannot decode gives null, which clears
                // the image.
                collageBgView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (IndexOutOfBoundsException e3) {
                e3.printStackTrace();
            } catch (ActivityNotFoundException e4) {
                e4.printStackTrace();
            } catch (Resources.NotFoundException e5) {
                e5.printStackTrace();
            } catch (NullPointerException e6) {
                e6.printStackTrace();
            } catch (StackOverflowError e7) {
                e7.printStackTrace();
            } catch (IllegalArgumentException e8) {
                e8.printStackTrace();
            }
        }
        // Any non-OK result of the gallery pick (request code 100) shows a toast: RESULT_CANCELED
        // gets the cancel message, every other code gets the failure message.
        if (requestCode == 100 && resultCode != Activity.RESULT_OK) {
            try {
                // Uses the context field set in onCreate, which is this activity.
                Toast.makeText(context, resultCode == Activity.RESULT_CANCELED ? "Cancelled image load" : "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
            } catch (OutOfMemoryError e9) {
                e9.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e10) {
                e10.printStackTrace();
            } catch (ActivityNotFoundException e11) {
                e11.printStackTrace();
            } catch (Resources.NotFoundException e12) {
                e12.printStackTrace();
            } catch (NullPointerException e13) {
                e13.printStackTrace();
            } catch (StackOverflowError e14) {
                e14.printStackTrace();
            } catch (IllegalArgumentException e15) {
                e15.printStackTrace();
            }
        }
        // This block runs for every result, after the gallery and cancel blocks. It checks the
        // request code and that an intent came back, not resultCode, so any returned intent with
        // extras is applied. A result that brings no intent (the editor closed with back) adds no
        // text view and ends an edit, so the next text is added as new.
        try {
            if (requestCode == 9082 && intent != null) {
                Bundle bundle = intent.getExtras();
                TextInfo textInfo = new TextInfo();
                // Each read has its own fallback for a key the editor omits: a missing "wi"
                // becomes toPixels(this, 200), and a missing "bgAlpha" becomes 255.
                textInfo.setX(bundle.getInt("X", 0));
                textInfo.setY(bundle.getInt("Y", 0));
                textInfo.setWidth(bundle.getInt("wi", ImageUtils.toPixels(this, 200)));
                textInfo.setHeight(bundle.getInt("he", ImageUtils.toPixels(this, 200)));
                textInfo.setText(bundle.getString("text", ""));
                textInfo.setFontName(bundle.getString("fontName", ""));
                textInfo.setTextColor(bundle.getInt("tColor", Color.parseColor("#4149b6")));
                textInfo.setTextAlpha(bundle.getInt("tAlpha", 100));
                textInfo.setShadowColor(bundle.getInt("shadowColor", Color.parseColor("#7641b6")));
                textInfo.setShadowProgress(bundle.getInt("shadowProg", 5));
                textInfo.setBackgroundColor(bundle.getInt("bgColor", 0));
                textInfo.setBackgroundDrawable(bundle.getString("bgDrawable", "0"));
                textInfo.setBackgroundAlpha(bundle.getInt("bgAlpha", 255));
                textInfo.setRotation(bundle.getFloat("rotation", 0.0F));
                // In edit mode the new TextInfo replaces the topmost child's, and the early return
                // keeps the new-view branch below from also running. The view's listener and
                // border are left as they were.
                if (textEditing) {
                    TextComponentView textComponentView = (TextComponentView) overlayLayout.getChildAt(overlayLayout.getChildCount() - 1);
                    textComponentView.setTextInfo(textInfo);
                    textEditing = false;
                    return;
                }
                // A new text is the only one with a visible border. It is appended last, so it
                // becomes the topmost child.
                clearBorders();
                TextComponentView tv = new TextComponentView(this);
                overlayLayout.addView(tv);
                tv.setTextInfo(textInfo);
                tv.setTextComponentListener(this);
                tv.setBorderVisibility(true);
            } else if (requestCode == 9082) {
                // A 9082 result without an intent ends edit mode, so the next text result is added
                // as a new view.
                textEditing = false;
            }
        } catch (OutOfMemoryError e16) {
            e16.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e17) {
            e17.printStackTrace();
        } catch (ActivityNotFoundException e18) {
            e18.printStackTrace();
        } catch (Resources.NotFoundException e19) {
            e19.printStackTrace();
        } catch (NullPointerException e20) {
            e20.printStackTrace();
        } catch (StackOverflowError e21) {
            e21.printStackTrace();
        } catch (IllegalArgumentException e22) {
            e22.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling and then finishes this activity. The toolbar Up button
        // reaches this too, through onOptionsItemSelected.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);
        photoView = (ImageView) findViewById(R.id.myimg);
        collageView = (ImageView) findViewById(R.id.collageview);
        // The bitmap is read once here from Erase_Activity's static field. If that field is null,
        // collageView shows nothing.
        collageView.setImageBitmap(Erase_Activity.erasedBitmap);
        collageBgView = (ImageView) findViewById(R.id.collageBgView);
        backgroundButton = (ImageView) findViewById(R.id.selectButton);
        selectFromGalleryButton = (ImageView) findViewById(R.id.selectFromGalleryButton);
        backgroundList = (RecyclerView) findViewById(R.id.recyclerbg);
        frameList = (RecyclerView) findViewById(R.id.recyclerframe);
        frameButton = (ImageView) findViewById(R.id.frameb);
        saveButton = (ImageView) findViewById(R.id.saveButton);
        mainLayout = (RelativeLayout) findViewById(R.id.lay_main);
        stickerList = (RecyclerView) findViewById(R.id.recyclersticker);
        overlayLayout = (RelativeLayout) findViewById(R.id.txt_stkr_rel);
        textStyleButton = (ImageView) findViewById(R.id.textstyle);
        eraserButton = (ImageView) findViewById(R.id.eraser);
        finalImageLayout = (RelativeLayout) findViewById(R.id.finalImage);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonll);
        stickerButton = (ImageView) findViewById(R.id.sticker);
        layoutOne = (RelativeLayout)findViewById(R.id.rl1);
        layoutTwo = (RelativeLayout)findViewById(R.id.rl2);
        layoutThree = (RelativeLayout)findViewById(R.id.rl3);
        layoutFour = (RelativeLayout)findViewById(R.id.rl4);
        layoutFive = (RelativeLayout)findViewById(R.id.rl5);
        layoutSix = (RelativeLayout)findViewById(R.id.rl6);
        layoutSeven = (RelativeLayout)findViewById(R.id.rl7);

        // The four panel animations are loaded once with the application context and shared by all
        // the toggle handlers.
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        moveLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_left);
        moveRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right);


        // Must be set before any result can show the gallery toast that uses it.
        context = this;
        collageView.setOnTouchListener(new TouchListener());
        // Toggles the vertical background list. Its backgroundOpen flag changes only here, so if
        // another button has hidden the list, the next tap on this button runs the close branch on
        // a list that is already gone.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Close branch: hides all three lists and plays slide-down on the background
                    // list and move-right on the sticker list.
                    if (backgroundOpen) {
                        backgroundOpen = false;
                        clearBorders();
                        stickerList.setVisibility(View.GONE);
                        stickerList.startAnimation(moveRightAnimation);
                        backgroundList.setVisibility(View.GONE);
                        backgroundList.startAnimation(slideDownAnimation);
                        frameList.setVisibility(View.GONE);

                        return;
                    }
                    // Open branch: the item list and adapter are rebuilt on every open, so scroll
                    // position does not carry over.
                    backgroundOpen = true;
                    backgroundList.setVisibility(View.VISIBLE);
                    backgroundList.startAnimation(slideUpAnimation);
                    stickerList.setVisibility(View.GONE);
                    clearBorders();
                    frameList.setVisibility(View.GONE);
                    // Twenty background drawables. BackgroundAdapter reads only resourceId from
                    // each StickerItem; the second constructor argument is not read here.
                    List<StickerItem> items = new ArrayList<StickerItem>();
                    items.add(new StickerItem(R.drawable.bg1, 30));
                    items.add(new StickerItem(R.drawable.bg2, 16));
                    items.add(new StickerItem(R.drawable.bg3, 15));
                    items.add(new StickerItem(R.drawable.bg4, 15));
                    items.add(new StickerItem(R.drawable.bg5, 15));
                    items.add(new StickerItem(R.drawable.bg6, 15));
                    items.add(new StickerItem(R.drawable.bg7, 36));
                    items.add(new StickerItem(R.drawable.bg8, 56));
                    items.add(new StickerItem(R.drawable.bg9, 124));
                    items.add(new StickerItem(R.drawable.bg10, 55));
                    items.add(new StickerItem(R.drawable.bg11, 55));
                    items.add(new StickerItem(R.drawable.bg12, 55));
                    items.add(new StickerItem(R.drawable.bg13, 55));
                    items.add(new StickerItem(R.drawable.bg14, 55));
                    items.add(new StickerItem(R.drawable.bg15, 55));
                    items.add(new StickerItem(R.drawable.bg16, 55));
                    items.add(new StickerItem(R.drawable.bg17, 55));
                    items.add(new StickerItem(R.drawable.bg18, 55));
                    items.add(new StickerItem(R.drawable.bg19, 55));
                    items.add(new StickerItem(R.drawable.bg20, 55));


                    backgroundAdapter = new BackgroundAdapter(items);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(Edit_Activity.this, LinearLayoutManager.VERTICAL, false);
                    backgroundList.setLayoutManager(layoutManager);
                    backgroundList.setAdapter(backgroundAdapter);


                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                } catch (IllegalArgumentException e7) {
                    e7.printStackTrace();
                }

            }
        });
        // Leaves this screen through the superclass back handling. Its catch list differs from the
        // other handlers by not catching IllegalArgumentException.
        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Calling Edit_Activity.super skips this class's onBackPressed override, so
                    // its extra finish() is not called here.
                    Edit_Activity.super.onBackPressed();


                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                }
            }
        });
        // Toggles the vertical frame list. Taps on its items load the chosen drawable into
        // photoView. Like the other panels, it has its own open flag.
        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (frameOpen) {
                        frameOpen = false;
                        backgroundList.setVisibility(View.GONE);
                        stickerList.setVisibility(View.GONE);
                        clearBorders();
                        frameList.setVisibility(View.GONE);

                        frameList.startAnimation(slideDownAnimation);
                        return;
                    }
                    // Opening hides the other two lists but leaves their open flags as they were.
                    clearBorders();
                    frameOpen = true;
                    frameList.setVisibility(View.VISIBLE);
                    frameList.startAnimation(slideUpAnimation);
                    stickerList.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.GONE);
                    // Fifty frame drawables, rebuilt on each open. FrameAdapter reads only
                    // resourceId.
                    List<StickerItem> items = new ArrayList<StickerItem>();
                    items.add(new StickerItem(R.drawable.img_1, 16));
                    items.add(new StickerItem(R.drawable.img_2, 15));
                    items.add(new StickerItem(R.drawable.img_3, 15));
                    items.add(new StickerItem(R.drawable.img_4, 15));
                    items.add(new StickerItem(R.drawable.img_5, 15));
                    items.add(new StickerItem(R.drawable.img_6, 36));
                    items.add(new StickerItem(R.drawable.img_7, 56));
                    items.add(new StickerItem(R.drawable.img_8, 124));
                    items.add(new StickerItem(R.drawable.img_9, 55));
                    items.add(new StickerItem(R.drawable.img_10, 30));
                    items.add(new StickerItem(R.drawable.img_11, 16));
                    items.add(new StickerItem(R.drawable.img_12, 15));
                    items.add(new StickerItem(R.drawable.img_13, 15));
                    items.add(new StickerItem(R.drawable.img_14, 19));
                    items.add(new StickerItem(R.drawable.img_15, 15));
                    items.add(new StickerItem(R.drawable.img_16, 15));
                    items.add(new StickerItem(R.drawable.img_17, 36));
                    items.add(new StickerItem(R.drawable.img_18, 56));
                    items.add(new StickerItem(R.drawable.img_19, 124));
                    items.add(new StickerItem(R.drawable.img_20, 55));
                    items.add(new StickerItem(R.drawable.img_21, 30));
                    items.add(new StickerItem(R.drawable.img_22, 16));
                    items.add(new StickerItem(R.drawable.img_23, 15));
                    items.add(new StickerItem(R.drawable.img_24, 15));
                    items.add(new StickerItem(R.drawable.img_25, 19));
                    items.add(new StickerItem(R.drawable.img_26, 15));
                    items.add(new StickerItem(R.drawable.img_27, 15));
                    items.add(new StickerItem(R.drawable.img_28, 36));
                    items.add(new StickerItem(R.drawable.img_29, 56));
                    items.add(new StickerItem(R.drawable.img_30, 124));
                    items.add(new StickerItem(R.drawable.img_31, 55));
                    items.add(new StickerItem(R.drawable.img_32, 55));
                    items.add(new StickerItem(R.drawable.img_33, 55));
                    items.add(new StickerItem(R.drawable.img_34, 55));
                    items.add(new StickerItem(R.drawable.img_35, 55));
                    items.add(new StickerItem(R.drawable.img_36, 55));
                    items.add(new StickerItem(R.drawable.img_37, 55));
                    items.add(new StickerItem(R.drawable.img_38, 55));
                    items.add(new StickerItem(R.drawable.img_39, 55));
                    items.add(new StickerItem(R.drawable.img_40, 55));

                    items.add(new StickerItem(R.drawable.img_41, 55));
                    items.add(new StickerItem(R.drawable.img_42, 55));
                    items.add(new StickerItem(R.drawable.img_43, 55));
                    items.add(new StickerItem(R.drawable.img_44, 55));
                    items.add(new StickerItem(R.drawable.img_45, 55));
                    items.add(new StickerItem(R.drawable.img_46, 55));
                    items.add(new StickerItem(R.drawable.img_47, 55));
                    items.add(new StickerItem(R.drawable.img_48, 55));
                    items.add(new StickerItem(R.drawable.img_49, 55));
                    items.add(new StickerItem(R.drawable.img_50, 55));


                    frameAdapter = new FrameAdapter(items);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(Edit_Activity.this, LinearLayoutManager.VERTICAL, false);
                    frameList.setLayoutManager(layoutManager);
                    frameList.setAdapter(frameAdapter);
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                } catch (IllegalArgumentException e7) {
                    e7.printStackTrace();
                }

            }
        });

        // Toggles the horizontal sticker list: move-right plays on open and move-left on close.
        // Taps on its items add stickers through addStickerView.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (stickerOpen) {
                        stickerOpen = false;
                        backgroundList.setVisibility(View.GONE);
                        stickerList.setVisibility(View.GONE);
                        stickerList.startAnimation(moveLeftAnimation);
                        clearBorders();
                        frameList.setVisibility(View.GONE);
                        return;
                    }
                    stickerOpen = true;
                    clearBorders();
                    stickerList.setVisibility(View.VISIBLE);
                    stickerList.startAnimation(moveRightAnimation);
                    frameList.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.GONE);
                    // Forty-eight sticker drawables, rebuilt on each open. StickerAdapter reads
                    // only resourceId.
                    List<StickerItem> items = new ArrayList<StickerItem>();
                    items.add(new StickerItem(R.drawable.s1, 30));
                    items.add(new StickerItem(R.drawable.s2, 16));
                    items.add(new StickerItem(R.drawable.s3, 15));
                    items.add(new StickerItem(R.drawable.s4, 15));
                    items.add(new StickerItem(R.drawable.s5, 15));
                    items.add(new StickerItem(R.drawable.s6, 36));
                    items.add(new StickerItem(R.drawable.s7, 56));
                    items.add(new StickerItem(R.drawable.s8, 124));
                    items.add(new StickerItem(R.drawable.s9, 55));
                    items.add(new StickerItem(R.drawable.s10, 30));
                    items.add(new StickerItem(R.drawable.s11, 16));
                    items.add(new StickerItem(R.drawable.s12, 15));
                    items.add(new StickerItem(R.drawable.s13, 15));
                    items.add(new StickerItem(R.drawable.s14, 19));
                    items.add(new StickerItem(R.drawable.s15, 15));
                    items.add(new StickerItem(R.drawable.s16, 15));
                    items.add(new StickerItem(R.drawable.s17, 36));
                    items.add(new StickerItem(R.drawable.s18, 56));
                    items.add(new StickerItem(R.drawable.s19, 124));
                    items.add(new StickerItem(R.drawable.s20, 55));
                    items.add(new StickerItem(R.drawable.s21, 30));
                    items.add(new StickerItem(R.drawable.s22, 16));
                    items.add(new StickerItem(R.drawable.s23, 15));
                    items.add(new StickerItem(R.drawable.s24, 15));
                    items.add(new StickerItem(R.drawable.s25, 19));
                    items.add(new StickerItem(R.drawable.s26, 15));
                    items.add(new StickerItem(R.drawable.s27, 15));
                    items.add(new StickerItem(R.drawable.s28, 36));
                    items.add(new StickerItem(R.drawable.s29, 56));
                    items.add(new StickerItem(R.drawable.s30, 56));
                    items.add(new StickerItem(R.drawable.s31, 56));
                    items.add(new StickerItem(R.drawable.s32, 56));
                    items.add(new StickerItem(R.drawable.s33, 56));
                    items.add(new StickerItem(R.drawable.s34, 56));
                    items.add(new StickerItem(R.drawable.s35, 56));
                    items.add(new StickerItem(R.drawable.s36, 56));
                    items.add(new StickerItem(R.drawable.s37, 56));
                    items.add(new StickerItem(R.drawable.s38, 56));
                    items.add(new StickerItem(R.drawable.s39, 56));
                    items.add(new StickerItem(R.drawable.s40, 56));
                    items.add(new StickerItem(R.drawable.s41, 56));
                    items.add(new StickerItem(R.drawable.s42, 56));
                    items.add(new StickerItem(R.drawable.s43, 56));
                    items.add(new StickerItem(R.drawable.s44, 56));
                    items.add(new StickerItem(R.drawable.s45, 56));
                    items.add(new StickerItem(R.drawable.s46, 56));
                    items.add(new StickerItem(R.drawable.s47, 56));
                    items.add(new StickerItem(R.drawable.s48, 56));
                    stickerAdapter = new StickerAdapter(items);
                    // This list is horizontal, while the background and frame lists use a vertical
                    // layout manager.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(Edit_Activity.this, LinearLayoutManager.HORIZONTAL, false);
                    stickerList.setLayoutManager(layoutManager);
                    stickerList.setAdapter(stickerAdapter);
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                } catch (IllegalArgumentException e7) {
                    e7.printStackTrace();
                }

            }
        });
        // Hides all panels and opens the system image picker. The result is handled under request
        // code 100 in onActivityResult.
        selectFromGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    frameList.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    // The two alpha calls run back to back, so the button ends fully opaque.
                    selectFromGalleryButton.setAlpha(0.55f);
                    selectFromGalleryButton.setAlpha(1.0f);
                    clearBorders();

                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, 100);
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                }

            }
        });

        // Hides the panels and overlay borders, then opens Text_Activity for a new text box. The
        // panel open flags are left unchanged.
        textStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    clearBorders();
                    frameList.setVisibility(View.GONE);
                    backgroundList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    openTextEditor();
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                } catch (IllegalArgumentException e7) {
                    e7.printStackTrace();
                }

            }
        });

        // Borders are hidden before saveOrShowAd, whether the save then runs at once or after the
        // ad closes.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    clearBorders();
                    saveOrShowAd();
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                } catch (IllegalArgumentException e7) {
                    e7.printStackTrace();
                }

            }
        });

        // A tap on the background deselects every text and sticker by hiding their borders.
        collageBgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                clearBorders();
            }
        });

        // The toolbar becomes the support action bar. The action bar's own title is then cleared,
        // leaving the toolbar_title TextView, which gets the asset font.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        final Typeface font = Typeface.createFromAsset(getAssets(), AppConstants.fontPath);
        title.setTypeface(font);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);

        // setElevation is called only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            actionBar.setElevation(25f);
        }


        saveAd = new InterstitialAd(this);
        saveAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Closing this ad runs saveAndShare, so when the ad is shown, the capture happens only
        // after the user dismisses it.
        saveAd.setAdListener(new AdListener () {
            @Override
            public void onAdClosed() {
                saveAndShare();
            }

        } );
        // Each ad must have its ad unit id and listener set before loading. Each of the four
        // blocks below does this in the same order.
        loadSaveAd();

        eraserAd = new InterstitialAd(this);
        eraserAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        eraserAd.setAdListener(new AdListener () {
            @Override
            public void onAdClosed() {
                onEraserAdClosed();
            }

        } );
        loadEraserAd();

        stickerAd = new InterstitialAd(this);
        stickerAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        stickerAd.setAdListener(new AdListener () {
            @Override
            public void onAdClosed() {
                onStickerAdClosed();
            }

        } );
        loadStickerAd();

        textAd = new InterstitialAd(this);
        textAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        textAd.setAdListener(new AdListener () {
            @Override
            public void onAdClosed() {
                onTextAdClosed();
            }

        } );
        loadTextAd();

    }

    /**
     * Open flags for the three toggle buttons. Each is flipped only by its own button, so it can
     * stay true after another button has hidden its list.
     */
    private boolean frameOpen = false;
    private boolean stickerOpen = false;
    private boolean backgroundOpen = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed and returns true, even when that throws.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (item.getItemId() == R.id.share_app) {
            // Sends the two constants joined as they are, as plain text, through ACTION_SEND.
            Intent sendIntent = new Intent();
            String link = AppConstants.shareText+ AppConstants.appUrl;
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(sendIntent);
        } else if (item.getItemId() == R.id.moreapp) {
            // Opens the link in whatever app handles ACTION_VIEW for it. A toast shows if none
            // does.
            String url = AppConstants.moreAppsUrl;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            String url = AppConstants.appUrl;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        // Every item other than Up falls through to the superclass result after its action.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the background list. A tap on a row loads that drawable into collageBgView through
     * Glide, replacing any gallery-picked image.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter {
        private List<StickerItem> items;

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BackgroundViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imgSticker);
            }
        }

        public BackgroundAdapter(List<StickerItem> items) {
            this.items = items;
        }

        public BackgroundViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_category_item_view_phtfrm2, parent, false));
        }

        /**
         * position is captured when the row is bound. The item list is never changed after
         * construction, so that index stays valid for the click.
         */
        public void bindItem(BackgroundViewHolder itemViewHolder, final int position) {
            // Binding also writes the activity's selectedItem, so scrolling changes it even
            // without a tap.
            selectedItem = this.items.get(position);
            Glide.with(Edit_Activity.this).load(selectedItem.resourceId).into(itemViewHolder.imageView);
            itemViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectedItem = items.get(position);
                    Glide.with(Edit_Activity.this).load(selectedItem.resourceId).into(collageBgView);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BackgroundViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Same structure as BackgroundAdapter, with the same row layout, but a tap loads the drawable
     * into photoView.
     */
    public class FrameAdapter extends RecyclerView.Adapter {
        private List<StickerItem> items;

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public FrameViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imgSticker);
            }

        }



        public FrameAdapter(List<StickerItem> items) {
            this.items = items;
        }
        public FrameViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_category_item_view_phtfrm2, parent, false));
        }

        public void bindItem(FrameViewHolder itemViewHolder, final int position) {
            selectedItem = this.items.get(position);
            Glide.with(Edit_Activity.this).load(selectedItem.resourceId).into(itemViewHolder.imageView);
            itemViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectedItem = items.get(position);
                    Glide.with(Edit_Activity.this).load(selectedItem.resourceId).into(photoView);
                }

            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((FrameViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Same structure again, with the stickerstyle row layout and the myimgSticker image id. A tap
     * adds a new sticker view instead of replacing an image.
     */
    public class StickerAdapter extends RecyclerView.Adapter {
        private List<StickerItem> items;

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public StickerViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.myimgSticker);
            }
        }

        public StickerAdapter(List<StickerItem> items) {
            this.items = items;
        }

        public StickerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerstyle, parent, false));
        }

        public void bindItem(StickerViewHolder itemViewHolder, final int position) {
            selectedItem = this.items.get(position);
            Glide.with(Edit_Activity.this).load(selectedItem.resourceId).into(itemViewHolder.imageView);
            itemViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectedItem = items.get(position);
                    Glide.with(Edit_Activity.this).load(selectedItem.resourceId);
                    // Every tap adds another StickerView centred in mainLayout with its border
                    // visible.
                    addStickerView(selectedItem.resourceId);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((StickerViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
