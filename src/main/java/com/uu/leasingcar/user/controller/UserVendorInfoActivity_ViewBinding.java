/*
 * Assigns the eight bound view fields of UserVendorInfoActivity by looking up each id under a root
 * view and casting it to the field's type, then clears them all again on unbind. The one-argument
 * constructor uses the window's decor view as root, so the content view must already be set. A
 * missing id or a view of the wrong type makes findRequiredViewAsType throw, with the quoted field
 * name in its message.
 */
package com.uu.leasingcar.user.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.leasingcar.R;

public class UserVendorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes a second unbind detectable.
   */
  private UserVendorInfoActivity target;

  @UiThread
  public UserVendorInfoActivity_ViewBinding(UserVendorInfoActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVendorInfoActivity_ViewBinding(UserVendorInfoActivity target, View source) {
    this.target = target;

    target.infoTagImageView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'infoTagImageView'", ImageView.class);
    target.fileTgaImageView = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'fileTgaImageView'", ImageView.class);
    target.finishImageView = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'finishImageView'", ImageView.class);
    target.infoTagtextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'infoTagtextView'", TextView.class);
    target.fileTgaTextView = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'fileTgaTextView'", TextView.class);
    target.finishTextView = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'finishTextView'", TextView.class);
    target.currentImageView = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'currentImageView'", ImageView.class);
    target.rlContentView = Utils.findRequiredViewAsType(source, R.id.rl_contentView, "field 'rlContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVendorInfoActivity target = this.target;
    // unbind may run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity holds no view references after unbinding.
    target.infoTagImageView = null;
    target.fileTgaImageView = null;
    target.finishImageView = null;
    target.infoTagtextView = null;
    target.fileTgaTextView = null;
    target.finishTextView = null;
    target.currentImageView = null;
    target.rlContentView = null;
  }
}
