/*
 * Stand-in for Umeng share's WeChat callback activity: hands WeChat's intent on to handleIntent
 * and finishes. No WeChat API is here to take it further.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
        // Only finishes; Umeng's version first passes the intent to its WeChat handler.
        finish();
    }
}
