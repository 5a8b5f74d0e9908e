/*
 * Opens with the caller's extras, shows their "text" value in an edit field, and on Done sends all
 * the extras back with "text" replaced by what was typed. The caller must supply extras, since
 * onCreate reads them without a check.
 */
package com.valrelin.namojacketphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Edits the text of a text box. Done returns every value the editor was given, with the text as
 * typed and bgDrawable as a String; back returns no result.
 */
public class Text_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        final Bundle values = getIntent().getExtras();
        final EditText textInput = (EditText) findViewById(R.id.text_input);
        // getString falls back to an empty box when no "text" key was sent.
        textInput.setText(values.getString("text", ""));
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every incoming extra first so the caller gets back all it sent, and only
                // then overwrites the two keys below.
                Intent result = new Intent().putExtras(values);
                result.putExtra("text", textInput.getText().toString());
                // String.valueOf turns a bgDrawable of any type into text; an absent key yields
                // the string "null".
                result.putExtra("bgDrawable", String.valueOf(values.get("bgDrawable")));
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }
}
