/*
 * Reads the channel through BaseConstants.mApplication, so that field must be set before the first
 * call.
 */
package com.zendera.module_base.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zendera.module_base.config.BaseConstants;

public class AppUtils {

    /**
     * The UMENG_CHANNEL meta-data of the manifest; null when it can't be read.
     */
    public static String getAppChannel() {
        try {
            ApplicationInfo info = BaseConstants.mApplication.getPackageManager().getApplicationInfo(
                    BaseConstants.mApplication.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; a numeric value
            // under the key also gives null, since Bundle.getString only returns strings.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
