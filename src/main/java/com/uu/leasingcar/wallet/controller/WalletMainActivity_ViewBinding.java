/*
 * Binds the six views that WalletMainActivity's fields need, looking each up by id under a root
 * view and casting it to the field's type. unbind clears them again.
 */
package com.uu.leasingcar.wallet.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.iconTextView.IconTextView;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
  private WalletMainActivity target;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error reported when the id is missing or the view
    // has another type.
    target.tv_allMoney = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tv_allMoney'", TextView.class);
    target.tv_cashMoney = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'tv_cashMoney'", TextView.class);
    target.bt_cashButton = Utils.findRequiredViewAsType(source, R.id.button2, "field 'bt_cashButton'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.spaceView, "field 'spaceView'", SpaceItemView.class);
    target.tvRuleHint = Utils.findRequiredViewAsType(source, R.id.tv_rule_hint, "field 'tvRuleHint'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMainActivity target = this.target;
    // Unbinding twice throws. The target is cleared before the fields, so a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_allMoney = null;
    target.tv_cashMoney = null;
    target.bt_cashButton = null;
    target.viewPager = null;
    target.spaceView = null;
    target.tvRuleHint = null;
  }
}
