package app.util;

import java.io.File;

public class PathUtils {

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
