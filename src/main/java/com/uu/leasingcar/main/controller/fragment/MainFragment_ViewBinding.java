/*
 * Binds the views of a MainFragment layout to its fields and later clears them. The constructor
 * looks up each view by id under the given source view, checks its type and assigns it to the
 * fragment. unbind nulls the same fields. It can succeed only once per instance, because it
 * forgets the target before clearing.
 */
package com.uu.leasingcar.main.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null here is how a second unbind is
   * detected.
   */
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view has another type,
    // Utils throws and names the field from the quoted text. A layout change that drops an id
    // therefore fails at bind time rather than later on a null field.
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.clStatusBackView = Utils.findRequiredViewAsType(source, R.id.cl_status_back_view, "field 'clStatusBackView'", ConstraintLayout.class);
    target.overScroll = Utils.findRequiredViewAsType(source, R.id.overScroll, "field 'overScroll'", OverScrollLayout.class);
    target.clEmptyBack = Utils.findRequiredViewAsType(source, R.id.cl_empty_back, "field 'clEmptyBack'", ConstraintLayout.class);
    // The four ...Back fields are bound as LinearLayout, unlike the TextView fields with the same
    // tv prefix.
    target.tvValue1Back = Utils.findRequiredViewAsType(source, R.id.tv_value1_back, "field 'tvValue1Back'", LinearLayout.class);
    target.tvValue2Back = Utils.findRequiredViewAsType(source, R.id.tv_value2_back, "field 'tvValue2Back'", LinearLayout.class);
    target.tvValue3Back = Utils.findRequiredViewAsType(source, R.id.tv_value3_back, "field 'tvValue3Back'", LinearLayout.class);
    target.tvValue4Back = Utils.findRequiredViewAsType(source, R.id.tv_value4_back, "field 'tvValue4Back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Clearing the stored target before the fields makes a repeated unbind throw; the local copy
    // keeps the fragment in reach for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to
    // these views after unbind.
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.recyclerView = null;
    target.tvMoney = null;
    target.clStatusBackView = null;
    target.overScroll = null;
    target.clEmptyBack = null;
    target.tvValue1Back = null;
    target.tvValue2Back = null;
    target.tvValue3Back = null;
    target.tvValue4Back = null;
  }
}
