// Stand-in for the utilcode library (this old API is served by no registry): holds the app's context.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
