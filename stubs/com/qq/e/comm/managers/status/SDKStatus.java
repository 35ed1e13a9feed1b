/*
 * Stand-in for Tencent GDT's SDK status: the version of the SDK built in.
 */
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getIntegrationSDKVersion() {
        return "4.211.1081";
    }
}
