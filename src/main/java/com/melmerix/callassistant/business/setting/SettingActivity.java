/*
 * Settings screen where one click handler switches on the clicked view's id. It opens the
 * permission flow, opens the privacy and user agreements in an in-app web view, logs out, or opens
 * the call-show volume page. The logout button is shown only when UserPrefs reports a logged-in
 * user, and that check runs once in onCreate. The version label shows the name from AppInfoUtil
 * with a "V " prefix.
 */
package com.melmerix.callassistant.business.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.log.AppInfoUtil;
import com.privevia.login.user.UserPrefs;
import com.bluliondotcn.phone_caller_show.R;

// 设置 页面
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        showTitle("设置");
        findViewById(R.id.rl_permission).setOnClickListener(this);
        findViewById(R.id.rl_private_protocal).setOnClickListener(this);
        findViewById(R.id.rl_user_protocal).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.rl_caller_show_volume).setOnClickListener(this);
        // Visibility is decided only at creation; logging in elsewhere while this screen stays
        // alive does not show the button.
        findViewById(R.id.btn_logout).setVisibility(UserPrefs.isLoggedIn()?View.VISIBLE:View.GONE);

        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText("V " + AppInfoUtil.getVersionName(this));
    }

    private TextView versionText;

    @Override
    public void onClick(View v) {
        // A switch needs compile-time constant case labels, so this relies on the R.id fields
        // being final constants.
        switch (v.getId()) {
            // 开启权限
            case R.id.rl_permission:
                // The permission page opens only while some permission is still missing; otherwise
                // a toast says all permissions are granted.
                if (!CallerShowUtils.checkAllPermissionDone(this)) {
                    PermissionAccessActivity.launch(this);
                } else {
                    ToastUtil.showLong("所有权限已全部开启");
                }
                break;

            // 隐私协议
            case R.id.rl_private_protocal:
                H5WebviewActivity.open(this, "http://site.example/index.php/Home/Index/page.html?id=28", "隐私协议");
                break;

            // 用户协议
            case R.id.rl_user_protocal:
                H5WebviewActivity.open(this, "http://site.example/index.php/Home/Index/page.html?id=38", "用户协议");
                break;

            // 退出登录
            case R.id.btn_logout:
                // Logout overwrites each stored profile field with an empty string, then closes
                // this screen.
                UserPrefs.saveHeadImg("");
                UserPrefs.saveUserId("");
                UserPrefs.saveSex("");
                UserPrefs.saveNickName("");
                UserPrefs.savePhone("");
                UserPrefs.saveAddress("");
                // Only this activity finishes; screens below it stay on the back stack.
                finish();
                break;
            case R.id.rl_caller_show_volume:
                CallshowVolumeSetActivity.start(this);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
