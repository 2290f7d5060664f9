/*
 * Receives a request's outcome: the typed result or an HttpException.
 */
package com.privevia.network.http;

public interface HttpCallback<T> {
	/**
	 * 接口调用成功时
	 * 
	 */
	void onSuccess(T result);

	/**
	 * 接口调用失败时
	 * 
	 */
	void onError(HttpException e);
}
