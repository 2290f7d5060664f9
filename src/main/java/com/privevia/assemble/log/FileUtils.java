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
     * The last path segment of the url, without its query or fragment.
     */
    public static String getFileName(String url) {
        String path = url;
        int cut = indexOfAny(path, '?', '#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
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

    private static int indexOfAny(String s, char a, char b) {
        int i = s.indexOf(a);
        int j = s.indexOf(b);
        return i < 0 ? j : (j < 0 ? i : Math.min(i, j));
    }
}
