/*
 * Fills the activity's eight view fields from a view tree and clears them in unbind. The
 * one-argument constructor uses the window's decor view as that tree, so the layout must already
 * be set as the content view; the two-argument form lets a caller pass any root that holds the
 * same ids.
 */
package com.uu.leasingcar.order.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.order.view.OrderDetailView;
import com.uu.leasingcar.R;

/**
 * Binds the order detail views. The status-specific detail screens have no binding of their own and
 * use this one.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, so each id here
    // must exist in any layout bound through this class.
    target.tvBusName = Utils.findRequiredViewAsType(source, R.id.tv_bus_name, "field 'tvBusName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The three head fields are all OrderDetailView sections, for content, invoice and money.
    target.headContent = Utils.findRequiredViewAsType(source, R.id.head_content, "field 'headContent'", OrderDetailView.class);
    target.headInvoice = Utils.findRequiredViewAsType(source, R.id.head_invoice, "field 'headInvoice'", OrderDetailView.class);
    target.headMoney = Utils.findRequiredViewAsType(source, R.id.head_money, "field 'headMoney'", OrderDetailView.class);
    target.nsBackView = Utils.findRequiredViewAsType(source, R.id.ns_back_view, "field 'nsBackView'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivInStatus = Utils.findRequiredViewAsType(source, R.id.iv_in_status, "field 'ivInStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views.
    target.tvBusName = null;
    target.tvMoney = null;
    target.headContent = null;
    target.headInvoice = null;
    target.headMoney = null;
    target.nsBackView = null;
    target.ivStatus = null;
    target.ivInStatus = null;
  }
}
