/*
 * Subclassing fixes ApiResult<List<LoginDO>> as the generic supertype, letting fastjson parse
 * WeChat login responses into that typed result.
 */
package com.privevia.login.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.login.api.domain.LoginDO;
import com.privevia.network.api.smart.ApiResult;

import java.util.List;

final class WxLoginTypeRef extends TypeReference<ApiResult<List<LoginDO>>> {
    final LoginApi api;

    WxLoginTypeRef(LoginApi api) {
        super();
        this.api = api;
    }
}
