/*
 * Android calls onCreate once per process, before any activity or receiver runs, so everything set
 * up here is ready for the rest of the app; super.onCreate comes first so the Application is
 * complete before it is handed on.
 */
package com.dranero.sjhd;

import android.app.Application;

import com.zendera.module_base.config.BaseConstants;
import com.zendera.module_base.config.SdkAccount;
import com.zendera.module_base.listener.umeng.UMInitAndPushHelper;

/**
 * The app's start: the base module first, then Umeng with SdkAccount's keys.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseConstants.init(this, new BaseConstants());
        new UMInitAndPushHelper().umInit(this, SdkAccount.INSTANCE.getUM_APP_KEY(),
                SdkAccount.INSTANCE.getUM_MSG_SECRET(), BaseConstants.isDebug);
    }
}
