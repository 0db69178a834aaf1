/*
 * Follows, in Robolectric, each non-blank line of the file named by the links system property, and
 * prints only what changed. Before each jump it counts broadcasts and toasts, notes the checked
 * tab and clears the logs. Afterwards it drains all started Intents and clears the clipboard, so
 * nothing from one link shows under the next.
 */
package com.evnelio.lelezhuan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.evnelio.lelezhuan.app.http.H5UrlJumpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * 启动示例(README)：在Robolectric里启动App和MainActivity，把-Dlinks文件里的每个链接交给
 * H5UrlJumpHelper.jumpTo(url)，打印之后发生的：启动的页面、广播、toast、剪贴板、日志、底部tab。
 */
@RunWith(RobolectricTestRunner.class)
public class LinksRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Run with -Dlinks set to a file path; each line is read whole and trimmed before use.
        for (String url : Files.readAllLines(Paths.get(System.getProperty("links")))) {
            if (url.isBlank()) continue;
            System.out.println("> " + url);
            int broadcasts = shadowOf(app).getBroadcastIntents().size();
            int toasts = ShadowToast.shownToastCount();
            int tab = main.tabs.getCheckedRadioButtonId();
            ShadowLog.clear();
            H5UrlJumpHelper.jumpTo(url.trim());
            // Runs work the link posted to the main thread, such as image sends, before anything
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
                // Only warnings and above are printed; Log.WARN is 5, so DEBUG and INFO lines are
                // skipped.
                if (log.type >= Log.WARN) System.out.println("  log " + log.tag + ": " + log.msg);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + describe(intent));
            }
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Broadcasts accumulate across links, so only those after the saved count are new.
            for (Intent intent : sent.subList(broadcasts, sent.size())) {
                System.out.println("  broadcast " + describe(intent));
            }
            // Toasts are compared by count because the latest toast text alone cannot tell a new
            // toast from an old one.
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
            }
            if (cm.hasPrimaryClip()) {
                System.out.println("  clipboard " + cm.getPrimaryClip().getItemAt(0).getText());
                cm.clearPrimaryClip();
            }
            if (main.tabs.getCheckedRadioButtonId() != tab) {
                // Printed as id - 1, the same zero-based index that the act_bottom_switch
                // broadcast uses.
                System.out.println("  main tab " + (main.tabs.getCheckedRadioButtonId() - 1));
            }
        }
    }

    static String describe(Intent intent) {
        String text = intent.getComponent() != null ? intent.getComponent().flattenToShortString() : intent.getAction();
        if (intent.getData() != null) text += " " + intent.getData();
        if (intent.getPackage() != null) text += " in " + intent.getPackage();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) text += " " + key + "=" + extras.get(key);
        }
        return text;
    }
}
