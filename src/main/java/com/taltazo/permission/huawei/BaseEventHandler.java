package com.taltazo.permission.huawei;

/**
 * What HuaweiPermissionHandler.getEventHandler hands back: a handler of Huawei's
 * settings pages for the accessibility flow. No Huawei guide has one yet; they all give null.
 */
public abstract class BaseEventHandler {
}
