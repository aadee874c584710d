/*
 * Keeps two small counters in a JSON file at TemplatePaths.subtitleSttFile, read and written with
 * Gson. Every getter reloads the file through loadConfig. Each increment loads the whole config,
 * raises one counter and rewrites the file, so the other counter is carried over. Both counters
 * stop at 1, and read or write failures are printed and swallowed rather than thrown.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.editorx.board.effect.path.TemplatePaths;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SpeechConfigStore {

    /**
     * Captured once when the class loads.
     */
    private static String path =  TemplatePaths.subtitleSttFile;

    public static int getPromptCount(){
        return loadConfig().getPromptCount();
    }

    public static int getGuideCount(){
        return loadConfig().getGuideCount();
    }

    public static void incrementGuideCount(){

        // The folder is created before the cap check, so it exists even when nothing is written.
        File folder = new File(TemplatePaths.subtitleRootDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        SpeechConfig config = loadConfig();
        // Caps the counter at 1: once it is 1 or more the method returns without touching the
        // file, so 0 becomes 1 and later calls do nothing.
        if (config.getGuideCount() >= 1) {
            return;
        } else {
            config.setGuideCount(config.getGuideCount() + 1);
        }

        try{
            String data = new Gson().toJson(config);
            // FileOutputStream truncates the existing file, so the new JSON replaces the old
            // content entirely.
            File file = new File(path);
            try (FileOutputStream outputStream = new FileOutputStream(file);
                 BufferedOutputStream bufferedWriter = new BufferedOutputStream(outputStream)) {
                byte[] datas = data.getBytes();
                bufferedWriter.write(datas, 0, datas.length);
                bufferedWriter.flush();
                bufferedWriter.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

   public static void incrementPromptCount(){

        File folder = new File(TemplatePaths.subtitleRootDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        SpeechConfig config = loadConfig();
        // Same cap of 1 as incrementGuideCount, applied to the prompt counter.
        if (config.getPromptCount() >= 1) {
            return;
        } else {
            config.setPromptCount(config.getPromptCount() + 1);
        }

        try{
            String data = new Gson().toJson(config);
            File file = new File(path);
            try (FileOutputStream outputStream = new FileOutputStream(file);
                 BufferedOutputStream bufferedWriter = new BufferedOutputStream(outputStream)) {
                byte[] datas = data.getBytes();
                bufferedWriter.write(datas, 0, datas.length);
                bufferedWriter.flush();
                bufferedWriter.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static SpeechConfig loadConfig(){
        try{
            File file = new File(path);
            // A missing file, an empty file or any exception all yield a fresh default
            // SpeechConfig.
            if (!file.exists()) {
                return new SpeechConfig();
            }

            FileInputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedReader = new BufferedInputStream(inputStream);
            byte[] data = new byte[10 * 1024];
            String fileData = "";
            int len = 0;
            // Reads in 10 KB chunks and appends each decoded chunk until read returns -1.
            while ((len = bufferedReader.read(data)) != -1) {
                String str = new String(data, 0, len);
                fileData += str;
            }
            System.out.println(fileData);
            bufferedReader.close();
            if (TextUtils.isEmpty(fileData)) {
                return new SpeechConfig();
            }
            return new Gson().fromJson(fileData, SpeechConfig.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        return new SpeechConfig();
    }


}
