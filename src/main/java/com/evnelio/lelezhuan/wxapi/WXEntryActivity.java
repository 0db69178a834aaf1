/*
 * Takes the WeChat SDK's reply to a share and reports it to the listener that ShareSDK stored.
 * onCreate passes the launching Intent to the SDK, which calls onResp. The Activity then finishes
 * at once and shows nothing.
 */
package com.evnelio.lelezhuan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evnelio.lelezhuan.app.ShareSDK;
import com.evnelio.lelezhuan.wxapi.sdk.listener.WXBaseApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, ShareSDK.WX_APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ShareSDK sdk = ShareSDK.get();
        WXBaseApi.WXShareListener listener = sdk.listener;
        if (listener == null) return;
        // Clearing the listener before dispatch means any repeat reply for the same share hits the
        // null return above.
        sdk.listener = null;
        // Any code other than OK or user cancel is treated as an error carrying resp.errStr; e.g.
        // ERR_AUTH_DENIED gives onError(target, errStr).
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess(sdk.target);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError(sdk.target, resp.errStr);
        }
    }
}
