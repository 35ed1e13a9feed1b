/*
 * Robolectric builds the App from the manifest for each test, so every test starts from a
 * completed onCreate: BaseManager filled, analytics and sharing configured, the mmkv folder made.
 * The tests then check that start, the base callback's live view of UserManager, the device token
 * read from share_data, and that the wxapi entry activity finishes itself. A test that changes a
 * process-wide singleton restores it before ending.
 */
package com.dranero.sjhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dranero.sjhd.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zendera.module_base.base.IUser;
import com.zendera.module_base.config.BaseConstants;
import com.zendera.module_base.config.BaseManager;
import com.zendera.module_base.config.BaseModuleCallBack;
import com.zendera.module_base.config.SdkAccount;
import com.zendera.module_base.listener.umeng.UMInitAndPushHelper;
import com.zendera.module_base.manager.user.UserManager;
import com.zendera.module_base.utils.MultiChannelSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app as Robolectric starts it from the manifest. Running this class alone is the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The App instance Robolectric created for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startInitsBaseModuleAndUmeng() {
        assertTrue(app instanceof App);
        // Both callbacks must be a BaseConstants, the kind App.onCreate passes to
        // BaseConstants.init.
        assertTrue(BaseManager.INSTANCE.getCallBack() instanceof BaseConstants);
        assertTrue(BaseManager.INSTANCE.getNotifyCallBack() instanceof BaseConstants);
        // The same Application object, checked by identity.
        assertSame(app, BaseManager.INSTANCE.getCallBack().getApplicationContext());
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());

        assertTrue(UMConfigure.getInitStatus());
        assertEquals(SdkAccount.INSTANCE.getUM_APP_KEY(), UMConfigure.sAppkey);
        assertEquals("official", UMConfigure.sChannel);
        assertSame(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        assertEquals(SdkAccount.INSTANCE.getWX_APP_KEY(), PlatformConfig.weixinAppId);
        assertEquals(SdkAccount.INSTANCE.getWX_APP_KEY_S(), PlatformConfig.weixinAppSecret);
        // The file provider authority is the package name followed by .fileprovider.
        assertEquals("com.dranero.sjhd.fileprovider", PlatformConfig.wxFileProvider);
    }

    @Test
    public void baseCallbacksAnswerThroughBaseConstants() {
        IUser user = new IUser() { };
        // Set first, as the callback reads UserManager at call time.
        UserManager.INSTANCE.setToken("token-1");
        UserManager.INSTANCE.setUserInfo(user);
        BaseModuleCallBack callBack = BaseManager.INSTANCE.getCallBack();

        // The test build expects isDebug to be false.
        assertFalse(callBack.isDebug());
        assertEquals(BaseConstants.BaseUrl, callBack.getBaseUrl());
        assertEquals("token-1", callBack.getToken());
        assertSame(user, callBack.getUserInfo());
        // Restores UserManager's signed-out defaults so later tests start from them.
        UserManager.INSTANCE.setToken("");
        UserManager.INSTANCE.setUserInfo(null);
    }

    @Test
    public void deviceTokenIsTheStoredOneOrEmpty() {
        UMInitAndPushHelper helper = new UMInitAndPushHelper();
        // With nothing stored the token is "", not null.
        assertEquals("", helper.getDeviceToken(app));

        app.getSharedPreferences(MultiChannelSharedUtil.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString("key_device_token", "device-1").commit();
        assertEquals("device-1", helper.getDeviceToken(app));
    }

    @Test
    public void weChatCallbackOpensAndCloses() throws PackageManager.NameNotFoundException {
        ComponentName entry = new ComponentName("com.dranero.sjhd", "com.dranero.sjhd.wxapi.WXEntryActivity");
        // The merged manifest must mark this activity exported.
        assertTrue(app.getPackageManager().getActivityInfo(entry, 0).exported);

        Intent intent = new Intent().setComponent(entry).putExtra("_wxapi_command_type", 2);
        // setup() moves the activity through create, start and resume with this intent.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // By the end of setup the activity has already called finish.
        assertTrue(activity.isFinishing());
    }
}
