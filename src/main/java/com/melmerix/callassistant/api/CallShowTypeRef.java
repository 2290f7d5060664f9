/*
 * Subclassing TypeReference with JSONObject keeps the generic type at runtime, so requestJson
 * parses the show list reply into a JSONObject.
 */
package com.melmerix.callassistant.api;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

final class CallShowTypeRef extends TypeReference<JSONObject> {
    final CallShowApi owner;

    CallShowTypeRef(final CallShowApi owner) {
        this.owner = owner;
    }
}
