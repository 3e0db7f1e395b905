/*
 * Sets up the foundation base application for this app. The overridden hooks start push and
 * Bugtags after the base SDKs, point the foundation HTTP settings at this app's prefixes, load the
 * icon font, and start AppManager after the base modules.
 */
package com.uu.leasingcar.application;

import android.graphics.Typeface;

import com.bugtags.library.Bugtags;
import com.uu.foundation.application.UApplication;
import com.uu.foundation.common.http.HttpConstant;
import com.uu.leasingcar.common.push.PushManager;

public class UUApplication extends UApplication {


    @Override
    protected void setupModule() {
        super.setupModule();

        // Runs after super.setupModule, so the base modules are set up before AppManager registers
        // listeners and starts its fetches.
        AppManager.getInstance().setup();

    }

    @Override
    protected void initSdk(){
        super.initSdk();
        initPush();
        initBugTags();
    }

    @Override
    protected void initIconFont(){
        //init iconfont
        iconTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/iconfont.ttf");
    }

    /**
     * Replaces the foundation HTTP prefix, version and wap prefix with the values from this app's
     * own HttpConstant.
     */
    @Override
    protected void initFoundation(){
        //set最新项目url
        HttpConstant.sHttpPrefix = com.uu.leasingcar.common.common.http.HttpConstant.sHttpPrefix;
        HttpConstant.sHttpVersion = com.uu.leasingcar.common.common.http.HttpConstant.sHttpVersion;
        HttpConstant.sWapHttpPrefix = com.uu.leasingcar.common.common.http.HttpConstant.sWapHttpPrefix;
    }

    private void initPush(){
        PushManager.getInstance().initPush(this);
    }

    private void initBugTags(){
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 2);
    }

    @Override
    public Typeface iconTypeFace() {
        return iconTypeface;
    }

    public int getVersionCode(){
        // Stays 1 if the package lookup throws, because the exception is swallowed.
        int versionCode = 1;
        try {
            String pkName = this.getApplicationContext().getPackageName();
            versionCode = this.getApplicationContext().getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
        }

        return versionCode;
    }


}
