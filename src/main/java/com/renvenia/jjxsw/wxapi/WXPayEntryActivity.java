/*
 * Receives the WeChat SDK payment result. onCreate and onNewIntent pass the incoming intent to the
 * IWXAPI, which calls onResp. Pay responses are the ones acted on: code 0 opens
 * ZhiFuSeccussActivity, and every pay result code closes this activity.
 */
package com.renvenia.jjxsw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renvenia.jjxsw.module.mine.ZhiFuSeccussActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs the whole response serialized to JSON with Gson.
        Log.e("益题库测试", "onReq: ============" + new Gson().toJson(resp));
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // 支付成功
                    startActivity(new Intent(this, ZhiFuSeccussActivity.class));
                    finish();
                    break;
                // Code -1, code -2 (payment cancelled) and any other code close the activity
                // without showing anything.
                case -1:
                    finish();
                    break;
                case -2:
                    finish();
                    // 支付取消
                    break;
                default:
                    finish();
                    break;
            }
        }
    }
}
