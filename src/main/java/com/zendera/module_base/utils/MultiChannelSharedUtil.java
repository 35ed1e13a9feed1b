/*
 * Opens the private share_data file on each call and picks the getter by the default's runtime
 * type; callers cast the result back to that type.
 */
package com.zendera.module_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared values; the default's type tells which kind of value is read.
 */
public class MultiChannelSharedUtil {

    public static final String FILE_NAME = "share_data";

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // String or null defaults end here, a missing key then giving that default; a Double
        // default fails this cast with ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
