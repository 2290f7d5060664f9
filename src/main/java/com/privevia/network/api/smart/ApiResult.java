package com.privevia.network.api.smart;

/**
 * The envelope of an api answer: {"code": 1, "msg": "...", "data": ...}. Any code but SUCCESS
 * is the server's error (-1: wrong password).
 */
public class ApiResult<T> {

    public static final int SUCCESS = 1;

    /**
     * The code of a call that failed before an answer, or whose body didn't parse.
     */
    public static final int NETWORK_ERROR = -100;

    public int code;
    public String msg;
    public T data;
}
