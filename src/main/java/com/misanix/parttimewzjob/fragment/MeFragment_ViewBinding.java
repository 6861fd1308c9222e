/*
 * Binds the views of a MeFragment's layout to its fields and wires its seven clickable rows to one
 * click handler, then undoes both. The constructor looks up each view by id in the given root and
 * stores it on the target. For each row it also keeps the view in a private field and sets a
 * listener that calls target.onViewClicked. unbind clears the target's view fields and detaches
 * every listener, and calling it a second time throws.
 */
package com.misanix.parttimewzjob.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.parttimewzjob.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * One field per clickable row, kept only so unbind can remove the listener set on that exact
   * view.
   */
  private View yqhyBtnView;
  private View bzzxBtnView;
  private View jcgxBtnView;
  private View gywmBtnView;
  private View yinsiBtnView;
  private View setPswBtnView;
  private View outBtnView;

  /**
   * Must run on the main thread. source is the root the ids are searched in. A missing id, or a
   * view of the wrong type, makes the lookup throw, with the quoted field text in the message.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
    // Lookup and cast are separate steps here, unlike the plain fields, because the untyped view
    // is also needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.yqhy_btn, "field 'yqhyBtn' and method 'onViewClicked'");
    target.yqhyBtn = Utils.castView(view, R.id.yqhy_btn, "field 'yqhyBtn'", RelativeLayout.class);
    yqhyBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable, posted to
    // the main thread after the previous click, has run, so a double tap triggers one action.
    // Every row calls the same onViewClicked, which gets the clicked view to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bzzx_btn, "field 'bzzxBtn' and method 'onViewClicked'");
    target.bzzxBtn = Utils.castView(view, R.id.bzzx_btn, "field 'bzzxBtn'", RelativeLayout.class);
    bzzxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jcgx_btn, "field 'jcgxBtn' and method 'onViewClicked'");
    target.jcgxBtn = Utils.castView(view, R.id.jcgx_btn, "field 'jcgxBtn'", RelativeLayout.class);
    jcgxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm_btn, "field 'gywmBtn' and method 'onViewClicked'");
    target.gywmBtn = Utils.castView(view, R.id.gywm_btn, "field 'gywmBtn'", RelativeLayout.class);
    gywmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // appVersion is only bound as a TextView and gets no listener.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yinsi_btn, "field 'yinsiBtn' and method 'onViewClicked'");
    target.yinsiBtn = Utils.castView(view, R.id.yinsi_btn, "field 'yinsiBtn'", RelativeLayout.class);
    yinsiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_psw_btn, "field 'setPswBtn' and method 'onViewClicked'");
    target.setPswBtn = Utils.castView(view, R.id.set_psw_btn, "field 'setPswBtn'", RelativeLayout.class);
    setPswBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_btn, "field 'outBtn' and method 'onViewClicked'");
    target.outBtn = Utils.castView(view, R.id.out_btn, "field 'outBtn'", RelativeLayout.class);
    outBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.userIv = null;
    target.yqhyBtn = null;
    target.bzzxBtn = null;
    target.jcgxBtn = null;
    target.gywmBtn = null;
    target.appVersion = null;
    target.yinsiBtn = null;
    target.setPswBtn = null;
    target.outBtn = null;

    // Removing each listener drops the reference from the view back to the fragment through the
    // anonymous listener.
    yqhyBtnView.setOnClickListener(null);
    yqhyBtnView = null;
    bzzxBtnView.setOnClickListener(null);
    bzzxBtnView = null;
    jcgxBtnView.setOnClickListener(null);
    jcgxBtnView = null;
    gywmBtnView.setOnClickListener(null);
    gywmBtnView = null;
    yinsiBtnView.setOnClickListener(null);
    yinsiBtnView = null;
    setPswBtnView.setOnClickListener(null);
    setPswBtnView = null;
    outBtnView.setOnClickListener(null);
    outBtnView = null;
  }
}
