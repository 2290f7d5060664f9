/*
 * Ad provider contract: chain setPosition and setContainer, then call loadSplash to show the ad in
 * that container.
 */
package com.privevia.shell.advertisement.core;

import android.view.ViewGroup;

public interface AdLoader {
    AdLoader setPosition(String position);
    AdLoader setContainer(ViewGroup container);
    void loadSplash(AdCallback callback);
}
