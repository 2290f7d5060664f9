/*
 * Lazy singleton factory; its static createView returns a fresh ZTEPermissionView per call,
 * passing the type straight through.
 */
package com.taltazo.permission.views.zte;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class ZTEPermissionFactory {
    private static volatile ZTEPermissionFactory instance;

    private ZTEPermissionFactory(){}

    public static ZTEPermissionFactory getInstance() {
        if (instance == null) {
            synchronized (ZTEPermissionFactory.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null)
                    instance = new ZTEPermissionFactory();
            }
        }
        return instance;
    }

    public static IPermissionWrapperView createView(int type) {
            return new ZTEPermissionView(type);
    }
}
