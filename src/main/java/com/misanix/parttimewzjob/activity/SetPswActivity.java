/*
 * Only shows the set_psw string under 设置登录密码; nothing here reads or changes a password.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;

import com.misanix.parttimewzjob.R;

/**
 * How to set the login password.
 */
public class SetPswActivity extends TextActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("设置登录密码", getString(R.string.set_psw));
    }
}
