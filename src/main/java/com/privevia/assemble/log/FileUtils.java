package com.privevia.assemble.log;

import java.io.File;
import java.io.IOException;

/**
 * Local copies of downloaded files: each is named after the file name of its URL and kept in
 * the caller's directory, so a later lookup finds it there.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The last path segment of the url.
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static boolean fileExists(String dir, String fileName) {
        return new File(dir, fileName).isFile();
    }

    /**
     * True when the path, such as a url that is already a local path, names an existing file.
     */
    public static boolean pathExists(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * The file in dir, created empty together with the directory when it doesn't exist.
     */
    public static File createFile(String dir, String fileName) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
        return file;
    }
}
