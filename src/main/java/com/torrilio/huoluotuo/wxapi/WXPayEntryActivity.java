/*
 * Handles WeChat open SDK callbacks for this package. onCreate and onNewIntent each pass the
 * current intent to IWXAPI.handleIntent, which dispatches to onReq or onResp here.
 */
package com.torrilio.huoluotuo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import log.Logger;

/**
 *
 *  微信支付回调
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_emtry);
        // The API object is created before handleIntent is called, and onNewIntent relies on it
        // already existing.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug("WXPayEntryActivity","onResp:"+baseResp.getType());
        // Every response, whatever its result, ends the activity once its type is logged.
        finish();
    }
}
