/*
 * Bridge object that the page reaches as native.<method>(arg) once StaticWebFragment registers it.
 * Each exposed method logs its string argument and hands it, unchanged, to a newly created plugin
 * built from the same context and WebView. Plugins therefore keep no state between calls and can
 * answer the page through that WebView. WebView invokes these methods on its own worker thread,
 * not on the Android main thread.
 */
package com.uu.leasingcar.common.staticWeb.interfaces;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.plugin.PictureOpenPlugin;
import com.uu.foundation.common.staticWeb.model.plugin.PictureSelectPlugin;
import com.uu.foundation.common.staticWeb.model.plugin.RadioSelectPlugin;
import com.uu.foundation.common.staticWeb.model.plugin.SubmitSelectPlugin;
import com.uu.foundation.common.staticWeb.model.plugin.TimeSelectPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.CarSelectPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.CitySelectPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.DelDataPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.FleetSelectPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.ProductLinePlugin;
import com.uu.leasingcar.common.staticWeb.plugin.ProductPackagePlugin;
import com.uu.leasingcar.common.staticWeb.plugin.ProductSelectPeakPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.ProductSpecDelPlugin;
import com.uu.leasingcar.common.staticWeb.plugin.ProductSpecSelectPlugin;

public class JavaScriptInterface {

    private WebView  webView;
    private Context context;

    /**
     * Both references live as long as the bridge and are passed to every plugin it creates.
     */
    public JavaScriptInterface(Context context, WebView webView) {
        this.webView = webView;
        this.context = context;
    }

    //js接口
    @JavascriptInterface
    public void submit(String sArg) {
        // Only methods marked @JavascriptInterface are visible to page scripts, so a new entry
        // point needs the annotation to be callable.
        Log.e("web_submit", sArg);
        SubmitSelectPlugin plugin = new SubmitSelectPlugin(context, webView);
        plugin.execute(sArg);
    }

    //h5打开图片
    @JavascriptInterface
    public void openPic(String sArg) {
        Log.e("web_openPic", sArg);
        PictureOpenPlugin open = new PictureOpenPlugin(context, webView);
        open.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void uploadPic(String sArg) {
        Log.e("web_uploadPic", sArg);
        PictureSelectPlugin select = new PictureSelectPlugin(context, webView);
        select.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void selectMotorcade(String sArg) {
        Log.e("web_motorcade", sArg);
        // The page calls this by the name selectMotorcade, and it is served by FleetSelectPlugin;
        // renaming the method breaks every script that uses the old name.
        FleetSelectPlugin plugin = new FleetSelectPlugin(context, webView);
        plugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void selectCarType(String sArg) {
        Log.e("web_selectCarType", sArg);
        CarSelectPlugin plugin = new CarSelectPlugin(context, webView);
        plugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void selectCity(String sArg) {
        Log.e("web_selectCity", sArg);
        CitySelectPlugin plugin = new CitySelectPlugin(context, webView);
        plugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void selectDate(String sArg) {
        Log.e("web_selectDate", sArg);
        TimeSelectPlugin plugin = new TimeSelectPlugin(context, webView);
        // Date selection reuses the shared TimeSelectPlugin, while the car, city and fleet pickers
        // above use plugins from this app's own package.
        plugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void selectRadio(String sArg) {
        Log.e("web_selectRadio", sArg);
        RadioSelectPlugin plugin = new RadioSelectPlugin(context, webView);
        plugin.execute(sArg);
    }

    //车辆价格
    @JavascriptInterface
    public void selectPeak(String sArg) {
        Log.e("web_selectPeak", sArg);
        ProductSelectPeakPlugin productSelectPeakPlugin = new ProductSelectPeakPlugin(context, webView);
        productSelectPeakPlugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void openSpecDetail(String sArg) {
        Log.e("web_openSpecDetail", sArg);
        ProductSpecSelectPlugin selectPlugin = new ProductSpecSelectPlugin(context, webView);
        // mIsEdit is false here and true in openSpecEdit, which is the only difference between the
        // two; it is set before execute so execute sees it.
        selectPlugin.mIsEdit = false;
        selectPlugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void openSpecEdit(String sArg) {
        Log.e("web_openSpecEdit", sArg);
        ProductSpecSelectPlugin selectPlugin = new ProductSpecSelectPlugin(context, webView);
        selectPlugin.mIsEdit = true;
        selectPlugin.execute(sArg);
    }

    //租赁线路
    @JavascriptInterface
    public void selectline(String sArg) {
        Log.e("web_selectline", sArg);
        // Line and package selection each get their own plugin, and the raw argument string passes
        // through untouched.
        ProductLinePlugin productLinePlugin = new ProductLinePlugin(context, webView);
        productLinePlugin.execute(sArg);
    }

    //保险服务包
    @JavascriptInterface
    public void selectPackage(String sArg) {
        Log.e("web_selectPackage", sArg);
        ProductPackagePlugin productPackagePlugin = new ProductPackagePlugin(context, webView);
        productPackagePlugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void deleteLine(String sArg) {
        Log.e("web_deletePackage", sArg);
        // deleteLine and deletePackage both run DelDataPlugin with the raw argument, so any
        // difference between deleting a line and deleting a package has to travel inside sArg.
        DelDataPlugin plugin = new DelDataPlugin(context, webView);
        plugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void deletePackage(String sArg) {
        Log.e("web_deletePackage", sArg);
        DelDataPlugin plugin = new DelDataPlugin(context, webView);
        plugin.execute(sArg);
    }

    //js接口
    @JavascriptInterface
    public void deleteSpec(String sArg) {
        Log.e("web_deleteSpec", sArg);
        // Spec deletes go to their own plugin rather than to DelDataPlugin.
        ProductSpecDelPlugin plugin = new ProductSpecDelPlugin(context, webView);
        plugin.execute(sArg);
    }

}
