/*
 * Starts WebContentActivity with the url, title and hide extras that it reads in onCreate.
 */
package com.evnelio.lelezhuan.app.helper;

import android.app.Activity;
import android.content.Intent;

import com.evnelio.lelezhuan.app.ui.activity.WebContentActivity;

public class UIhelper {

    /**
     * 打开网页
     */
    public static void toWebAct(Activity activity, String url) {
        // A null title keeps the Activity's default title, and false keeps the action bar shown.
        toWebAct(activity, url, null, false);
    }

    /**
     * 打开网页，hide：隐藏标题栏
     */
    public static void toWebAct(Activity activity, String url, String title, boolean hide) {
        activity.startActivity(new Intent(activity, WebContentActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("hide", hide));
    }
}
