/*
 * Shows the "txt" extra under 详情, parsed by Html.fromHtml so tags such as paragraphs become styled
 * text and line breaks.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;
import android.text.Html;

/**
 * An item's details from the "txt" extra, which may hold simple HTML.
 */
public class NewsDetialsActivity extends TextActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("详情", Html.fromHtml(getIntent().getStringExtra("txt")));
    }
}
