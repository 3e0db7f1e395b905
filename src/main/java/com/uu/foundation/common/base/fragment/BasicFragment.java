/*
 * Fragment base that keeps the host context from onAttach and forwards loading calls to a
 * BasicActivity host.
 */
package com.uu.foundation.common.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.base.activity.BasicBarActivity;

public class BasicFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallback for when onAttach has not filled the field; subclasses call super first to get
        // it.
        if (context == null) {
            context = getContext();
        }
        // The base has no view; subclasses inflate their own.
        return null;
    }

    public BasicBarActivity getBarActivity() {
        // Throws ClassCastException if the host is not a BasicBarActivity, and returns null when
        // the fragment is detached.
        return (BasicBarActivity) getActivity();
    }

    public void showLoading() {
        // A detached fragment or a host of another type makes these calls no-ops.
        if (getActivity() instanceof BasicActivity) {
            ((BasicActivity) getActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BasicActivity) {
            ((BasicActivity) getActivity()).dismissLoading();
        }
    }
}
