package com.selvanex.teldedex.explorer;

/**
 * File name extensions the file explorer lists for each kind of file.
 */
public class FileTypes {

    private FileTypes() {
    }

    public static String[] musicExtensions() {
        return new String[]{"mp3", "aac", "m4a", "wav", "ogg", "flac", "amr", "wma", "3gpp"};
    }

    public static String[] videoExtensions() {
        return new String[]{"mp4", "3gp", "mov", "mkv", "avi", "webm", "m4v", "ts"};
    }

    public static String[] imageExtensions() {
        return new String[]{"jpg", "jpeg", "png", "webp", "bmp", "gif", "heic"};
    }
}
