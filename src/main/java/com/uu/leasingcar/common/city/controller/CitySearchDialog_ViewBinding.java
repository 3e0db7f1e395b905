/*
 * Implements Butter Knife's Unbinder for CitySearchDialog. The constructor looks up two views in
 * source and assigns them to the dialog's fields, and unbind nulls those fields so the dialog no
 * longer holds them. Binding happens once per instance, and unbind may be called only once.
 */
package com.uu.leasingcar.common.city.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.SearchEditText;
import com.uu.leasingcar.R;

/**
 * Binds the cancel text and the search field of dialog_search_global.
 */
public class CitySearchDialog_ViewBinding implements Unbinder {
  private CitySearchDialog target;

  @UiThread
  public CitySearchDialog_ViewBinding(CitySearchDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name appears in that error message.
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.sessionSearch = Utils.findRequiredViewAsType(source, R.id.session_search, "field 'sessionSearch'", SearchEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchDialog target = this.target;
    // A second unbind throws. Nulling target before clearing the fields is what makes any later
    // call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchCancel = null;
    target.sessionSearch = null;
  }
}
