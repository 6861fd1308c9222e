/*
 * Fills ZxFragment's view fields from the fragment's inflated view and clears them on unbind. The
 * constructor writes straight into target's fields, so those fields must stay non-private. It must
 * run on the UI thread after inflation and before the fields are used. unbind may run once, and
 * @CallSuper asks any override to call it.
 */
package com.misanix.parttimewzjob.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.parttimewzjob.R;

/**
 * Binds five views of ZxFragment. There are no listeners, so unbind only nulls fields.
 */
public class ZxFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between bind and unbind; null marks that unbind has run.
   */
  private ZxFragment target;

  @UiThread
  public ZxFragment_ViewBinding(ZxFragment target, View source) {
    this.target = target;

    // Each id is required. A missing id or a view of another type throws while binding.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    ZxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view tree be freed while the fragment object lives on.
    target.titleBack = null;
    target.titleName = null;
    target.banner = null;
    target.rv = null;
    target.fresh = null;
  }
}
