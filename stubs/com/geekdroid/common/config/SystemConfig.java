// Stand-in for the outside library com.geekdroid.common (not served by any registry): the app's
// debug flag and the name of its folder for files such as crash logs.
package com.geekdroid.common.config;

public class SystemConfig {
    private static boolean debug;
    private static String systemRootDir;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setSystemRootDir(String rootDir) {
        systemRootDir = rootDir;
    }

    public static String getSystemRootDir() {
        return systemRootDir;
    }
}
