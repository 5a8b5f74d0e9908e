/*
 * Displays ImageSaver.capturedBitmap and, on the share button, turns the file at
 * ImageSaver.savedPath into a content Uri and offers it through the system chooser. Both static
 * fields must be set by a save before this screen opens.
 */
package com.valrelin.namojacketphoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shown after a save: the saved picture, and a button that shares its file through the app's
 * FileProvider, since a file:// Uri may not leave the app.
 */
public class Share_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(ImageSaver.capturedBitmap);
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority is the package name plus ".fileprovider" and must match the
                // provider's declared authority; a file outside that provider's configured paths
                // makes getUriForFile throw IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(Share_Activity.this, getPackageName() + ".fileprovider", new File(ImageSaver.savedPath));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Grants the receiving app read access to the content Uri, which it would
                // otherwise be refused.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The send intent is wrapped by the chooser, which carries it as EXTRA_INTENT.
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });
    }
}
