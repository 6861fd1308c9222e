/*
 * Shows the yin_si string under 隐私政策, with TextActivity's back arrow closing the screen.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;

import com.misanix.parttimewzjob.R;

/**
 * The privacy policy.
 */
public class YinSiActivity extends TextActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("隐私政策", getString(R.string.yin_si));
    }
}
