/*
 * Turns a caller-show list reply into CallShowDO objects, drops ad entries and passes the rest to
 * the listener.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privevia.network.api.smart.JsonCallback;
import com.melmerix.callassistant.api.domain.CallShowDO;

import java.util.ArrayList;
import java.util.List;

final class CallShowResponseHandler implements JsonCallback {
    final CallShowApi owner;
    final CallShowListener callback;

    CallShowResponseHandler(final CallShowApi owner, final CallShowListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        // The reply must hold an array at result.data; it is reserialised to a string so fastjson
        // can bind each element to CallShowDO.
        final List<CallShowDO> parseArray = JSON.parseArray(jsonObject.getJSONObject("result").getJSONArray("data").toJSONString(), CallShowDO.class);
        final List<CallShowDO> filtered = new ArrayList<>();
        // ad entries are left out
        for (CallShowDO entry : parseArray) {
            // For example, three entries with one flagged is_ad give the listener a list of two;
            // an empty data array yields an empty list.
            if (!entry.is_ad) {
                filtered.add(entry);
            }
        }
        this.callback.onSuccess(filtered);
    }

    @Override
    public final void onError(final String s) {
        this.callback.onError();
    }
}
