package com.melmerix.callassistant.business.more;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.privevia.shell.advertisement.tt.AdCloseCallback;

import org.robolectric.Robolectric;

import java.util.function.Function;

/**
 * Test helper: the More tab in a host activity, whose feature a test opens behind the reward gate
 * by calling the callback that the feature's reward video calls when it closes. Each method
 * returns the intent that the callback started.
 */
public final class MoreTab {

    public static Intent headWidgetRewardVideoClosed() {
        return rewardVideoClosed(HeadWidgetRewardCallback::new);
    }

    public static Intent transparentThemeRewardVideoClosed() {
        return rewardVideoClosed(TransparentThemeRewardCallback::new);
    }

    public static Intent localVideoRewardVideoClosed() {
        return rewardVideoClosed(LocalVideoRewardCallback::new);
    }

    public static Intent wallPaperRewardVideoClosed() {
        return rewardVideoClosed(WallPaperRewardCallback::new);
    }

    private static Intent rewardVideoClosed(Function<MoreFragment, AdCloseCallback> callback) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoreFragment more = new MoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        callback.apply(more).onClose();
        return shadowOf(host).getNextStartedActivity();
    }
}
