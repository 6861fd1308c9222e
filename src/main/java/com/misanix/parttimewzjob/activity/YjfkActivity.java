/*
 * Only displays the yjfk string under 意见反馈; no feedback is typed or sent here.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;

import com.misanix.parttimewzjob.R;

/**
 * Where to send feedback.
 */
public class YjfkActivity extends TextActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("意见反馈", getString(R.string.yjfk));
    }
}
