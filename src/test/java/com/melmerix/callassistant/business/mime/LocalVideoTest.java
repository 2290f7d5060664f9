package com.melmerix.callassistant.business.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.call.SetCallerShowDialogActivity;
import com.melmerix.callassistant.business.more.MoreTab;
import com.melmerix.callassistant.business.wallpaper.SetWallPaperDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The More tab's local videos: the phone's videos in a grid; a tap opens them one a page, where
     * the page shown is set as caller show (category "-3") or as wallpaper.
     */
    @Test
    public void thePhonesVideosAreListedAndTheOneShownIsSetAsCallerShowOrWallpaper() {
        MatrixCursor videos = new MatrixCursor(new String[]{
                "_id", "title", "album", "artist", "_display_name", "mime_type", "_data", "duration", "_size"});
        videos.addRow(new Object[]{1, "海边", null, null, "a.mp4", "video/mp4", "/sdcard/DCIM/a.mp4", 1000, 100});
        videos.addRow(new Object[]{2, "山顶", null, null, "b.mp4", "video/mp4", "/sdcard/DCIM/b.mp4", 1000, 100});
        MediaStoreVideos.videos = videos;
        Robolectric.setupContentProvider(MediaStoreVideos.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MineLocalVideoActivity grid = Robolectric.buildActivity(MineLocalVideoActivity.class,
                MoreTab.localVideoRewardVideoClosed()).setup().get();
        RecyclerView list = grid.findViewById(R.id.layout_recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        LocalVideoDetailActivity detail = Robolectric.buildActivity(LocalVideoDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        View page = pageTitled(pager, "山顶");

        page.findViewById(R.id.btn_set_callershow).performClick();
        Intent callerShow = shadowOf(detail).getNextStartedActivity();
        assertEquals(SetCallerShowDialogActivity.class.getName(), callerShow.getComponent().getClassName());
        CallShowDO show = callerShow.getParcelableExtra("extra_callshowdo");
        assertEquals("/sdcard/DCIM/b.mp4", show.url_video);
        assertEquals("-3", show.category_id);
        assertEquals("山顶", show.title);

        page.findViewById(R.id.btn_set_wallpaper).performClick();
        Intent wallpaper = shadowOf(detail).getNextStartedActivity();
        assertEquals(SetWallPaperDialogActivity.class.getName(), wallpaper.getComponent().getClassName());
        WallPagerDO paper = wallpaper.getParcelableExtra("extra_wallpaperdo");
        assertEquals("/sdcard/DCIM/b.mp4", paper.view_video);
        assertEquals("山顶", paper.tag);
    }

    /** The phone's media store, as far as videos go. */
    public static class MediaStoreVideos extends ContentProvider {
        static Cursor videos;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri) ? videos : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static View pageTitled(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString())) return page;
        }
        throw new AssertionError("no page " + title);
    }
}
