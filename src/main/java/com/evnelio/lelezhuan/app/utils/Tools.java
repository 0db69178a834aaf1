/*
 * Static helpers that open links through the system, build chat and group links, copy text and
 * show toasts. Every link helper here ends in jumpSystem.
 */
package com.evnelio.lelezhuan.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.evnelio.lelezhuan.app.App;

public class Tools {

    /**
     * 系统打开链接(浏览器等)
     */
    public static void jumpSystem(Activity activity, String url) {
        try {
            // This is an implicit view intent, so Android picks the handling app. When nothing
            // handles the URI, ActivityNotFoundException is turned into a toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开的应用");
        }
    }

    //打开QQ加群链接
    public static void joinQQClubUrl(Activity activity, String url) {
        jumpSystem(activity, url);
    }

    //打开QQ聊天链接
    public static void jumpQQFriendUrl(Activity activity, String url) {
        jumpSystem(activity, url);
    }

    /**
     * 加入QQ群，key：群的key
     */
    public static void joinQQClub(Activity activity, String key) {
        // The key is appended as is after the already-encoded query, so the key abc ends the URL
        // with %26k%3Dabc.
        joinQQClubUrl(activity, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key);
    }

    /**
     * QQ好友聊天
     */
    public static void jumpQQFriend(Activity activity, String qq) {
        // The number is appended unencoded as uin; e.g. 123 gives ...&uin=123.
        jumpQQFriendUrl(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public static void copyString(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void showToast(String msg) {
        // Uses the Application context so it works without an Activity; a Toast needs a Looper
        // thread, normally the main one.
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
