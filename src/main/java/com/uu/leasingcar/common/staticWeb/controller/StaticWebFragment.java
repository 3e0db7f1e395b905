/*
 * Base fragment that shows a bundled HTML page from the app assets in a StaticWebView and talks to
 * it in both directions. The page calls native code through a JavaScriptInterface registered as
 * "native", and the fragment calls the page's updateData and submit functions through runJS. A
 * subclass names the page, can react when loading reaches 100 percent, and can toggle an
 * empty-state overlay whose title defaults to the deleted-data text. The WebView is paused,
 * resumed and destroyed along with the fragment.
 */
package com.uu.leasingcar.common.staticWeb.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uu.foundation.common.base.fragment.BasicFragment;
import com.uu.foundation.common.staticWeb.view.StaticWebView;
import com.uu.foundation.common.view.iconTextView.IconTextView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;

public abstract class StaticWebFragment extends BasicFragment {

    @BindView(R.id.tv_empty)
    IconTextView tvEmpty;

    @BindView(R.id.tv_empty_title)
    TextView tvEmptyTitle;

    @BindView(R.id.cl_empty_back)
    ConstraintLayout clEmptyBack;

    @BindView(R.id.webView)
    StaticWebView webView;

    Unbinder unbinder;

    public abstract String staticModuleIndex();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //绑定
        View view = inflater.inflate(R.layout.fragment_web, null);
        // Must run before any bound field is used, because until then webView and the empty-state
        // views are null.
        unbinder = ButterKnife.bind(this, view);
        //初始化
        webView.addJavascriptInterface(new JavaScriptInterface(getContext(), webView), "native");
        loadUrl();
        initLister();

        tvEmptyTitle.setText("数据已经删除");

        return view;
    }

    private String staticRootUrl() {
        return "/android_asset/webs/";
    }

    private void loadUrl() {
        webView.loadUrl("file://" + staticRootUrl() + staticModuleIndex());
    }

    private void initLister() {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(new WebChromeClient () {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                //web加载完成
                if (newProgress == 100){
                    // The subclass hook runs every time progress reports 100, before the default
                    // progress handling.
                    StaticWebFragment.this.onWebViewLoadFinish();
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
    }

    /*!
     * 展示数据
     */
    public void executeLoadDataJs(String dataJS){
        // 转义后放入JS单引号字符串
        String escaped = dataJS == null ? null : dataJS.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are doubled first so the backslashes added later for quotes and line breaks
        // are not doubled again; for the input it's the call becomes updateData(' it\'s').
        String funcJS = "updateData(' "+escaped+"')";
        if (webView != null ){
            webView.runJS(funcJS);
        }
    }

    /*!
     * 提交数据
     */
    public void executeSubmit(){
        webView.runJS("submit()");
    }

    protected void onWebViewLoadFinish() { }

    /*!
     * 设置空提示标题
     *
     * @param title 标题
     */
    protected void setupEmptyTitle(String title) {
        tvEmptyTitle.setText((title != null && !title.isEmpty()) ? title : "数据已经删除");
    }

    /*!
     * 显示空页面
     *
     * @param isShow 是否展示
     */
    protected void showEmptyView(boolean isShow) {
        if (isShow) {
            clEmptyBack.setVisibility(View.VISIBLE);
        } else {
            clEmptyBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroyView() {
        if (webView != null){
            // Destroyed before unbind, because unbind clears the bound fields and webView would no
            // longer be reachable here.
            webView.destroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

}
