package com.melmerix.callassistant.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.database.entity.WallPaperEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {

    @After
    public void tearDown() throws Exception {
        Repositories.forget();
    }

    private static CallerShowEntity show(String phone, String name, String contactId, String videoPath) {
        CallerShowEntity show = new CallerShowEntity();
        show.phone = phone;
        show.name = name;
        show.contactId = contactId;
        show.videoPath = videoPath;
        return show;
    }

    @Test
    public void callerShowsAreSavedFoundByPhoneAndContactAndDeleted() {
        CallShowRepository repository = CallShowRepository.getInstance();
        repository.saveCallShow(show("13812345678", "Alice", "7", "/videos/a.mp4"));
        repository.saveCallShow(show("13812345678", "Alice", "7", "/videos/b.mp4"));
        repository.saveDefaultCallShow(show(null, null, null, "/videos/all.mp4"));

        assertEquals(2, repository.getAllCallShows().size());
        assertEquals("/videos/b.mp4", repository.getCallShow("13812345678").videoPath);
        assertEquals("/videos/all.mp4", repository.getDefaultCallShow().videoPath);
        assertEquals("/videos/all.mp4", repository.getCallShowOrDefault("13900000000").videoPath);

        repository.deleteCallShows(repository.getCallShow("13812345678"));
        assertNull(repository.getCallShow("13812345678"));
        assertEquals(1, repository.getAllCallShows().size());
    }

    @Test
    public void wallpapersAndHeadWidgetsAreSavedAndCleared() {
        WallpaperStorage storage = WallpaperStorage.getInstance();
        WallPaperEntity paper = new WallPaperEntity();
        paper.type = "type_screen_paper";
        paper.path = "/wallpapers/a.mp4";
        storage.saveWallpaper(paper);
        WallPaperEntity next = new WallPaperEntity();
        next.type = "type_screen_paper";
        next.path = "/wallpapers/b.jpg";
        storage.saveWallpaper(next);
        assertEquals("/wallpapers/b.jpg", storage.getScreenWallpaper().path);
        assertNull(storage.getDeskWallpaper());
        storage.clearScreenWallpaper();
        assertNull(storage.getScreenWallpaper());

        CallShowRepository repository = CallShowRepository.getInstance();
        CallerShowHeadEntity head = new CallerShowHeadEntity();
        head.phone = "13812345678";
        head.headWidget = 3;
        repository.updateContact(head);
        assertEquals(3, repository.getContactOrDefault("13812345678").headWidget);
        repository.deleteContact(repository.getContact("13812345678"));
        assertNull(repository.getContact("13812345678"));
    }

    @Test
    public void versionOneDatabaseOpenedByTheAppIsMigratedAndKeepsItsRows() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("caller_show.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase versionOne = SQLiteDatabase.openOrCreateDatabase(file, null);
        versionOne.execSQL("CREATE TABLE `callershow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `name` TEXT, `contactId` TEXT, `catId` TEXT, `title` TEXT, `videoPath` TEXT, `useVideoRing` INTEGER NOT NULL)");
        versionOne.execSQL("CREATE TABLE `wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sort` TEXT, `path` TEXT, `title` TEXT)");
        versionOne.execSQL("INSERT INTO `callershow` (`phone`, `videoPath`, `useVideoRing`) VALUES (?, ?, ?)",
                new Object[]{"13812345678", "/videos/a.mp4", 1});
        versionOne.setVersion(1);
        versionOne.close();

        AppDataBase database = CallApplication.getDatabase();
        assertEquals("/videos/a.mp4", database.getCallerShowDao().findByPhone("13812345678").videoPath);
        CallerShowHeadEntity head = new CallerShowHeadEntity();
        head.phone = "13812345678";
        database.getCallerShowHeadDao().insert(head);
        assertEquals("13812345678", database.getCallerShowHeadDao().findByPhone("13812345678").phone);
    }
}
