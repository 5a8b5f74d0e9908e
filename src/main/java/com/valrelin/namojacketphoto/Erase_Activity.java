/*
 * Lets the user pick a gallery photo, decodes it, and passes it to Edit_Activity through the
 * static erasedBitmap before starting the editor. The pick goes out with request code 100, and
 * onActivityResult acts only on a matching, successful result that carries an intent.
 */
package com.valrelin.namojacketphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start screen: the user picks a photo from the gallery, which becomes the cut-out that
 * Edit_Activity places over a background. This screen stays beneath the editor, whose eraser
 * button returns here.
 */
public class Erase_Activity extends AppCompatActivity {
    /**
     * Shared with the editor through this static field rather than the intent; a pick whose stream
     * fails to open leaves the previous bitmap in place.
     */
    public static Bitmap erasedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        findViewById(R.id.pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick, another request code or a missing intent leaves the cut-out unchanged
        // and opens nothing.
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        // try-with-resources closes the picked stream before the editor starts, whether or not
        // reading succeeds.
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            erasedBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when the stream opened without an IOException, so a failed open never
        // starts the editor.
        startActivity(new Intent(this, Edit_Activity.class));
    }
}
