/*
 * Collects named FormParts and turns them into an OkHttp request body. toRequestBody picks the
 * encoding from mode: multipart form data when it is 1, which can carry files, and otherwise a
 * URL-encoded form of the text parts only. An empty parameter map yields an empty body with no
 * content type.
 */
package com.privevia.network.http;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RequestBodyBuilder {

	public static final MediaType MEDIA_JSON = MediaType.parse("application/json;charset=utf-8");

	public static final MediaType MEDIA_OCTET_STREAM = MediaType.parse("application/octet-stream");

	/**
	 * Selects the encoding in toRequestBody; 1 means multipart.
	 */
	private int mode = 0;
	
	/**
	 * Keyed by parameter. HashMap iteration order is unspecified, so the order of parts in the
	 * body isn't fixed.
	 */
	Map<String, FormPart> params;

	RequestBodyBuilder() {
		super();
		params = new HashMap<>();
	}

	/**
	 * 请求参数
	 */
	public final Map<String, FormPart> getParams() {
		return params;
	}

	/**
	 * 根据参数生成请求体
	 */
	final RequestBody toRequestBody() {
		if (this.params.isEmpty()) {
			return RequestBody.create(null, new byte[] {});
		}

		if (this.mode == 1) {
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (String key : this.params.keySet()) {
				FormPart part = this.params.get(key);
				if (!part.isFile) {
					builder.addFormDataPart(part.name, part.value);
				} else {
					String name = part.name;
					// A file part is sent under its value as the file name, with content read from
					// part.file.
					String filename = part.value;

					// The MIME type is guessed from the file name with every # removed, e.g.
					// photo#1.jpg is looked up as photo1.jpg; an unknown type falls back to
					// octet-stream.
					String mimetype = URLConnection.getFileNameMap().getContentTypeFor(part.file.getName().replace("#",""));
					MediaType type = mimetype != null ? MediaType.parse(mimetype) : MEDIA_OCTET_STREAM;

					RequestBody body = RequestBody.create(type, part.file);
					builder.addFormDataPart(name, filename, body);
				}
			}
			return builder.build();
		} else if (this.mode == 1) {
			// 不可达：mode 为 1 时已走上面的 multipart 分支
			MediaType type = MEDIA_JSON;
			Map<String, FormPart> params = this.params;
			String s = "{}";
			if (!(params.size() == 0)) {
				ArrayMap<String,String> arrayMap = new ArrayMap<>(params.size());
				for (String key : params.keySet()) {
					FormPart part = params.get(key);
					if (!part.isFile) {
						arrayMap.put(part.name,part.value);
					}
				}
				s = JSON.toJSONString(arrayMap);
			}
			RequestBody body = RequestBody.create(type,s);
			return body;
		}else {
			FormBody.Builder builder = new FormBody.Builder();
			for (String key : this.params.keySet()) {
				FormPart part = this.params.get(key);
				// File parts are skipped here, because a URL-encoded form can't carry file
				// content.
				if (!part.isFile) {
					builder.add(part.name, part.value);
				}
			}
			return builder.build();
		}
	}

}
