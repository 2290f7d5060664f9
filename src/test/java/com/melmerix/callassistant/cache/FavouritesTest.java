package com.melmerix.callassistant.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.api.domain.WallPagerDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static CallShowDO show(String video, String title) {
        CallShowDO show = new CallShowDO();
        show.url_video = video;
        show.title = title;
        return show;
    }

    private static WallPagerDO paper(String img, String video) {
        WallPagerDO paper = new WallPagerDO();
        paper.img = img;
        paper.view_video = video;
        return paper;
    }

    @Test
    public void callShowsAreAddedOnceNewestFirstKeptAndRemoved() {
        FavCallObject.addItem(show("http://content.example/v/1.mp4", "One"));
        FavCallObject.addItem(show("http://content.example/v/2.mp4", "Two"));
        FavCallObject.addItem(show("http://content.example/v/1.mp4", "One again"));

        // read back from the cache: a new object
        FavCallObject kept = FavCallObject.getFavCallObject();
        assertEquals(2, kept.getList().size());
        assertEquals("Two", kept.getList().get(0).title);
        assertTrue(kept.isFavorite(show("http://content.example/v/1.mp4", null)));

        FavCallObject.removeItem(show("http://content.example/v/1.mp4", null));
        assertFalse(FavCallObject.getFavCallObject().isFavorite(show("http://content.example/v/1.mp4", null)));
        assertTrue(FavCallObject.getFavCallObject().isFavorite(show("http://content.example/v/2.mp4", null)));
    }

    @Test
    public void wallpapersMatchOnImageAndVideoTogether() {
        FavWallObject.addItem(paper("http://content.example/w/1.jpg", "http://content.example/w/1.mp4"));

        FavWallObject kept = FavWallObject.getFavWallObject();
        assertTrue(kept.isFavorite(paper("http://content.example/w/1.jpg", "http://content.example/w/1.mp4")));
        assertFalse(kept.isFavorite(paper("http://content.example/w/1.jpg", "http://content.example/w/2.mp4")));

        FavWallObject.removeItem(paper("http://content.example/w/1.jpg", "http://content.example/w/1.mp4"));
        assertTrue(FavWallObject.getFavWallObject().getList().isEmpty());
    }
}
