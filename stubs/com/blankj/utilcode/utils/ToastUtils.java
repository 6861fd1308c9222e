// Stand-in for the utilcode library (this old API is served by no registry): toasts on the context given to Utils.init.
package com.blankj.utilcode.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(String text) {
        Toast.makeText(Utils.context, text, Toast.LENGTH_SHORT).show();
    }
}
