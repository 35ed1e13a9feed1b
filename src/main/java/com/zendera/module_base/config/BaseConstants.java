/*
 * Holds the app-wide base settings and serves them to BaseManager. init stores the Application,
 * starts MMKV storage, then registers a new BaseConstants instance together with the given
 * NotifyCallBack with BaseManager. After that, BaseManager can read the context, debug flag, base
 * URL, token and user through the getters, which forward to UserManager for the user-specific
 * values.
 */
package com.zendera.module_base.config;

import android.app.Application;

import com.zendera.module_base.base.IUser;
import com.zendera.module_base.manager.user.UserManager;
import com.zendera.module_base.utils.MultiChannelSharedUtil;
import com.tencent.mmkv.MMKV;

public class BaseConstants implements BaseModuleCallBack, NotifyCallBack {

    /**
     * debug 模式
     */
    public static final boolean isDebug = false;

    public static final boolean isSign = true;

    /**
     * 接口base url
     */
    public static String BaseUrl = "https://service.example/";

    public static final int ratio = 10000;

    public static String TASK_URL_BASE;

    /**
     * 小游戏的链接
     */
    public static String GameUrl = TASK_URL_BASE;

    /**
     * ****用户协议****
     */
    public static String userAgreement = "https://web.example/#/agreement/user";

    /**
     * ****隐私政策****
     */
    public static String privacyAgreement = "https://web.example/#/agreement/privacy";

    public static Application mApplication;

    public static void init(Application application, NotifyCallBack notifyCallBack) {
        // Kept in a static field so that getApplicationContext can return it from any instance; it
        // stays null until init has run.
        mApplication = application;
        // MMKV is initialized before BaseManager receives the callbacks.
        MMKV.initialize(application);
        BaseConstants constants = new BaseConstants();

        BaseManager.INSTANCE.init(constants, notifyCallBack);
    }

    @Override
    public void notifyCacheAdStatus(int type) {

    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public String getBaseUrl() {
        if (isDebug()) {
            // In debug builds a stored BASE_API_URL overrides the default, and BaseUrl is used
            // when nothing is stored; since isDebug is fixed to false, this branch is not taken.
            return (String) MultiChannelSharedUtil.getParam(getApplicationContext(), "BASE_API_URL", BaseUrl);
        }
        return BaseUrl;
    }

    @Override
    public String getToken() {
        return UserManager.INSTANCE.getToken();
    }

    @Override
    public IUser getUserInfo() {
        return UserManager.INSTANCE.getUserInfo();
    }

}
