/*
 * Shows the help string under 帮助中心 through TextActivity.show, which also makes the back arrow
 * close this screen.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;

import com.misanix.parttimewzjob.R;

/**
 * Answers to common questions.
 */
public class HelpActivity extends TextActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("帮助中心", getString(R.string.help));
    }
}
