package com.privevia.shell.appconfig;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

/**
 * Type token that tells the JSON client to parse the response body as a JSONObject.
 */
final class AppConfigTypeRef extends TypeReference<JSONObject>
{
}
