package com.melmerix.callassistant.database;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;

import java.lang.reflect.Field;

/**
 * Test helper: the repositories keep the first database they see, while each test has its own
 * application; a test that used them forgets them after it (an @After).
 */
public final class Repositories {

    private Repositories() {
    }

    public static void forget() throws Exception {
        CallApplication.getDatabase().close();
        for (Class<?> type : new Class<?>[]{CallShowRepository.class, WallpaperStorage.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
