package com.melmerix.callassistant.base;

import android.os.Environment;

/**
 * Where downloaded caller-show videos and wallpapers are kept, as directories for FileUtils. The
 * screens that download a file and those that look it up name the same directory here.
 */
public final class AppPaths {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CallerShow";

    public static final String videoDir = ROOT + "/video";

    public static final String WALLPAPER_DIR = ROOT + "/wallpaper";
}
