/*
 * Tells the caller that a GDT interstitial flow has ended: switch off, permissions missing, no ad,
 * or ad closed.
 */
package com.privevia.shell.advertisement.gdt;

public interface InterstitialCallback
{
    void onFinished();
}
