/*
 * Full-width, untitled dialog that hosts a CitySelectSearchFragment and feeds it the search text.
 * The city map, plugin bean and change listener can be set before or after the dialog is created.
 * The setters keep them in fields and also forward them to the fragment once it exists. onCreate
 * builds the fragment from those fields, so values set before showing still reach it. Typing
 * passes each full query to the fragment, and the cancel button dismisses the dialog.
 */
package com.uu.leasingcar.common.city.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uu.foundation.common.staticWeb.model.bean.CitySelectPluginBean;
import com.uu.foundation.common.view.SearchEditText;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.zzwx.utils.Utils;

import java.util.LinkedHashMap;

public class CitySearchDialog extends DialogFragment {

    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.session_search)
    SearchEditText sessionSearch;

    /**
     * Null until onCreate, which is why both setters check it before forwarding.
     */
    private CitySelectSearchFragment mFragment;
    /**
     * Held so that data set before onCreate can be handed to the fragment when it is built.
     */
    private LinkedHashMap<Long,CityBean> mMap;
    public CitySelectPluginBean mSelectBean;
    private CitySelectSearchFragment.CityDataChangeInterface mListener;

    Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment receives the values stored by the setters, so setupSelectData and
        // setChangeListener calls made before show still apply.
        mFragment = new CitySelectSearchFragment();
        mFragment.setupSelectData(mMap);
        mFragment.setupSelectPluginBean(mSelectBean);
        mFragment.setChangeListener(mListener);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.search_content, mFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // Forces the replace to run now instead of on a later main-loop pass.
        getChildFragmentManager().executePendingTransactions();
        // DialogFragment requires setStyle before the dialog itself is created, and onCreate comes
        // before that.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.search_dialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout size is not applied; onStart sets the
        // window's width and height instead.
        View view = inflater.inflate(R.layout.dialog_search_global, null);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to the full screen width with no decor padding, with height
        // wrapping the content.
        Window win = getDialog().getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
    }

    @Override
    public void onPause() {
        // Sets the host activity's window, not the dialog's, to keep the soft keyboard hidden.
        hintKbOne();
        super.onPause();
    }

    private void hintKbOne() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initUI() {
        sessionSearch.setFocusable(true);
        sessionSearch.requestFocus();
        Utils.onFocusChange(sessionSearch, sessionSearch.isFocused());
        sessionSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is passed on each edit, so clearing the field sends an
                // empty string.
                mFragment.setSearchKey(s.toString());
            }
        });

        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the listener for a fragment created later and forwards it to one that already exists.
     */
    public void setChangeListener(CitySelectSearchFragment.CityDataChangeInterface listener){
        if (mFragment != null){
            mFragment.setChangeListener(listener);
        }
        mListener = listener;
    }

    public void setupSelectData(LinkedHashMap<Long,CityBean> map,CitySelectPluginBean bean){

        if (mFragment != null){
            mFragment.setupSelectData(map);
            mFragment.setupSelectPluginBean(bean);
        }

        mMap = map;
        mSelectBean = bean;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder comes from onCreateView and releases the bound views together with the
        // view.
        unbinder.unbind();
    }
}
