package com.privevia.network.api.smart;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.privevia.assemble.context.AppContext;
import com.privevia.network.http.HttpRequest;
import com.privevia.network.http.ReportingInterceptor;

import okhttp3.OkHttpClient;

/**
 * Base of the apis: sends an HttpRequest on OkHttp's threads, parses the JSON body into the
 * type of the TypeReference and hands the result to the callback on the main thread.
 */
public class SmartApiClient {

    /**
     * Connections and threads are shared by every api.
     */
    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient();

    private final OkHttpClient client = SHARED_CLIENT.newBuilder()
            .addInterceptor(new ReportingInterceptor(AppContext.getContext()))
            .build();

    /**
     * The body as a JSONObject; any failure reaches callback.onError.
     */
    public final <T extends JSONObject> void requestJson(HttpRequest request, TypeReference<T> typeRef,
            JsonCallback<T> callback) {
        client.newCall(request.toRequest()).enqueue(new JsonResponseCallback(typeRef.getType(), callback));
    }

    /**
     * The body as an ApiResult envelope; callback.onSuccess gets its data.
     */
    public final <T> void request(HttpRequest request, TypeReference<ApiResult<T>> typeRef,
            ApiCallback callback) {
        client.newCall(request.toRequest()).enqueue(new ApiResponseCallback(typeRef.getType(), callback));
    }
}
