/*
 * BaseConstants implements it and BaseManager keeps it; the test shows getToken and getUserInfo
 * answering from UserManager at call time.
 */
package com.zendera.module_base.config;

import android.app.Application;

import com.zendera.module_base.base.IUser;

/**
 * What the app hands the modules: context, build flags, server and the signed-in user.
 */
public interface BaseModuleCallBack {

    Application getApplicationContext();

    boolean isDebug();

    String getBaseUrl();

    String getToken();

    IUser getUserInfo();
}
