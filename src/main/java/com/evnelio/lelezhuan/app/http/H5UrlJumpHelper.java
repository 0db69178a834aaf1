/*
 * Routes URL strings from web pages and menu items to in-app screens, QQ links, broadcasts,
 * shares, third-party apps or the system handler. jumpTo chooses a handler by scheme prefix.
 * Inside the lelezhuan/renrenkan scheme it tests a long chain of substring and prefix markers in
 * order, so the first marker that matches wins, and any text after the marker is the payload.
 * deepLink handles "deeplink:" URLs and picks a handler by the target app's scheme. share sends a
 * built ShareContentJson to ShareSDK. menuClick filters a MineModel menu entry by its type and
 * then reuses jumpTo or the QQ and system helpers.
 */
package com.evnelio.lelezhuan.app.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evnelio.lelezhuan.app.MainActivity;
import com.evnelio.lelezhuan.app.ShareSDK;
import com.evnelio.lelezhuan.app.bean.ShareContentJson;
import com.evnelio.lelezhuan.app.bean.WebContentBean;
import com.evnelio.lelezhuan.app.helper.UIhelper;
import com.evnelio.lelezhuan.app.ui.activity.AboutActivity;
import com.evnelio.lelezhuan.app.ui.activity.BaskIncomeActivity;
import com.evnelio.lelezhuan.app.ui.activity.BindFriendActivity;
import com.evnelio.lelezhuan.app.ui.activity.ChatActivity;
import com.evnelio.lelezhuan.app.ui.activity.ImportArtVidWebActivity;
import com.evnelio.lelezhuan.app.ui.activity.IncomeDetailActivity;
import com.evnelio.lelezhuan.app.ui.activity.LoginActivity;
import com.evnelio.lelezhuan.app.ui.activity.RankActivity;
import com.evnelio.lelezhuan.app.ui.activity.SettingActivity;
import com.evnelio.lelezhuan.app.ui.activity.SignActivity;
import com.evnelio.lelezhuan.app.ui.activity.UserInfoActivity;
import com.evnelio.lelezhuan.app.ui.activity.UserSetActivity;
import com.evnelio.lelezhuan.app.ui.activity.WebContentActivity;
import com.evnelio.lelezhuan.app.ui.activity.tixian.BindMobileActivity;
import com.evnelio.lelezhuan.app.ui.activity.tixian.TiXianAcivity;
import com.evnelio.lelezhuan.app.ui.activity.tixian.TiXianRecordActivity;
import com.evnelio.lelezhuan.app.utils.Logger;
import com.evnelio.lelezhuan.app.utils.ThirdAppLiveRoom;
import com.evnelio.lelezhuan.app.utils.Tools;
import com.evnelio.lelezhuan.mvp.model.MineModel;
import com.evnelio.lelezhuan.wxapi.sdk.listener.WXBaseApi;

import okhttp.impl.OkhttpUtil;

import weiying.customlib.app.ActivityManager;
import weiying.customlib.app.receive.SendRecvHelper;

public class H5UrlJumpHelper {

    /**
     * 处理h5页面跳转
     */
    public static void jumpTo(String url) {
        // Uses whatever activity ActivityManager reports as current. If there is none, the null
        // check in the overload makes the call do nothing.
        jumpTo(ActivityManager.getAppInstance().currentActivity(), url);
    }

