package com.privevia.network.http;

/**
 * The error that Callback2.onError receives.
 */
public class HttpException extends Exception {
}
