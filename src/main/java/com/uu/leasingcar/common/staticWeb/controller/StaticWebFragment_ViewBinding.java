/*
 * Implements Butter Knife's Unbinder for StaticWebFragment. The constructor assigns four views
 * found in source to the fragment's fields: the empty-state icon, its title, its container and the
 * web view. unbind nulls all four so the fragment stops referencing them. unbind is allowed once;
 * a repeat call throws.
 */
package com.uu.leasingcar.common.staticWeb.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.staticWeb.view.StaticWebView;
import com.uu.foundation.common.view.iconTextView.IconTextView;
import com.uu.leasingcar.R;

/**
 * Binds the empty view and the web view of fragment_web. Subclasses without their own binding use
 * this one.
 */
public class StaticWebFragment_ViewBinding implements Unbinder {
  private StaticWebFragment target;

  @UiThread
  public StaticWebFragment_ViewBinding(StaticWebFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the stated type.
    // The layout must therefore contain all four ids.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", IconTextView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.clEmptyBack = Utils.findRequiredViewAsType(source, R.id.cl_empty_back, "field 'clEmptyBack'", ConstraintLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", StaticWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticWebFragment target = this.target;
    // target is nulled before the fields are cleared, so any second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.tvEmptyTitle = null;
    target.clEmptyBack = null;
    target.webView = null;
  }
}
