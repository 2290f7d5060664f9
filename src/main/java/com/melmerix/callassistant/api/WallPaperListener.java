/*
 * Callback pair: onSuccess receives the parsed list, onError carries no details.
 */
package com.melmerix.callassistant.api;

import java.util.List;

public interface WallPaperListener<T> {
    public void onSuccess(List<T> list);

    public void onError();
}
