/*
 * Sets up the Umeng SDK and the WeChat platform settings, and lazily loads a saved device token.
 * umInit picks a channel, initializes UMConfigure with both secrets and that channel, and enables
 * automatic page collection. It then registers the WeChat keys from SdkAccount and a file provider
 * authority.
 */
package com.zendera.module_base.listener.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.zendera.module_base.config.SdkAccount;
import com.zendera.module_base.utils.AppUtils;
import com.zendera.module_base.utils.MultiChannelSharedUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UMInitAndPushHelper {

    private static final String KEY_DEVICE_TOKEN = "key_device_token";

    private String deviceToken;
    private String channelId;

    public static final String USER_ALIAS = "user";

    /**友盟SDK的初始化**/
    public void umInit(Context ct, String androidSecret, String androidPushSecret, boolean isDebug){

        // The channel is looked up only while it is unset, so later calls reuse the cached value.
        if (TextUtils.isEmpty(channelId)){
            channelId = AppUtils.getAppChannel();
        }
        UMConfigure.init(ct,androidSecret,channelId, UMConfigure.DEVICE_TYPE_PHONE,androidPushSecret);
        UMConfigure.setLogEnabled(isDebug);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //设置微信 appId、appSecret
        PlatformConfig.setWeixin(SdkAccount.INSTANCE.getWX_APP_KEY(), SdkAccount.INSTANCE.getWX_APP_KEY_S());
        PlatformConfig.setWXFileProvider("com.dranero.sjhd.fileprovider");

    }

    public String getDeviceToken(Context context) {
        // The token is read from shared params only while the cached value is empty, so an empty
        // stored value is read again on every call.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = (String) MultiChannelSharedUtil.getParam(context, KEY_DEVICE_TOKEN, "");
        }
        return deviceToken;
    }
}
