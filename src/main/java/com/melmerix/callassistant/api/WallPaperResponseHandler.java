/*
 * Parses wallpaper list replies, which come in two shapes, into WallPagerDO lists for the
 * listener. A reply with a res object is bound directly from res.videowp. Any other reply is read
 * from result.data, and each element is mapped field by field while ad entries are skipped.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privevia.network.api.smart.JsonCallback;
import com.melmerix.callassistant.api.domain.WallPagerDO;

import java.util.ArrayList;
import java.util.List;

final class WallPaperResponseHandler implements JsonCallback {
    final WallPaperApi owner;
    final WallPaperListener callback;

    WallPaperResponseHandler(final WallPaperApi owner, final WallPaperListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        JSONObject json = jsonObject.getJSONObject("res");

        // The presence of res alone picks the branch; in that shape no ad filtering is done.
        if (json != null) {
            final List<WallPagerDO> parseArray = JSON.parseArray(json.getJSONArray("videowp").toJSONString(), WallPagerDO.class);
            callback.onSuccess(parseArray);
        } else {
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            List<WallPagerDO> parseArray = new ArrayList();
            // The double cast treats the JSONArray as a list of JSONObject, so each element must
            // be an object.
            for (JSONObject jo: (List<JSONObject>) (List) jsonArray) {
                String videoUrl = jo.getString("url_video");
                String gifUrl = jo.getString("url_gif");
                String tag = jo.getString("title");
                // An entry is skipped only when is_ad is present and true; entries without the key
                // are kept.
                if(jo.containsKey("is_ad")){
                    Boolean is_ad = jo.getBoolean("is_ad");
                    if(is_ad){
                        continue;
                    }
                }
                // Mapping example: title "Rain", url_video "v.mp4" and url_gif "g.gif" give tag
                // "Rain", view_video "v.mp4" and img "g.gif". Because ads were already skipped,
                // is_ad is always false.
                WallPagerDO wall=new WallPagerDO();
                wall.tag=tag;
                wall.view_video=videoUrl;
                wall.img=gifUrl;
                wall.is_ad=false;
                parseArray.add(wall);
            }
            callback.onSuccess(parseArray);
        }
    }

    @Override
    public final void onError(final String s) {
        this.callback.onError();
    }
}
