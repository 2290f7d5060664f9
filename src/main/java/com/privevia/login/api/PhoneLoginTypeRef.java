/*
 * Carries the generic type ApiResult<List<LoginDO>> for fastjson, which reads it from this
 * subclass's superclass so phone login responses parse into typed objects.
 */
package com.privevia.login.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.login.api.domain.LoginDO;
import com.privevia.network.api.smart.ApiResult;

import java.util.List;

final class PhoneLoginTypeRef extends TypeReference<ApiResult<List<LoginDO>>> {

    final LoginApi api;

    PhoneLoginTypeRef(LoginApi api) {
        super();
        this.api = api;
    }
}
