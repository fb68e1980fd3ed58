package app.fileutil;

import java.io.File;

/** Whether a file written for a save can be copied on: it exists, is a file and holds bytes. */
public final class FileChecker {
    private FileChecker() {
    }

    public static boolean isFileValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
