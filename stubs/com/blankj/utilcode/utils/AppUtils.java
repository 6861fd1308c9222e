// Stand-in for the utilcode library (this old API is served by no registry): app information.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The versionName from the manifest, or null when it can't be read. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
