// Stand-in for the ConvenientBanner carousel library (that library is not served by any registry).
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds the view of one banner page and fills it with that page's item. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
