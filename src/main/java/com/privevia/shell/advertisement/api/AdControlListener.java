/*
 * Single-method callback the ad-control response handler calls after it clears the stored switch.
 */
package com.privevia.shell.advertisement.api;

public interface AdControlListener
{
    void onFinished();
}
