// Stand-in for the ConvenientBanner carousel library (that library is not served by any registry).
package com.bigkoo.convenientbanner.listener;

/** Told the list index of a tapped banner page. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
