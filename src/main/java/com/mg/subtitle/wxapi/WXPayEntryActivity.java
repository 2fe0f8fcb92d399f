/*
 * Receives WeChat pay results. Each incoming intent, whether at creation or when the instance is
 * reused, goes to the SDK, which calls back onReq or onResp. onResp shows a toast, announces a
 * successful payment to other screens over LiveEventBus and closes the activity.
 */
package com.mg.subtitle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.subtitle.utils.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.error("支付onReq结果:" +req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = resp.errCode;
        Logger.error("支付结果:" +resp.toString());
        if (result == 0) {// 成功
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            // Only success broadcasts. Listeners on payChangeAction receive the string pay, while
            // a cancel or any other code posts nothing.
            LiveEventBus.get(AppConfig.payChangeAction,String.class).post("pay");
        } else if (result == -2) {// 用户取消
            Toast.makeText(this, "您取消了支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        // Closes after every result, whatever the code.
        finish();
    }
}
