// Stand-in for the ConvenientBanner carousel library (that library is not served by any registry).
package com.bigkoo.convenientbanner.holder;

/** Makes one new {@link Holder} per banner page. */
public interface CBViewHolderCreator {
    Object createHolder();
}
