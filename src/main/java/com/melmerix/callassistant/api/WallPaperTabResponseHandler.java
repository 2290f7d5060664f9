/*
 * Parses the wallpaper tab config reply into WallPaperTab objects and hands the whole list to the
 * listener. No entries are filtered out.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privevia.network.api.smart.JsonCallback;
import com.melmerix.callassistant.api.domain.WallPaperTab;

import java.util.List;

final class WallPaperTabResponseHandler implements JsonCallback {
    final WallPaperApi owner;
    final WallPaperListener callback;

    WallPaperTabResponseHandler(final WallPaperApi owner, final WallPaperListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        // The reply must hold an array at result.tab; every element is bound to WallPaperTab with
        // no filtering.
        final List<WallPaperTab> parseArray = JSON.parseArray(jsonObject.getJSONObject("result").getJSONArray("tab").toJSONString(), WallPaperTab.class);
        this.callback.onSuccess(parseArray);
    }

    @Override
    public final void onError(final String s) {
        this.callback.onError();
    }
}
