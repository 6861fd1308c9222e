/*
 * Connects HomeFragment's fields to views in its inflated layout and routes three taps to
 * onViewClicked. The constructor finds each view by id and assigns it to the fragment. For the
 * three clickable views it also keeps the view and installs a click listener that forwards to the
 * fragment. unbind reverses all of this, so it must run only once, after the constructor.
 */
package com.misanix.parttimewzjob.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.parttimewzjob.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks this binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View titleAddressView;

  private View img001View;

  private View img002View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception if the id is absent or the view has a different
    // type, so a layout change surfaces here at bind time.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", LinearLayout.class);
    // For a clickable view, the plain view is found first, then cast for the field, then stored so
    // its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.title_address, "field 'titleAddress' and method 'onViewClicked'");
    target.titleAddress = Utils.castView(view, R.id.title_address, "field 'titleAddress'", LinearLayout.class);
    titleAddressView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so one quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layoutNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_001, "field 'img001' and method 'onViewClicked'");
    target.img001 = Utils.castView(view, R.id.img_001, "field 'img001'", ImageView.class);
    img001View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_002, "field 'img002' and method 'onViewClicked'");
    target.img002 = Utils.castView(view, R.id.img_002, "field 'img002'", ImageView.class);
    img002View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so code in HomeFragment that touches a view after onDestroyView
    // meets null.
    target.titleBack = null;
    target.titleName = null;
    target.rv = null;
    target.banner = null;
    target.fresh = null;
    target.layoutBanner = null;
    target.titleAddress = null;
    target.tvAddress = null;
    target.layoutNo = null;
    target.img001 = null;
    target.img002 = null;

    // Removing the listeners drops their reference back to the fragment.
    titleAddressView.setOnClickListener(null);
    titleAddressView = null;
    img001View.setOnClickListener(null);
    img001View = null;
    img002View.setOnClickListener(null);
    img002View = null;
  }
}
