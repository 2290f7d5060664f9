package com.melmerix.callassistant.api.domain;

/**
 * One call-show tab: its name and the url of its pages, a pattern whose %d takes the page
 * number.
 */
public class CallShowTab {
    public String tabName;
    public String tabUrl;
}
