/*
 * Stand-in for the maker's wrapper around the TT (Pangle) ad SDK, which can't be had; the tree
 * never names the SDK itself. It shows no ad: a splash reports, on the main thread, that it
 * finished; a reward video never comes, so it never closes and its callback is never called; a
 * draw ad leaves its container empty. It decides no gate: what opens is the callers' affair.
 * A draw ad is chained as withCodeId, withContainer and loadDrawFeedAd (the with* setters return
 * this class, as GdtAdLoader.withPosition does).
 */
package com.privevia.shell.advertisement.tt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.privevia.shell.advertisement.core.AdCallback;
import com.privevia.shell.advertisement.core.AdLoader;

public final class TTAdLoader implements AdLoader {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public TTAdLoader(Activity activity) {
    }

    @Override
    public AdLoader setPosition(String position) {
        return this;
    }

    @Override
    public AdLoader setContainer(ViewGroup container) {
        return this;
    }

    @Override
    public void loadSplash(AdCallback callback) {
        mainThread.post(callback::onFinished);
    }

    public TTAdLoader withCodeId(String codeId) {
        return this;
    }

    public TTAdLoader withContainer(ViewGroup container) {
        return this;
    }

    public void loadDrawFeedAd() {
    }

    public void loadRewardVideoAd(RewardVideoParams params, AdCloseCallback callback) {
    }
}
