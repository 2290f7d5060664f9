/*
 * Holds the layout resource id that LoginActivity passes to setContentView.
 */
package com.privevia.login;

/**
 * 用于链接布局文件
 * activity_login --> R.layout.activity_login
 */
public final class LayoutIds {
    public static final int ACTIVITY_LOGIN = R.layout.activity_login;

}
