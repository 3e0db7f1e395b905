/*
 * Fills OrderMainFragment's strip and pager fields from the fragment's view tree and clears them
 * on unbind, which the fragment calls from onDestroyView.
 */
package com.uu.leasingcar.order.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;

/**
 * Binds the tab strip and the pager of fragment_order_main.
 */
public class OrderMainFragment_ViewBinding implements Unbinder {
  private OrderMainFragment target;

  @UiThread
  public OrderMainFragment_ViewBinding(OrderMainFragment target, View source) {
    this.target = target;

    target.spaceItemView = Utils.findRequiredViewAsType(source, R.id.spaceItemView, "field 'spaceItemView'", SpaceItemView.class);
    // The pager's id is vp_order; a missing id or a wrong view class throws here rather than
    // leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMainFragment target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceItemView = null;
    target.viewPager = null;
  }
}
