/*
 * Adds nothing: rows, binding and taps are HomeListAdapter's own.
 */
package com.misanix.parttimewzjob.adapter;

import android.content.Context;

/**
 * The 精选 list: rows as on 热门.
 */
public class ZjzListAdapter extends HomeListAdapter {
    public ZjzListAdapter(Context context) {
        super(context);
    }
}
