/*
 * Sends text or an image to WeChat through its SDK and reports progress to a WXShareListener.
 * share() first stores the target and listener in this one shared instance, because the SDK
 * answers later in WXEntryActivity, which reads them back. The image comes either from Base64 text
 * or from a download on a new thread. In every path, send() runs on the main thread to build and
 * submit the request.
 */
package com.evnelio.lelezhuan.app;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.evnelio.lelezhuan.app.bean.ShareContentJson;
import com.evnelio.lelezhuan.wxapi.sdk.listener.WXBaseApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享
 */
public class ShareSDK {

    //微信AppID(占位，换成开放平台申请的)
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Eager singleton; target and listener belong to the latest share, so a new share replaces the
     * previous listener.
     */
    private static final ShareSDK instance = new ShareSDK();
    //等待微信回调(WXEntryActivity)的分享
    public String target;
    public WXBaseApi.WXShareListener listener;

    public static ShareSDK get() {
        return instance;
    }

    public void share(ShareContentJson share, WXBaseApi.WXShareListener listener) {
        this.target = share.shareTarget;
        this.listener = listener;
        listener.onStart();
        // A new API object is built on each call from the Application context, so no Activity is
        // needed.
        IWXAPI api = WXAPIFactory.createWXAPI(App.get(), WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            listener.onError(target, "未安装微信");
            return;
        }
        // A null or empty image means a text share.
        if (TextUtils.isEmpty(share.image)) {
            send(api, new WXTextObject(share.text));
        } else if (share.isBase64Img) {
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, which is
                // reported through onError here.
                send(api, new WXImageObject(Base64.decode(share.image, Base64.DEFAULT)));
            } catch (IllegalArgumentException e) {
                listener.onError(target, "图片解析失败");
            }
        } else {
            //子线程下载图片，主线程发送
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (InputStream in = new URL(share.image).openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    // The read loop ends when read returns -1 at the end of the stream. Posting
                    // back keeps send() and the listener on the main thread.
                    main.post(() -> send(api, new WXImageObject(out.toByteArray())));
                } catch (Exception e) {
                    main.post(() -> listener.onError(target, "图片下载失败:" + e.getMessage()));
                }
            }).start();
        }
    }

    private void send(IWXAPI api, WXMediaMessage.IMediaObject object) {
        WXMediaMessage msg = new WXMediaMessage(object);
        if (object instanceof WXTextObject) msg.description = ((WXTextObject) object).text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only the exact target weixintmline posts to the timeline; any other value, null
        // included, sends to a chat, e.g. weixin gives WXSceneSession.
        req.scene = "weixintmline".equals(target) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A false from sendReq is reported at once; otherwise the result arrives later through
        // WXEntryActivity.
        if (!api.sendReq(req)) listener.onError(target, "发送失败");
    }
}