    /**
     * 处理h5页面跳转
     * 以“lelezhuan://”或“renrenkan://”开头的地址跳转到app内对应页面
     */
    public static void jumpTo(Activity mContext, String url) {

        // Both guards return silently, so a null activity or an empty URL is a no-op rather than
        // an error.
        if (mContext == null) return;
        if (TextUtils.isEmpty(url)) return;

        Logger.e("H5UrlJumpHelper---url:" + url);


        // Ordinary web addresses open in the app's own web screen. Only schemes not matched by any
        // branch reach the jumpSystem fallback at the end.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            UIhelper.toWebAct(mContext, url);
        } else if (url.startsWith("mqqopensdkapi://")) {//是第三方跳转到qq群的地址
            Logger.e("是第三方跳转到qq群的地址");
            Tools.joinQQClubUrl(mContext, url);
        } else if (url.startsWith("mqqwpa://")) {
            Logger.e("是第三方跳转到QQ好友的地址");
            Tools.jumpQQFriendUrl(mContext, url);
        } else if (url.startsWith("lelezhuan://") || url.startsWith("renrenkan://")) {

            if (url.startsWith("renrenkan://")) {
                url = "lelezhuan://" + url.replace("renrenkan://", "").trim();
            }

            // The marker checks use contains, not startsWith, so a marker anywhere in the URL
            // matches. Order matters: for example "login_" has to be tested before "login". The
            // "minelineinvitefriend" and "minelineshareart" markers re-enter jumpTo(String) with
            // bottomSwitch_2 and bottomSwitch_0, so they use the current activity rather than
            // mContext.
            if (url.contains("lelezhuan://set")) {
                //处理整理设置
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
            } else if (url.contains("lelezhuan://xieyi_")) {
                // The payload after the marker is passed as the address for the web screen. The
                // other two arguments are a fixed title and a flag.
                String xieyi_ = url.replace("lelezhuan://xieyi_", "").trim();
                UIhelper.toWebAct(mContext, xieyi_, "隐私协议", false);
            } else if (url.contains("lelezhuan://about")) {
                //处理关于我们
                mContext.startActivity(new Intent(mContext, AboutActivity.class));

            } else if (url.contains("lelezhuan://userinfo")) {

                mContext.startActivity(new Intent(mContext, UserInfoActivity.class));
            } else if (url.contains("lelezhuan://userset")) {
                mContext.startActivity(new Intent(mContext, UserSetActivity.class));

            } else if (url.contains("lelezhuan://bindFriend")) {

                mContext.startActivity(new Intent(mContext, BindFriendActivity.class));


            } else if (url.contains("lelezhuan://tixian_")) {

                mContext.startActivity(new Intent(mContext, TiXianAcivity.class));

            } else if (url.contains("lelezhuan://tixianRecord")) {

                mContext.startActivity(new Intent(mContext, TiXianRecordActivity.class));
            } else if (url.contains("lelezhuan://minelineinvitefriend")) {
                //跳转到邀请好友
                jumpTo("lelezhuan://bottomSwitch_2");
            } else if (url.contains("lelezhuan://minelineshareart")) {

                //跳转到分享
                jumpTo("lelezhuan://bottomSwitch_0");
            } else if (url.contains("lelezhuan://tabSelect_")) {
                //切换主界面底部导航tab
                Intent intent = new Intent("act_bottom_switch");
                String tabSelect_ = url.replace("lelezhuan://tabSelect_", "").trim();

                try {
                    if (!TextUtils.isEmpty(tabSelect_)) {
                        intent.putExtra("index", Integer.parseInt(tabSelect_));
                        SendRecvHelper.send(mContext, intent);

                        //底部tab切换的时候，处理保持在主Act ,清除其他全部Act
                        ActivityManager.getAppInstance().keepActivity(MainActivity.class);

                    }
                } catch (Exception e) {
                    Logger.e("导航切换--异常:" + e.getMessage());
                }


            } else if (url.contains("lelezhuan://bottomSwitch_")) {

                //切换主界面底部导航tab，不在主Act时结束当前Act
                Intent intent = new Intent("act_bottom_switch");
                // Same payload rule as tabSelect_, but only NumberFormatException is caught here.
                String tabSelect_ = url.replace("lelezhuan://bottomSwitch_", "").trim();

                try {
                    if (!TextUtils.isEmpty(tabSelect_)) {

                        intent.putExtra("index", Integer.parseInt(tabSelect_));
                        SendRecvHelper.send(mContext, intent);

                        // Instead of clearing the whole stack, this closes only the calling
                        // activity when it is not the main one, which brings the main screen's
                        // switched tab back into view.
                        if (!(mContext instanceof MainActivity)) {
                            mContext.finish();
                        }
                    }
                } catch (NumberFormatException e) {
                    Logger.e("导航切换--异常:" + e.getMessage());
                }

            } else if (url.contains("lelezhuan://bindMobile")) {//绑定手机号

                mContext.startActivity(new Intent(mContext, BindMobileActivity.class));


            } else if (url.contains("lelezhuan://incomeDetail")) {//收益明细

                mContext.startActivity(new Intent(mContext, IncomeDetailActivity.class));
            } else if (url.contains("lelezhuan://incomeIndex_")) {//收益明细--进入指定页，默认0


                // "incomeIndex_2" opens the page at index 2. An empty or non-digit payload, such
                // as "incomeIndex_x", falls back to "0". isDigitsOnly accepts digit strings too
                // large for an int. Integer.valueOf then throws, the empty catch swallows it, and
                // no activity is started.
                String incomeIndex_ = url.replace("lelezhuan://incomeIndex_", "").trim();
                if (TextUtils.isEmpty(incomeIndex_) || !TextUtils.isDigitsOnly(incomeIndex_)) {
                    incomeIndex_ = "0";
                }

                try {
                    mContext.startActivity(new Intent(mContext, IncomeDetailActivity.class).putExtra("index", Integer.valueOf(incomeIndex_)));
                } catch (Exception e) {
                }

            } else if (url.contains("lelezhuan://rank")) {
                //粉丝排行
                mContext.startActivity(new Intent(mContext, RankActivity.class));


            } else if (url.contains("lelezhuan://myApprentice") || url.contains("lelezhuan://search_")) {
                //暂不处理


            } else if (url.contains("lelezhuan://sign_") || url.contains("lelezhuan://minelinesign")) {

                //跳转到签到
                mContext.startActivity(new Intent(mContext, SignActivity.class).putExtra("baskMoney", User.get().getTotalMoney()));
            } else if (url.contains("lelezhuan://bask_Income_")) {
                //炫耀你的收益

                mContext.startActivity(new Intent(mContext, BaskIncomeActivity.class).putExtra("money", User.get().getTotalMoney()));
            } else if (url.contains("lelezhuan://baskIncome_")) {//参数格式：money_key

                //炫耀你的收益

                String baskIncome_ = url.replace("lelezhuan://baskIncome_", "").trim();
                // Payload format is money_key. For example "baskIncome_12.5_abc" gives money
                // "12.5" and key "abc". An empty payload splits to a single empty string, so money
                // stays "0" and key is "". Any text after a second underscore is dropped.
                String[] split = baskIncome_.split("_");

                String money = "0";
                if (!TextUtils.isEmpty(split[0])) {
                    money = split[0];
                }
                mContext.startActivity(new Intent(mContext, BaskIncomeActivity.class)
                        .putExtra("money", money)
                        .putExtra("key", split.length > 1 ? split[1] : ""));

            } else if (url.startsWith("lelezhuan://openWeb_")) {

                //openWeb_<{url,title,hide}>
                String openWeb_ = url.replace("lelezhuan://openWeb_", "").trim();
                // Returning here also skips everything after the if-chain. Nothing follows the
                // chain inside this branch, so the effect is the same as doing nothing.
                if (TextUtils.isEmpty(openWeb_)) return;
                try {
                    // The payload must be raw JSON matching WebContentBean, with url, title and
                    // hide fields. Malformed JSON is caught and logged, and no screen opens.
                    WebContentBean content = new Gson().fromJson(openWeb_, WebContentBean.class);
                    Intent mIntent = new Intent(mContext, WebContentActivity.class);
                    mIntent.putExtra("url", content.url);
                    mIntent.putExtra("title", content.title);
                    mIntent.putExtra("hide", content.hide);
                    mContext.startActivity(mIntent);

                } catch (JsonSyntaxException e) {
                    Logger.e("openWeb_解析失败:" + openWeb_);
                }

            } else if (url.startsWith("lelezhuan://joinQQClub_")) {//加入qq群


                //lelezhuan://joinQQClub_
                String joinQQClub_ = url.replace("lelezhuan://joinQQClub_", "").trim();

                // The payload goes to Tools.joinQQClub with its surrounding whitespace trimmed.
                Tools.joinQQClub(mContext, joinQQClub_);


            } else if (url.startsWith("lelezhuan://jumpQQFriend_")) {//跳转到QQ好友

                //lelezhuan://jumpQQFriend_

                String jumpQQFriend_ = url.replace("lelezhuan://jumpQQFriend_", "").trim();

                Tools.jumpQQFriend(mContext, jumpQQFriend_);

            } else if (url.startsWith("lelezhuan://copyContent_")) {//复制字符


                //lelezhuan://copyContent_

                String copyContent_ = url.replace("lelezhuan://copyContent_", "").trim();

                // Shows the success toast right after the copy call; the result of copyString is
                // not checked.
                Tools.copyString(copyContent_, mContext);
                Tools.showToast("复制成功");


            } else if (url.startsWith("lelezhuan://tuiaSDK")) {//推啊广告，暂不处理


            } else if (url.contains("lelezhuan://login_")) {

                // The payload, for example "login_1", becomes the integer extra "type". A
                // non-numeric payload is ignored, and the login screen still opens without that
                // extra.
                String isMain = url.replace("lelezhuan://login_", "").trim();//判断入口

                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                try {
                    loginIntent.putExtra("type", Integer.valueOf(isMain));
                } catch (NumberFormatException e) {
                }
                mContext.startActivity(loginIntent);


            } else if (url.contains("lelezhuan://login")) {

                // This branch is reached only when no "login_" marker is present, because that
                // branch is tested first.
                mContext.startActivity(new Intent(mContext, LoginActivity.class));


            } else if (url.contains("lelezhuan://wechatInfo_")) {//联系微信--参数格式：title@@link

                String wechatInfo_ = url.replace("lelezhuan://wechatInfo_", "").trim();

                if (TextUtils.isEmpty(wechatInfo_)) return;

                // Payload format is title@@link. For example "Help@@weixin-id" opens the chat
                // screen with title "Help" and link "weixin-id". A payload without "@@" yields
                // fewer than two parts and the method returns.
                String[] split = wechatInfo_.split("@@");
                if (split == null || split.length < 2) return;

                mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("link", split[1]).putExtra("title", split[0]));

            } else if (url.contains("lelezhuan://collection")) {//广播到收藏界面跳转


                SendRecvHelper.send(mContext, "act_collection");

            } else if (url.contains("lelezhuan://html_router_home_")) {//切换首页H5 js

                String html_router_home_ = url.replace("lelezhuan://html_router_home_", "").trim();

                Intent intent = new Intent("act_html_router_home");
                // An empty payload still sends the broadcast, just without a "javascript" extra.
                // Receivers must handle that extra being absent.
                if (!TextUtils.isEmpty(html_router_home_)) {

                    intent.putExtra("javascript", html_router_home_);
                }

                SendRecvHelper.send(mContext,intent);


            } else if (url.contains("lelezhuan://html_router_other_")) {//其他Act切换H5 js

                // Mirrors the html_router_home_ branch but uses a different broadcast action, so a
                // different receiver handles it.
                String html_router_other_ = url.replace("lelezhuan://html_router_other_", "").trim();

                Intent intent = new Intent("act_html_router_other");
                if (!TextUtils.isEmpty(html_router_other_)) {

                    intent.putExtra("javascript", html_router_other_);
                }

                SendRecvHelper.send(mContext,intent);


            } else if (url.contains("lelezhuan://systemBroswer_")) {//需要打开系统浏览器

                //systemBroswer_downloadUrl
                String downloadUrl = url.replace("lelezhuan://systemBroswer_", "");
                // Unlike most branches, this payload is not trimmed before it is handed to
                // jumpSystem.
                Logger.e("系统浏览器:" + downloadUrl);
                if (!TextUtils.isEmpty(downloadUrl)) {
                    Tools.jumpSystem(mContext, downloadUrl);
                }


            } else if (url.startsWith("lelezhuan://share_")) {


                String share_ = url.replace("lelezhuan://share_", "").trim();

                Logger.e("json:" + share_);

                if (TextUtils.isEmpty(share_)) return;
                try {
                    // Unlike openWeb_, this branch parses with the shared OkhttpUtil.GSON
                    // instance. A JsonSyntaxException is logged and nothing is shared.
                    ShareContentJson fromJson = OkhttpUtil.GSON.fromJson(share_, ShareContentJson.class);
                    share(fromJson);
                } catch (JsonSyntaxException e) {

                    Logger.e("json解析失败:" + e.getMessage());
                }


            } else if (url.startsWith("lelezhuan://weixintext_")) {

                // The raw payload, not trimmed, is used as both title and text for a share to the
                // "weixin" target.
                ShareContentJson share = new ShareContentJson();
                share.shareTarget = "weixin";
                share.title = url.replace("lelezhuan://weixintext_", "");
                share.text = share.title;

                share(share);
            } else if (url.startsWith("lelezhuan://weixinimage_")) {

                ShareContentJson share = new ShareContentJson();
                share.shareTarget = "weixin";

                share.image = url.replace("lelezhuan://weixinimage_", "");

                share(share);
            } else if (url.startsWith("lelezhuan://weixinimagebase64_")) {

                ShareContentJson share = new ShareContentJson();
                share.shareTarget = "weixin";
                // The isBase64Img flag tells the share path to read the image field as Base64 data
                // rather than as an image reference.
                share.isBase64Img = true;

                share.image = url.replace("lelezhuan://weixinimagebase64_", "");

                share(share);
            } else if (url.startsWith("lelezhuan://tmlinetext_")) {

                ShareContentJson share = new ShareContentJson();
                // The "weixintmline" target with the same text payload as weixintext_.
                share.shareTarget = "weixintmline";
                share.title = url.replace("lelezhuan://tmlinetext_", "");
                share.text=share.title;

                share(share);
            } else if (url.startsWith("lelezhuan://tmlineimage_")) {

                ShareContentJson share = new ShareContentJson();
                share.shareTarget = "weixintmline";

                share.image = url.replace("lelezhuan://tmlineimage_", "");

                share(share);
            } else if (url.startsWith("lelezhuan://tmlineimagebase64_")) {

                ShareContentJson share = new ShareContentJson();
                share.shareTarget = "weixintmline";
                // The same as weixinimagebase64_ but for the "weixintmline" target.
                share.isBase64Img = true;

                share.image = url.replace("lelezhuan://tmlineimagebase64_", "");

                share(share);
            } else if (url.startsWith("lelezhuan://import:")) {

                //lelezhuan://import:{json}

                String importJson = url.replace("lelezhuan://import:", "").trim();

                Logger.e("importJson:"+importJson);

                // An empty payload stops here. Otherwise the trimmed text is passed on unparsed as
                // the "json" extra.
                if (TextUtils.isEmpty(importJson)) return;

                mContext.startActivity(new Intent(mContext, ImportArtVidWebActivity.class)
                        .putExtra("json", importJson));

            }

        } else if (url.startsWith("deeplink:")) {
            Logger.e("=====滴滴滴滴");
            // deepLink does its own prefix stripping, so the full "deeplink:" URL is passed
            // through.
            deepLink(mContext, url);

        } else {

            // Every scheme not matched above, such as a custom app scheme, goes to the system
            // handler.
            Tools.jumpSystem(mContext, url);
        }

    }

    /**
     * 进入到第三方app
     */
    public static void deepLink(Activity mContext, String deepLinks) {

        Logger.e("deepLink", "url:" + deepLinks);

        String deepLink = deepLinks.replace("deeplink:", "").trim();
        if (deepLink.startsWith("http") || deepLink.startsWith("taobao://") || deepLink.startsWith("tmall://")) {
            //1.淘宝
            ThirdAppLiveRoom.openTaoBaoDetail(mContext, deepLink);
        } else if (deepLink.startsWith("openApp.jdMobile://")) {
            //2.京东
            ThirdAppLiveRoom.openJingDongDetail(mContext, deepLink);
        } else if (deepLink.startsWith("pinduoduo://")) {
            //3.拼多多详情
            ThirdAppLiveRoom.openPinDuoDuoDetail(mContext, deepLink);
        } else {

            // Any unrecognised target scheme is opened in the system browser.
            ThirdAppLiveRoom.toSystemBrowser(mContext, deepLink);
        }
    }

    /**
     * 分享
     */
    private static void share(ShareContentJson share) {

        // A null share is ignored. The callbacks below only log results and never report them back
        // to the caller.
        if (share == null) return;

        ShareSDK.get().share(share, new WXBaseApi.WXShareListener() {
            @Override
            public void onSuccess(String channel) {
                Logger.e("分享成功"+channel);
            }

            @Override
            public void onError(String channel, String error) {
                Logger.e("分享失败:"+ channel +"," + error);
            }

            @Override
            public void onCancel() {
                Logger.e("分享失败onCancel");
            }

            @Override
            public void onActivityStop() {
                Logger.e("分享失败onActivityStop");
            }

            @Override
            public void onStart() {

            }
        });


    }


    /**
     * 点击事件-进行筛选
     */
    public static void menuClick(MineModel.MineMenu menu) {


        // Placeholder entries and entries with an empty URL are dropped before anything else is
        // checked.
        if (menu.isZhanWei) return;

        if (TextUtils.isEmpty(menu.url)) return;

        Activity mContext = ActivityManager.getAppInstance().currentActivity();

        // menuClick resolves the current activity itself, because the type 3 branch calls the
        // Tools helpers directly.
        if (mContext == null) return;

        // Types 1 and 2 take the full jumpTo routing. Type 3 recognises only the two QQ schemes
        // and sends everything else to the system handler. Any other type does nothing.
        if (menu.type == 1 || menu.type == 2) {


            jumpTo(menu.url);

        } else if (menu.type == 3) {


            if (menu.url.startsWith("mqqopensdkapi://")) {//是第三方跳转到qq群的地址

                Tools.joinQQClubUrl(mContext, menu.url);

            } else if (menu.url.startsWith("mqqwpa://")) {

                Tools.jumpQQFriendUrl(mContext, menu.url);

            } else {
                Tools.jumpSystem(mContext, menu.url);
            }
        }

    }


}
