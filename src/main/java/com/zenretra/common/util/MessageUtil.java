/*
 * Draws a recycled Message from the global pool and sets only what and obj.
 */
package com.zenretra.common.util;

import android.os.Message;

public class MessageUtil {

    public static Message obtain(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
