package com.privevia.shell.advertisement.api.domain;

/**
 * One entry of the CMS config api: a key, the channel it is for and its value.
 */
public class AdControlDO {
    public String config_key;
    public String config_value;
    public String config_channel;
}
