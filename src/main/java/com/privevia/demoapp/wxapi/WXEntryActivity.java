/*
 * Activity that WeChat opens to report the outcome of a share. Both onCreate and onNewIntent
 * create and register the API once through initApi before handing the intent to the SDK. A request
 * from WeChat just closes the activity. A response becomes success or failure on the current
 * ShareManager, if there is one, before the activity finishes.
 */
package com.privevia.demoapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privevia.share.ShareConfig;
import com.privevia.share.ShareManager;
import com.privevia.share.ShareRegistry;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
        // 处理微信发来的请求
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initApi();
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void initApi() {
        if (api == null) {
            // The true flag makes the SDK check the WeChat app's signature, and registerApp ties
            // the API to the configured app id.
            api = WXAPIFactory.createWXAPI(this, ShareConfig.WECHAT_APP_ID, true);
            api.registerApp(ShareConfig.WECHAT_APP_ID);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        int type = baseReq.getType();
        // 因为我们不处理微信发来的请求，所以走到这里直接关闭此页面即可
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ShareManager manager = ShareRegistry.getInstance().getManager();
        if (manager != null) {
            // Only ERR_OK counts as success; cancellation, denial and every other code go to
            // notifyFailure.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 分享成功: the listener hears it, and the registry is released
                    manager.notifySuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户主动取消，走 fail 回调
                    manager.notifyFailure();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 授权被拒绝
                    manager.notifyFailure();
                    break;
                default:
                    manager.notifyFailure();
                    break;
            }
        }
        finish();
    }
}
