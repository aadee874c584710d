/*
 * Keeps an in-memory list of FontRecord entries built from the entries of one directory.
 * loadFontFiles scans the directory on an RxJava io thread and publishes the finished list to the
 * shared field. It then reports the outcome to a FontLoadListener on the Android main thread. The
 * lookup methods read whatever list is current when they are called, so they answer from an empty
 * list until a load completes.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader;

import com.selvanex.teldedex.editorx.board.effect.path.TemplatePaths;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.FontRecord;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontFileLoader {

    private String rootPath;

    /**
     * Replaced by the io thread and read from other threads, so volatile makes the new list
     * reference visible; the list itself is a plain ArrayList.
     */
    private volatile List<FontRecord> fontItems = new ArrayList<>();

    public FontFileLoader() {
        rootPath = TemplatePaths.fontDir;
    }

    public FontFileLoader(String rootPath) {
        String baseDir = TemplatePaths.baseDir;
        this.rootPath = rootPath;
    }

    public void loadFontFiles(final FontLoadListener listener) {
        final List<FontRecord> fonts = new ArrayList<>();
        Single.just(Boolean.TRUE).subscribeOn(Schedulers.io())
                .map(new Function() {
                    public Boolean scanFontDir(Boolean ignored) throws Exception {
                        File rootDir = new File(rootPath);
                        // A missing directory leaves the list empty, which still replaces
                        // fontItems and counts as success. If listFiles returns null, the loop
                        // throws, fontItems keeps its old list and the listener gets false.
                        if (rootDir.exists()) {
                            for (File file : rootDir.listFiles()) {
                                FontRecord item = new FontRecord();
                                // The selected flag records whether the entry is a regular file;
                                // hasFontFile relies on it to skip directories.
                                item.setSelected(file.isFile());
                                item.setName(file.getName());
                                item.setPath(rootDir.getPath());
                                fonts.add(item);
                            }
                        }
                        fontItems = fonts;
                        return Boolean.TRUE;
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return scanFontDir((Boolean) o);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver() {
                    public void onLoaded(Boolean result) {
                        if (listener != null) {
                            listener.onLoadFinished(true);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onLoaded((Boolean) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onLoadFinished(false);
                        }
                    }
                });
    }

    /**
     * Adds to the current list only; the next loadFontFiles replaces that list, so items added
     * here are dropped. Null is ignored.
     */
    public void addFontItem(FontRecord fontRecord) {
        if (fontRecord != null) {
            fontItems.add(fontRecord);
        }
    }

    /**
     * Substring match on names: with an entry "a_bold.ttf", codeName "bold" gives true. Any
     * exception, such as from a null codeName, is swallowed and yields false.
     */
    public boolean hasFontContaining(String codeName) {
        try {
            List<FontRecord> fontItems = FontFileLoader.this.fontItems;
            for (FontRecord item : fontItems) {
                if (item.getName().contains(codeName)) {
                    return true;
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public String resolvePath(String codeName) {
        return rootPath + codeName;
    }

    /**
     * Exact name match limited to regular files, so a directory with the same name gives false.
     */
    public boolean hasFontFile(String sourcePath) {
        boolean isMatch = false;
        try {
            List<FontRecord> fontItems = FontFileLoader.this.fontItems;
            for (FontRecord item : fontItems) {
                if (item.isSelected() && item.getName().equals(sourcePath)) {
                    isMatch = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMatch;
    }

    public interface FontLoadListener {
        void onLoadFinished(boolean success);
    }

}
