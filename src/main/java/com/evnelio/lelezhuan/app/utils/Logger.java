/*
 * Writes error-level log lines, tagged lelezhuan unless a tag is passed.
 */
package com.evnelio.lelezhuan.app.utils;

import android.util.Log;

public class Logger {

    public static void e(String msg) {
        e("lelezhuan", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
