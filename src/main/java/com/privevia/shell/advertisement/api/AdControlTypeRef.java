/*
 * Subclasses fastjson's TypeReference so that requestJson parses the response as a JSONObject.
 */
package com.privevia.shell.advertisement.api;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

final class AdControlTypeRef extends TypeReference<JSONObject>
{
    final AdControlApi owner;

    AdControlTypeRef(AdControlApi owner_)
    {
        super();
        owner = owner_;
    }
}
