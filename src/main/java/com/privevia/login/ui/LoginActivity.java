/*
 * Shows the login screen and starts both login flows. onCreate binds the views and wires
 * listeners, which are package classes that hold this activity and read its package-private fields
 * directly. Phone login first requests READ_PHONE_STATE, after which PhonePermissionListener
 * validates the input and calls LoginApi. WeChat login goes through WxLogin and then
 * WxLoginListener. A picked avatar comes back through onActivityResult, is saved to UserPrefs and
 * kept in avatarPath, which the login result listeners use when the server returns no head image.
 */
package com.privevia.login.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.log.UriPathUtil;
import com.privevia.assemble.permission.PermissionUtil;
import com.privevia.login.LayoutIds;
import com.privevia.login.ViewIds;
import com.privevia.login.user.UserPrefs;
import com.privevia.wechat.login.WxLogin;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    ImageView avatarImage;//头像
    private View wxLoginButton;//微信登录
    private View phoneLoginButton;//手机号登录
    EditText phoneInput;//手机号
    EditText passwordInput;//密码
    View clearPhoneButton;//清除手机号
    View clearPasswordButton;//清楚密码
    /**
     * Local path of the picked avatar; it stays null until a pick succeeds.
     */
    String avatarPath;

    /**
     * Shared with AvatarPickCallback, which starts the picker with this code; onActivityResult
     * matches replies against it, so both must read the same value.
     */
    int pickRequestCode;

    /**
     * Entry point for other screens; the intent carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置视图
        setContentView(LayoutIds.ACTIVITY_LOGIN);
        showTitle("用户登录");
        //初始化控件
        {
            avatarImage = findViewById(ViewIds.AVATAR_IMAGE);
            phoneInput = findViewById(ViewIds.PHONE_INPUT);
            clearPhoneButton = findViewById(ViewIds.CLEAR_PHONE);
            passwordInput = findViewById(ViewIds.PASSWORD_INPUT);
            clearPasswordButton = findViewById(ViewIds.CLEAR_PASSWORD);
            phoneLoginButton = findViewById(ViewIds.PHONE_LOGIN);
            wxLoginButton = findViewById(ViewIds.WX_LOGIN);
        }
        //设置监听
        {
            wxLoginButton.setOnClickListener(this);
            phoneLoginButton.setOnClickListener(this);

            // Clear buttons start hidden, and the text watchers show them once their field has
            // text.
            clearPhoneButton.setVisibility(View.GONE);
            clearPhoneButton.setOnClickListener(new ClearPhoneClickListener(this));
            phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
            clearPasswordButton.setVisibility(View.GONE);
            clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
            passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
            avatarImage.setOnClickListener(new AvatarClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks are needed, since a reply to another request, a cancelled pick or a
        // null intent would otherwise reach getData().
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String picturePath = UriPathUtil.getFilePath(this, selectedImage);
            // The path is saved before any login, so it stays stored even if login never succeeds.
            UserPrefs.saveHeadImg(picturePath);
            avatarPath = picturePath;
            ImageUtil.getInstance().loadCircle(this, picturePath, avatarImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two login buttons use this listener. Phone login reads the device IMEI, so
        // READ_PHONE_STATE is checked first. The WeChat chain registers, sends the auth request
        // and then sets WxLoginListener to receive the user info.
        if (ViewIds.PHONE_LOGIN == v.getId()) {
            //点击登录
            PermissionUtil.checkAndRequest(this, new PhonePermissionListener(this), new String[]{"android.permission.READ_PHONE_STATE"});
        } else if (ViewIds.WX_LOGIN == v.getId()) {
            // 发起登录准备
            WxLogin.getInstance().register().sendAuthRequest().setListener(new WxLoginListener(this));
        }
    }
}
