/*
 * Binds LoginActivity's fields to its layout views and wires the send-code label's click to
 * fetchMobileCode. Each lookup is by resource id and fails at bind time if the view is missing or
 * of the wrong type, naming the field in the message. unbind reverses it: it nulls every bound
 * field, detaches the click listener and rejects a second call.
 */
package com.uu.leasingcar.login.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uu.leasingcar.R;

/**
 * LoginActivity ButterKnife
 */

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;
    private View tvCodeSentView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit source, views are looked up under the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // The send-code view is also kept in tvCodeSentView, so unbind can detach its listener
        // after the activity field is nulled.
        View view = Utils.findRequiredView(source, R.id.tv_code_sent, "field 'tvCodeSent' and method 'fetchMobileCode'");
        target.tvCodeSent = Utils.castView(view, R.id.tv_code_sent, "field 'tvCodeSent'", TextView.class);
        tvCodeSentView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not send two
        // code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fetchMobileCode();
            }
        });
        target.etCode1 = Utils.findRequiredViewAsType(source, R.id.et_code1, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.findRequiredViewAsType(source, R.id.et_code3, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.findRequiredViewAsType(source, R.id.et_code4, "field 'etCode4'", EditText.class);
        target.codeBackView = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'codeBackView'", ConstraintLayout.class);
        target.lineView = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'lineView'", FrameLayout.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.editTextInput, "field 'codeEditText'", EditText.class);
        target.tvProtocol=Utils.findRequiredViewAsType(source,  R.id.tv_protocol, "field 'tvProtocol'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;

        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.imageView = null;
        target.etMobile = null;
        target.tvCodeSent = null;

        target.etCode1 = null;
        target.etCode2 = null;
        target.etCode3 = null;
        target.etCode4 = null;

        target.codeBackView = null;
        target.lineView = null;

        target.codeEditText = null;
        target.tvProtocol=null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        tvCodeSentView.setOnClickListener(null);
        tvCodeSentView = null;
    }
}
