/*
 * Fills the four view fields of OrderOfferListActivity by id and clears them again on unbind. Each
 * lookup throws if the id is absent from the layout or the view has the wrong type, so binding
 * must follow setContentView.
 */
package com.uu.leasingcar.order.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;

public class OrderOfferListActivity_ViewBinding implements Unbinder {
  private OrderOfferListActivity target;

  @UiThread
  public OrderOfferListActivity_ViewBinding(OrderOfferListActivity target) {
    // Searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOfferListActivity_ViewBinding(OrderOfferListActivity target, View source) {
    this.target = target;

    target.tvAllIgnore = Utils.findRequiredViewAsType(source, R.id.tv_all_ignore, "field 'tvAllIgnore'", TextView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.overScroll = Utils.findRequiredViewAsType(source, R.id.overScroll, "field 'overScroll'", OverScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOfferListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllIgnore = null;
    target.switch1 = null;
    target.recyclerView = null;
    target.overScroll = null;
  }
}
