/*
 * Subclassing TypeReference with JSONObject keeps the generic type at runtime, so requestJson
 * parses the wallpaper tab reply into a JSONObject.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

final class WallPaperTabTypeRef extends TypeReference<JSONObject> {
    final WallPaperApi owner;

    WallPaperTabTypeRef(final WallPaperApi owner) {
        this.owner = owner;
    }
}
