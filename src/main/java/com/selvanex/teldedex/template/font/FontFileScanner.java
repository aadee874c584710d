package com.selvanex.teldedex.template.font;

import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Finds the font files (.ttf, .otf, .ttc) the user put in a folder and lists them as font items. */
public final class FontFileScanner {
    private static final String[] FONT_EXTENSIONS = {".ttf", ".otf", ".ttc"};

    private FontFileScanner() {
    }

    /** Absolute paths of the font files directly in dirPath, by name; empty when the folder is missing. */
    public static ArrayList<String> listFontFiles(String dirPath) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && isFontFile(file.getName())) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * One item per font file, with its path and its name: the file name, without its extension
     * unless keepExtension.
     */
    public static ArrayList<StoryBoardItemInfo> toStoryBoardItems(List<String> fontPaths, boolean keepExtension) {
        ArrayList<StoryBoardItemInfo> items = new ArrayList<>();
        if (fontPaths == null) {
            return items;
        }
        for (String path : fontPaths) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            StoryBoardItemInfo item = new StoryBoardItemInfo();
            item.mFontPath = path;
            item.mFontName = keepExtension || dot <= 0 ? name : name.substring(0, dot);
            items.add(item);
        }
        return items;
    }

    private static boolean isFontFile(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String ext : FONT_EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
