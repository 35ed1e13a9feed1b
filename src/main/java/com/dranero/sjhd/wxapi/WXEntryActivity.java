/*
 * Entry activity that adds nothing of its own and leaves all callback handling to the Umeng
 * WXCallbackActivity superclass.
 */
package com.dranero.sjhd.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
