/*
 * Parses the tab config reply into CallShowTab objects and hands the whole list to the listener.
 * No entries are filtered out.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privevia.network.api.smart.JsonCallback;
import com.melmerix.callassistant.api.domain.CallShowTab;

import java.util.List;

final class CallShowTabResponseHandler implements JsonCallback {
    final CallShowApi owner;
    final CallShowListener callback;

    CallShowTabResponseHandler(final CallShowApi owner, final CallShowListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        // The reply must hold an array at result.tab; unlike the show list, no is_ad filtering
        // happens here.
        final List<CallShowTab> parseArray = JSON.parseArray(jsonObject.getJSONObject("result").getJSONArray("tab").toJSONString(), CallShowTab.class);
        this.callback.onSuccess(parseArray);
    }

    @Override
    public final void onError(final String s) {
        this.callback.onError();
    }
}
