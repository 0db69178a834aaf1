/*
 * Opens shopping links in a named app package when that package is installed; otherwise it hands
 * the link to Tools.jumpSystem.
 */
package com.evnelio.lelezhuan.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 打开第三方购物app，没有安装时用浏览器
 */
public class ThirdAppLiveRoom {

    public static void openTaoBaoDetail(Activity activity, String url) {
        open(activity, url, url.startsWith("tmall://") ? "com.tmall.wireless" : "com.taobao.taobao");
    }

    public static void openJingDongDetail(Activity activity, String url) {
        open(activity, url, "com.jingdong.app.mall");
    }

    public static void openPinDuoDuoDetail(Activity activity, String url) {
        open(activity, url, "com.xunmeng.pinduoduo");
    }

    public static void toSystemBrowser(Activity activity, String url) {
        Tools.jumpSystem(activity, url);
    }

    private static void open(Activity activity, String url, String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(pkg));
        } catch (PackageManager.NameNotFoundException e) {
            toSystemBrowser(activity, url);
        }
    }
}
