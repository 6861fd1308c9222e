/*
 * Binds exactly as HomeListAdapter, only with zixun_list_item rows; the two columns come from the
 * list's layout manager.
 */
package com.misanix.parttimewzjob.adapter;

import android.content.Context;

import com.misanix.parttimewzjob.R;

/**
 * The 技巧 grid: the picture above the title, two cells a row.
 */
public class ZiXunListAdapter extends HomeListAdapter {
    public ZiXunListAdapter(Context context) {
        super(context);
        itemLayout = R.layout.zixun_list_item;
    }
}
