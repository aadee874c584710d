/*
 * Two file helpers: a depth-first delete that empties a directory before removing it, and a writer
 * that replaces a file's content with a string encoded in a named charset.
 */
package com.selvanex.rescue.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 文件夹删除
     */
    public static void deleteRecursively(File f){
        // Only an existing directory with a readable listing is handled; null or a plain file is
        // left untouched. The results of delete are not checked, so the caller gets no signal of
        // what was removed.
        if(f!=null && f.exists() && f.isDirectory() &&
                f.listFiles()!=null){

            for(File fc:f.listFiles()){
                if(fc.isFile()){
                    fc.delete();
                }else if(fc.isDirectory()){
                    deleteRecursively(fc);
                }
            }

            f.delete();
        }
    }

    /**
     * 文件写入
     */
    public static boolean writeStringToFile(String content,File out,String charsetName){
        if(out==null || content==null){
            return false;
        }

        FileOutputStream fos=null;
        try {
            // An existing file is truncated; an unknown charset name throws
            // UnsupportedEncodingException, an IOException, so it also returns false.
            fos = new FileOutputStream(out);
            fos.write(content.getBytes(charsetName));
            return true;
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }finally {
            if(fos!=null){
                try {
                    fos.close();
                }catch (IOException e){
                    // 忽略
                }
            }
        }
    }
}
