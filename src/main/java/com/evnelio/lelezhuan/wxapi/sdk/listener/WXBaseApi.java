/*
 * Holds the share callback interface; ShareSDK calls onStart and onError, and WXEntryActivity
 * calls onSuccess, onCancel or onError.
 */
package com.evnelio.lelezhuan.wxapi.sdk.listener;

public class WXBaseApi {

    /**
     * 微信分享回调
     */
    public interface WXShareListener {
        void onSuccess(String channel);

        void onError(String channel, String error);

        void onCancel();

        void onActivityStop();

        void onStart();
    }
}
