/*
 * Gives subclasses one call, show, to make from onCreate after super.onCreate. It inflates
 * text_layout, sets the title and body, and makes the back arrow finish the screen. Calling show
 * again rebuilds the views.
 */
package com.misanix.parttimewzjob.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.misanix.parttimewzjob.R;

/**
 * A screen of the title bar over one text. The back arrow finishes it.
 */
public class TextActivity extends Activity {
    protected void show(String title, CharSequence text) {
        setContentView(R.layout.text_layout);
        ((TextView) findViewById(R.id.title_name)).setText(title);
        ((TextView) findViewById(R.id.tv_text)).setText(text);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
