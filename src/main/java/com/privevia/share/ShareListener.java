/*
 * Receives the final outcome of a share started by ShareManager.
 */
package com.privevia.share;

public interface ShareListener {
    void onSuccess();

    void onFailure();
}
