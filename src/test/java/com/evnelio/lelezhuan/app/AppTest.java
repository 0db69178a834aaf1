/*
 * Robolectric tests that feed link strings to H5UrlJumpHelper and check what each one causes: the
 * Activity started and its extras, broadcasts, clipboard, toasts, the main tab and requests sent
 * toward WeChat. setUp builds a MainActivity before every test so tab broadcasts have a receiver.
 * Most checks go through jump(), which drains the main looper and then reads the next started
 * Intent. The last two tests follow a share from ShareSDK to the reply handled by WXEntryActivity.
 */
package com.evnelio.lelezhuan.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evnelio.lelezhuan.app.bean.ShareContentJson;
import com.evnelio.lelezhuan.app.http.H5UrlJumpHelper;
import com.evnelio.lelezhuan.app.http.HttpUrl;
import com.evnelio.lelezhuan.app.ui.activity.*;
import com.evnelio.lelezhuan.app.ui.activity.tixian.*;
import com.evnelio.lelezhuan.mvp.model.MineModel;
import com.evnelio.lelezhuan.wxapi.WXEntryActivity;
import com.evnelio.lelezhuan.wxapi.sdk.listener.WXBaseApi;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    Application app;
    MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the Activity through create, start and resume, so its act_bottom_switch
        // receiver is registered and it is the current Activity when links are followed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    //跳转，返回启动的页面
    Intent jump(String url) {
        H5UrlJumpHelper.jumpTo(url);
        // Queued main-thread work runs first, so posted steps finish before the check.
        // getNextStartedActivity removes and returns the next unread Intent, or null when nothing
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    void assertOpens(Class<?> cls, Intent intent) {
        // Only for explicit Intents: getComponent() is null for view intents, which assertViews
        // checks instead.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    void assertViews(String url, String pkg, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // A null pkg expects an Intent with no package, left for Android to resolve, such as the
        // browser fallback.
        assertEquals(pkg, intent.getPackage());
    }

    WebView webView(Activity activity) {
        // android.R.id.content holds the view passed to setContentView, so child 0 is the WebView
        // that WebContentActivity creates.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    //微信的替身：包com.tencent.mm
    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Before this call, the shares test expects no Intent and a not-installed log; after it,
        // share Intents go to this package.
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void startsAndJumpsFromCurrentActivity() {
        assertTrue(app instanceof App);
        assertOpens(AboutActivity.class, jump("lelezhuan://about"));
    }

    @Test
    public void tabSwitches() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Index 2 is expected to check button id 3 and to finish the SettingActivity on top, while
        // MainActivity stays.
        jump("lelezhuan://tabSelect_2");
        assertEquals(3, main.tabs.getCheckedRadioButtonId());
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());
        //bottomSwitch_：不在主界面时结束当前页
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        jump("lelezhuan://bottomSwitch_0");
        assertEquals(1, main.tabs.getCheckedRadioButtonId());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void addressesUseConfigDomains() {
        // LOGIN_NEW takes its domain from reqDomain in appcfg.json.
        assertEquals("http://localhost:8080/app/renrenkan/login", HttpUrl.LOGIN_NEW);
        //h5Domain为空，用默认
        assertEquals("http://h5.example/lelezhuan/web/userProtocol/index.html", HttpUrl.USER_XIEYI);
    }

    @Test
    public void webLinksOpenWebContent() {
        // An https link opens WebContentActivity with the link as its url extra.
        assertEquals("https://h5.example/a", jump("https://h5.example/a").getStringExtra("url"));
        assertEquals("隐私协议", jump("lelezhuan://xieyi_http://h5.example/x").getStringExtra("title"));
        // openWeb_ carries JSON whose url, title and hide fields become the Intent's extras;
        // starting WebContentActivity with that Intent checks all three.
        Intent intent = jump("lelezhuan://openWeb_{\"url\":\"http://h5.example/b\",\"title\":\"B\",\"hide\":true}");
        WebContentActivity web = Robolectric.buildActivity(WebContentActivity.class, intent).setup().get();
        assertEquals("http://h5.example/b", shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("B", web.getTitle());
        assertFalse(web.getActionBar().isShowing());
        //页面里的非网页链接交给H5UrlJumpHelper
        assertFalse(shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(null, "https://h5.example/c"));
        // A null view can be passed because the client never reads it; the custom link is handed
        // on and RankActivity starts.
        assertTrue(shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(null, "lelezhuan://rank"));
        assertOpens(RankActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void inAppLinksOpenPages() {
        Object[][] pages = {{"set", SettingActivity.class}, {"userinfo", UserInfoActivity.class},
                {"userset", UserSetActivity.class}, {"bindFriend", BindFriendActivity.class},
                {"tixian_", TiXianAcivity.class}, {"tixianRecord", TiXianRecordActivity.class},
                {"bindMobile", BindMobileActivity.class}, {"incomeDetail", IncomeDetailActivity.class},
                {"minelinesign", SignActivity.class}, {"bask_Income_", BaskIncomeActivity.class},
                {"login", LoginActivity.class}};
        for (Object[] page : pages) assertOpens((Class<?>) page[1], jump("lelezhuan://" + page[0]));
        // commit() writes at once to the file and key that User.getTotalMoney reads, and sign_ is
        // expected to pass that value as baskMoney.
        app.getSharedPreferences("user", 0).edit().putString("totalMoney", "8.8").commit();
        assertEquals("8.8", jump("lelezhuan://sign_").getStringExtra("baskMoney"));
        Intent intent = jump("lelezhuan://baskIncome_12_k");
        // baskIncome_12_k splits into money 12 and key k; concatenating them checks both in one
        // assert.
        assertEquals("12" + "k", intent.getStringExtra("money") + intent.getStringExtra("key"));
        // The number after incomeIndex_ becomes an int extra; -1 appears only if the extra is
        // missing.
        assertEquals(3, jump("lelezhuan://incomeIndex_3").getIntExtra("index", -1));
        assertEquals(1, jump("lelezhuan://login_1").getIntExtra("type", -1));
        // @@ separates the title t from the link l.
        intent = jump("lelezhuan://wechatInfo_t@@l");
        assertEquals("tl", intent.getStringExtra("title") + intent.getStringExtra("link"));
        assertEquals("{}", jump("lelezhuan://import:{}").getStringExtra("json"));
    }

    @Test
    public void linkBranches() {
        //renrenkan://改写为lelezhuan://
        assertOpens(RankActivity.class, jump("renrenkan://rank"));
        //incomeIndex_为空默认0
        assertEquals(0, jump("lelezhuan://incomeIndex_").getIntExtra("index", -1));
        //错误的json、缺少@@：不跳转
        assertNull(jump("lelezhuan://openWeb_{bad"));
        assertNull(jump("lelezhuan://wechatInfo_t"));
        //baskIncome_缺key、login_非数字：仍打开页面
        assertOpens(LoginActivity.class, jump("lelezhuan://login_x"));
        assertOpens(BaskIncomeActivity.class, jump("lelezhuan://baskIncome_12"));
    }

    @Test
    public void qqLinksOpenQQ() {
        // Chat-app links are passed on unchanged as view intents with no package.
        assertViews("mqqwpa://im/chat?uin=1", null, jump("mqqwpa://im/chat?uin=1"));
        assertViews("mqqopensdkapi://bizAgent/qm/qr?url=x", null, jump("mqqopensdkapi://bizAgent/qm/qr?url=x"));
        // The key lands at the end of the encoded group link that Tools.joinQQClub builds.
        assertTrue(jump("lelezhuan://joinQQClub_abc").getDataString().endsWith("%26k%3Dabc"));
        assertViews("mqqwpa://im/chat?chat_type=wpa&uin=123", null, jump("lelezhuan://jumpQQFriend_123"));
    }

    @Test
    public void copyContentCopiesAndToasts() {
        // The toast text checked below is a fixed confirmation, not the copied text.
        jump("lelezhuan://copyContent_abc");
        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        assertEquals("abc", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void broadcastsReachPages() {
        // Built with no extras, so only its router receiver matters here.
        WebContentActivity web = Robolectric.buildActivity(WebContentActivity.class).setup().get();
        jump("lelezhuan://collection");
        jump("lelezhuan://html_router_home_home()");
        jump("lelezhuan://html_router_other_other()");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The first two links only broadcast; the third is checked by the script the open page
        // evaluated.
        assertEquals("act_collection", sent.get(0).getAction());
        assertEquals("act_html_router_home", sent.get(1).getAction());
        assertEquals("home()", sent.get(1).getStringExtra("javascript"));
        assertEquals("other()", shadowOf(webView(web)).getLastEvaluatedJavascript());
    }

    @Test
    public void otherLinksOpenSystemBrowser() {
        // The text after systemBroswer_ is opened as a view intent with no package.
        assertViews("https://dl.example/a.apk", null, jump("lelezhuan://systemBroswer_https://dl.example/a.apk"));
        assertViews("ftp://dl.example/a", null, jump("ftp://dl.example/a"));
    }

    @Test
    public void deepLinksOpenShoppingApps() {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(app.getPackageManager()).installPackage(taobao);
        // With the package installed, the deeplink: prefix is stripped and the Intent targets that
        // package.
        assertViews("taobao://item/1", "com.taobao.taobao", jump("deeplink:taobao://item/1"));
        //未安装：浏览器
        assertViews("openApp.jdMobile://x", null, jump("deeplink:openApp.jdMobile://x"));
        assertViews("other://x", null, jump("deeplink:other://x"));
    }

    @Test
    public void menuClickRoutesByType() {
        MineModel.MineMenu menu = new MineModel.MineMenu();
        menu.type = 1;
        menu.url = "lelezhuan://rank";
        menu.isZhanWei = true;
        // Neither the isZhanWei entry nor the empty url may start anything; the one null check
        // below covers both calls.
        H5UrlJumpHelper.menuClick(menu);
        menu.isZhanWei = false;
        menu.url = "";
        H5UrlJumpHelper.menuClick(menu);
        assertNull(shadowOf(app).getNextStartedActivity());
        menu.url = "lelezhuan://rank";
        H5UrlJumpHelper.menuClick(menu);
        assertOpens(RankActivity.class, shadowOf(app).getNextStartedActivity());
        menu.type = 3;
        menu.url = "mqqwpa://im/chat?uin=1";
        H5UrlJumpHelper.menuClick(menu);
        assertViews(menu.url, null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sharesReachWeChat() {
        // Called without idling and before the package is installed, so no Intent starts; the
        // expected log is the second under the lelezhuan tag and names the target weixin.
        H5UrlJumpHelper.jumpTo("lelezhuan://weixintext_hello");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("分享失败:weixin,未安装微信", ShadowLog.getLogsForTag("lelezhuan").get(1).msg);
        installWeChat();
        Intent intent = jump("lelezhuan://weixintext_hello");
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        assertEquals("hello", intent.getStringExtra("_wxtextobject_text"));
        // Scene 0 is the chat scene that send() picks for any target other than weixintmline.
        assertEquals(0, intent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        intent = jump("lelezhuan://tmlineimagebase64_AQID");
        assertArrayEquals(new byte[]{1, 2, 3}, intent.getByteArrayExtra("_wximageobject_imageData"));
        // The Base64 text must arrive as these image bytes, and tmline selects scene 1, the
        // timeline.
        assertEquals(1, intent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    //微信的回复经WXEntryActivity交给监听
    @Test
    public void weChatAnswerReachesListener() {
        installWeChat();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertEquals("ok:weixin", answer(entry, BaseResp.ErrCode.ERR_OK));
        assertEquals("cancel", answer(entry, BaseResp.ErrCode.ERR_USER_CANCEL));
        // ERR_AUTH_DENIED is neither OK nor cancel, so it reaches onError with errStr denied.
        assertEquals("error:denied", answer(entry, BaseResp.ErrCode.ERR_AUTH_DENIED));
    }

    String answer(WXEntryActivity entry, int errCode) {
        // A one-slot array lets the anonymous listener hand its result back.
        String[] result = new String[1];
        ShareContentJson share = new ShareContentJson();
        share.shareTarget = "weixin";
        share.text = "hi";
        // A text share with WeChat installed runs send() at once and leaves the listener stored
        // for onResp.
        ShareSDK.get().share(share, new WXBaseApi.WXShareListener() {
            public void onSuccess(String channel) { result[0] = "ok:" + channel; }
            public void onError(String channel, String error) { result[0] = "error:" + error; }
            public void onCancel() { result[0] = "cancel"; }
            public void onActivityStop() { }
            public void onStart() { }
        });
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.errStr = "denied";
        // Delivers the reply directly, as handleIntent would after WeChat answers.
        entry.onResp(resp);
        return result[0];
    }
}
