/*
 * Lazy singleton factory; its static createView builds a new VivoPermissionView on each call.
 */
package com.taltazo.permission.views.vivo.no;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class VivoPermissionFactory {
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * locking below assigns it.
     */
    private static volatile  VivoPermissionFactory instance;

    private VivoPermissionFactory(){}

    public static VivoPermissionFactory getInstance() {
        if (instance == null) {
            synchronized (VivoPermissionFactory.class) {
                if (instance == null)
                    instance = new VivoPermissionFactory();
            }
        }
        return instance;
    }

    public static IPermissionWrapperView createView(int type) {
            return new VivoPermissionView(type);
    }
}
