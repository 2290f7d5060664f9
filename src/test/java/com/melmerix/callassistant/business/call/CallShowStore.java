package com.melmerix.callassistant.business.call;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.entity.CallerShowEntity;

import java.lang.reflect.Field;

/**
 * Test helper: caller shows as the set dialog saves them, and the repository's reset after a test
 * (it keeps the first database it sees; each test has its own application).
 */
public final class CallShowStore {

    private CallShowStore() {
    }

    public static CallerShowEntity show(String phone, String catId, String videoPath, boolean videoRing) {
        CallerShowEntity show = new CallerShowEntity();
        show.phone = phone;
        show.catId = catId;
        show.videoPath = videoPath;
        show.setUseVideoRing(videoRing);
        return show;
    }

    public static void forget() throws Exception {
        CallApplication.getDatabase().close();
        Field instance = CallShowRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
