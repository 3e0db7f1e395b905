/*
 * Fills the fragment's two view fields from an inflated view tree and empties them again in
 * unbind, which may run only once per binding.
 */
package com.uu.leasingcar.message.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;

/**
 * Binds the tab strip and the pager of fragment_message.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // The layout id is spaceItemView2, not spaceItemView; each lookup throws if its id is absent
    // or the view is of another class.
    target.spaceItemView = Utils.findRequiredViewAsType(source, R.id.spaceItemView2, "field 'spaceItemView'", SpaceItemView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceItemView = null;
    target.viewPager = null;
  }
}
