/*
 * Processes HTTP replies for the login flow by message type, and each reply starts the next
 * request. Type 2 checks the token, then fetches user info as type 4 on success or refreshes the
 * token as type 3. Type 3 stores the refreshed tokens on the owner and fetches user info. Type 4
 * builds a WxBasicUserInfo and starts the avatar download as type 5, and type 5 decodes the bytes
 * into a Bitmap. Results go to the owner's listener; JSON and encoding errors are logged and end
 * the chain without any callback.
 */
package com.privevia.wechat.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.privevia.assemble.log.Logger;
import com.privevia.wechat.WxConfig;
import com.privevia.wechat.net.HttpRequest;

final class WxLoginHandler extends Handler {
    final WxLogin owner;

    WxLoginHandler(WxLogin owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Types 2 to 4 carry a JSON body under the key result; type 5 carries raw bytes under
        // imgdata.
        Bundle bundle = msg.getData();
        JSONObject result;
        String url;
        byte[] imageBytes;
        switch(msg.what) {
            case 2:
                try {
                    result = new JSONObject(bundle.getString("result"));
                    int errCode = result.getInt("errcode");
                    // An errcode of 0 means the stored token is valid; any other value takes the
                    // refresh path using the stored refresh token.
                    if (errCode == 0) {
                        url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", this.owner.accessToken, this.owner.openId);
                        HttpRequest.fetch(this.owner.handler, url, 4);
                    } else {
                        url = String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", WxConfig.appId, this.owner.refreshToken);
                        HttpRequest.fetch(this.owner.handler, url, 3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.debug( e.getMessage() );
                }
                break;
            case 3:
                try {
                    result = new JSONObject(bundle.getString("result"));
                    // Overwriting the owner's tokens here lets the type 4 URL below, and any later
                    // check, use the refreshed values.
                    owner.openId = result.getString("openid");
                    this.owner.accessToken = result.getString("access_token");
                    this.owner.refreshToken = result.getString("refresh_token");
                    this.owner.scope = result.getString("scope");
                    url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", this.owner.accessToken, this.owner.openId);
                    HttpRequest.fetch(this.owner.handler, url, 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.debug( e.getMessage() );
                }
                break;
            case 4:
                try {
                    result = new JSONObject(bundle.getString("result"));
                    Logger.debug( "GET_INFO:"+ result.toString() );
                    url = result.getString("headimgurl");
                    // The avatar request starts before the remaining fields are parsed, so if a
                    // later key is missing, onAvatar is still called while onUserInfo is not.
                    HttpRequest.fetchImage(this.owner.handler, url);
                    // The HTTP body was decoded as ISO-8859-1, one char per byte; the nickname is
                    // turned back into bytes with the charset from detectCharset, and those bytes
                    // are decoded as UTF-8.
                    String charset = WxLogin.detectCharset( result.getString("nickname") );
                    String rawNickname = result.getString("nickname");
                    String nickname = new String( rawNickname.getBytes( charset ), "utf-8");
                    String sex = result.getString("sex");
                    String province = result.getString("province");
                    String city = result.getString("city");
                    String country = result.getString("country");
                    String unionid = result.getString("unionid");
                    if (owner.listener != null) {
                        WxBasicUserInfo userInfo = new WxBasicUserInfo(unionid, nickname, sex, province, city, country, url);
                        owner.listener.onUserInfo(userInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.debug( e.getMessage() );
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Logger.debug( e.getMessage() );
                }
                break;
            case 5:
                // bitmap stays null when the download failed or the bytes are not a decodable
                // image, and onAvatar still receives it.
                Bitmap bitmap = null;
                imageBytes = bundle.getByteArray("imgdata");
                if (imageBytes != null) {
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                }

                if (this.owner.listener != null) {
                    this.owner.listener.onAvatar(bitmap);
                }
                break;
        }

    }
}
