/*
 * Shows the about_me string under the title 关于我们; super.onCreate runs first, before show sets the
 * content view.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;

import com.misanix.parttimewzjob.R;

/**
 * Who makes the app.
 */
public class AboutMeActivity extends TextActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("关于我们", getString(R.string.about_me));
    }
}
