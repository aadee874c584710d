/*
 * Saves one Java-serialized object per file path, reads it back, and deletes such files. A write
 * first goes to a sibling ".tmp" file, which is renamed over the target only after the object was
 * flushed. A read gives null when the file is missing or reading throws an I/O or class-lookup
 * error. Every caught error is printed and swallowed, so a write reports nothing to its caller.
 */
package com.selvanex.teldedex.module.iap.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * desc   :
 * 使用 ObjectStream 来持久化缓存时得注意序列化的版本号，
 * 可以在 bean 中定义 private static final long serialVersionUID = 1L;
 * 固定版本号，否则每次修改bean后，版本号会被修改，导致反序列化失败
 */

public class ObjectFileUtils {
    /**
     * 将Object对象保存到文件中
     */
    public static void writeObjectToFile(Object object, String fileName) {
        // A null object returns at once and leaves any existing file untouched.
        if (object == null) {
            return;
        }
        FileOutputStream out = null;
        ObjectOutputStream objOut = null;
        File file = new File(fileName);
        File parentFile = file.getParentFile();
        // fileName must have a directory part, because getParentFile() returns null for a bare
        // name.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // The object is written to a temporary file first and only replaces the old file when
        // writing succeeded, so a failed write keeps the old content.
        File tmpFile = new File(fileName + ".tmp");
        boolean written = false;
        try {
            out = new FileOutputStream(tmpFile);
            objOut = new ObjectOutputStream(out);
            objOut.writeObject(object);
            objOut.flush();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
            close(objOut);
        }
        // If the write failed or the rename fails, the temp file is removed and the target keeps
        // whatever it held before.
        if (!written || !tmpFile.renameTo(file)) {
            tmpFile.delete();
        }
    }

    /**
     * 从文件中读取对象
     */
    public static Object readObjectFromFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        ObjectInputStream objIn = null;
        Object object = null;
        try {
            in = new FileInputStream(file);
            objIn = new ObjectInputStream(in);
            // 返回从ObjectInputStream读取的Object
            object = objIn.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            close(in);
            // Both streams are closed in any case, and each close failure is printed rather than
            // thrown.
            close(objIn);
        }
        return object;
    }

    /**
     * 关闭流
     */
    private static void close(Closeable stream) {
        if (stream == null) {
            return;
        }

        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        try {
            // Gives true only when the file existed and was deleted, so a missing file gives
            // false.
            if (file.exists() && file.delete()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
