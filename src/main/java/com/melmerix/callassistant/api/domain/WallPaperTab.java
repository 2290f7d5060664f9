package com.melmerix.callassistant.api.domain;

/**
 * One wallpaper tab: its name and the url of its pages, a pattern whose %d takes the page
 * number.
 */
public class WallPaperTab {
    public String tabName;
    public String tabUrl;
}
