/*
 * Holds SDK account keys as process-wide strings, all filled in by the init block the first time
 * the object is accessed.
 */
package com.zendera.module_base.config

object SdkAccount {
    // 妙联
    var MSSP_APP_ID: String = ""
        /**
         * The private setter means only code inside this object, here the init block, can assign
         * the value; other code can only read it.
         */
        private set
    var MSSP_KEY: String = ""
        private set

    //短信的识别码
    var SMNUMBER: String = ""
        private set

    // 友盟
    var UM_APP_KEY: String = ""
        private set
    var UM_MSG_SECRET: String = ""
        private set

    //短信
    var SMNUMBER_APP_ID: String = ""
        private set


    //微信登录
    var WX_APP_KEY: String = ""
    /**
     * Both WeChat keys have public setters, so any caller can replace them after init.
     */
    var WX_APP_KEY_S: String = ""


    init {
        MSSP_APP_ID = "YOUR_MSSP_APP_ID"
        MSSP_KEY = "YOUR_MSSP_KEY"
        SMNUMBER = "YOUR_SMNUMBER"
        SMNUMBER_APP_ID = "YOUR_SMNUMBER_APP_ID"
        UM_APP_KEY = "YOUR_UM_APP_KEY"
        UM_MSG_SECRET = ""

        // This second round assigns the same fields again, so these later values are the ones that
        // stay; the WeChat keys are set only here.
        MSSP_KEY = "YOUR_MSSP_KEY"
        MSSP_APP_ID = "YOUR_MSSP_APP_ID"
        UM_APP_KEY = "YOUR_UM_APP_KEY"
        UM_MSG_SECRET = ""
        SMNUMBER = "YOUR_SMNUMBER"
        SMNUMBER_APP_ID = "YOUR_SMNUMBER_APP_ID"
        WX_APP_KEY = "YOUR_WX_APP_ID"
        WX_APP_KEY_S = "YOUR_WX_APP_SECRET"
    }

}
