package com.privevia.network.http;

/**
 * The error that HttpCallback.onError receives.
 */
public class HttpException extends Exception {
}
