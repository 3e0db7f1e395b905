/*
 * Fills RouteActivity's pager and title strip fields from a view tree and clears them on unbind;
 * the one-argument constructor uses the window's decor view, so the content view must be set
 * first.
 */
package com.uu.leasingcar.route.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;

/**
 * Binds the pager and the tab strip of activity_page.
 */
public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw on a missing id or a wrong view class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.spaceItemView = Utils.findRequiredViewAsType(source, R.id.spaceItemView, "field 'spaceItemView'", SpaceItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.viewPager = null;
    target.spaceItemView = null;
  }
}
