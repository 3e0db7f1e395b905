/*
 * Binds the activity's four view fields from its layout and clears them again on unbind; the
 * one-argument constructor looks the views up in the activity window's decor view.
 */
package com.uu.leasingcar.product.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;

public class ProductMainActivity_ViewBinding implements Unbinder {
  private ProductMainActivity target;

  @UiThread
  public ProductMainActivity_ViewBinding(ProductMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductMainActivity_ViewBinding(ProductMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so every
    // binding here is mandatory.
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.spaceItemView = Utils.findRequiredViewAsType(source, R.id.spaceItemView, "field 'spaceItemView'", SpaceItemView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.overScroll = Utils.findRequiredViewAsType(source, R.id.overScroll, "field 'overScroll'", OverScrollLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProductMainActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.spaceItemView = null;
    target.rightRecyclerView = null;
    target.overScroll = null;
  }
}
