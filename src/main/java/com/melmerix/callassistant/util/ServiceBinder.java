/*
 * Carries the helper service instance across binding, so the connection can reach it directly.
 */
package com.melmerix.callassistant.util;

import android.os.Binder;

public final class ServiceBinder extends Binder {
	final AndroidOAdpater.AndroidOHelpService service;
	
	public ServiceBinder(AndroidOAdpater.AndroidOHelpService service) {
        this.service = service;
    }
}
