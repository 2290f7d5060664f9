package com.melmerix.callassistant.business.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.RecordingWallpaperManager;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.WallPaperEntity;
import com.privevia.assemble.ResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWallPaperActivityTest {

    @After
    public void tearDown() throws Exception {
        Repositories.forget();
    }

    /**
     * The profile tab's "my wallpapers": the lock-screen and desktop tabs play what is stored,
     * muted; a confirmed delete clears it, and for the desktop the phone's wallpaper too.
     */
    @Test
    public void storedWallpapersPlayInTheirTabsAndAConfirmedDeleteClearsThem() {
        save("type_screen_paper", "星空");
        save("type_desk_paper", "雨滴");
        MyWallPaperActivity activity = Robolectric.buildActivity(MyWallPaperActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("锁屏壁纸", tabs.getTabAt(0).getText());
        assertEquals("桌面壁纸", tabs.getTabAt(1).getText());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        WallPaperPagerAdapter adapter = (WallPaperPagerAdapter) pager.getAdapter();
        LockWallpaperFragment lock = (LockWallpaperFragment) adapter.getItem(0);
        WallpaperVideoFragment desk = (WallpaperVideoFragment) adapter.getItem(1);
        assertEquals("星空", lock.titleView.getText().toString());
        assertTrue(lock.videoView.isMuted());
        assertEquals("雨滴", desk.titleView.getText().toString());

        lock.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.negativeButton).performClick();
        assertNotNull(WallpaperStorage.getInstance().getScreenWallpaper());
        lock.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.positiveButton).performClick();
        assertNull(WallpaperStorage.getInstance().getScreenWallpaper());
        assertEquals(View.GONE, lock.deleteButton.getVisibility());

        desk.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.positiveButton).performClick();
        assertNull(WallpaperStorage.getInstance().getDeskWallpaper());
        assertTrue(RecordingWallpaperManager.cleared);
        assertEquals(View.GONE, desk.videoView.getVisibility());
    }

    private static void save(String type, String title) {
        WallPaperEntity wallpaper = new WallPaperEntity();
        wallpaper.type = type;
        wallpaper.sort = "2";
        wallpaper.title = title;
        wallpaper.path = "/sdcard/CallerShow/wallpaper/" + title + ".mp4";
        WallpaperStorage.getInstance().saveWallpaper(wallpaper);
    }
}
