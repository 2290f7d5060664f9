package com.privevia.network.http;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * One api call: method, url and parameters. A GET sends the parameters as the query string, a
 * POST as a url-encoded form body.
 */
public final class HttpRequest {
    private final String method;
    private final String url;
    private final RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();

    private HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    public final void addParam(String name, String value) {
        bodyBuilder.params.put(name, new FormPart(name, value));
    }

    public final Map<String, FormPart> getParams() {
        return bodyBuilder.getParams();
    }

    /**
     * The OkHttp request that SmartApiClient sends.
     */
    public final Request toRequest() {
        if ("POST".equals(method)) {
            return new Request.Builder().url(url).post(bodyBuilder.toRequestBody()).build();
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (FormPart part : bodyBuilder.params.values()) {
            urlBuilder.addQueryParameter(part.name, part.value);
        }
        return new Request.Builder().url(urlBuilder.build()).build();
    }
}
