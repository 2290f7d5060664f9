/*
 * Subclassing TypeReference with JSONObject keeps the generic type at runtime, so requestJson
 * parses the tab reply into a JSONObject.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

final class CallShowTabTypeRef extends TypeReference<JSONObject> {
    final CallShowApi owner;

    CallShowTabTypeRef(final CallShowApi owner) {
        this.owner = owner;
    }
}
