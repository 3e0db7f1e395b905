/*
 * Finds thirteen views by id in the activity's window and stores them in its fields: three images,
 * three title and time pairs, the amount, a list, and a hint row with its text. unbind drops every
 * reference and marks the binding used, so the activity no longer reaches its views through these
 * fields.
 */
package com.uu.leasingcar.wallet.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.leasingcar.R;

/**
 * Binds the progress tracker, the amount and the account rows of the withdraw detail.
 */
public class WalletWithdrawDetailActivity_ViewBinding implements Unbinder {
  private WalletWithdrawDetailActivity target;

  @UiThread
  public WalletWithdrawDetailActivity_ViewBinding(WalletWithdrawDetailActivity target) {
    // Without a source view the whole decor view is searched, so the activity must have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawDetailActivity_ViewBinding(WalletWithdrawDetailActivity target, View source) {
    this.target = target;

    // Field numbers and id numbers differ: imageView1 takes R.id.imageView3, imageView2 takes
    // imageView4 and imageView3 takes imageView5, so a layout edit must keep those ids.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView3'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.llHintBack = Utils.findRequiredViewAsType(source, R.id.ll_hint_back, "field 'llHintBack'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind hits the check above instead of
    // clearing twice.
    this.target = null;

    // Each field set in the constructor is cleared here, so a new binding needs a matching line in
    // both places.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.tvTitle2 = null;
    target.tvTime2 = null;
    target.tvTitle3 = null;
    target.tvTime3 = null;
    target.tvMoney = null;
    target.recyclerView = null;
    target.tvTitle1 = null;
    target.tvTime1 = null;
    target.llHintBack = null;
    target.tvHint = null;
  }
}
