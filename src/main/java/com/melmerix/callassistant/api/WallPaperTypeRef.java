/*
 * Subclassing TypeReference with JSONObject keeps the generic type at runtime, so requestJson
 * parses the wallpaper list reply into a JSONObject.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

final class WallPaperTypeRef extends TypeReference<JSONObject> {
    final WallPaperApi owner;

    WallPaperTypeRef(final WallPaperApi owner) {
        this.owner = owner;
    }
}
