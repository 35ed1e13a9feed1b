/*
 * Stand-in for Tencent's MMKV, whose native library does not load on a JVM: only initialize,
 * which makes the store's root folder under the app's files.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        // Real MMKV also loads its native library here.
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
