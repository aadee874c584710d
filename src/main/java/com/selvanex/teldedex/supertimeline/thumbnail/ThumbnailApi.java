/*
 * Exposes the thumbnail features as one facade whose methods all forward to the ThumbnailCache
 * singleton, which holds all the state, so instances of this class carry none and static and
 * instance calls share one cache. Callers either read a bitmap synchronously with getThumbnail or
 * request one with loadThumbnails and receive it through ThumbnailCallback.
 */
package com.selvanex.teldedex.supertimeline.thumbnail;

import android.graphics.Bitmap;

import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;

/**
 * 缩略图统一接口类
 * 1. 提供同步获取 bitmap；
 * 2. 对外提供 task 提交函数，通过回调返回 bitmap
 */
public class ThumbnailApi {


    public interface ThumbnailTarget{

        TimeLineBeanData getTimeLineBeanData();

        /**
         * 素材的总时长
         */
        long getTotalTime();

        /**
         * 释放 target
         */
        void release();

    }

    public interface ThumbnailCallback{
        void onThumbnailLoaded(Bitmap bitmap);
    }


    /**
     * 直接同步拿到 bitmap
     */
    public Bitmap getThumbnail(ThumbnailTarget target, long time){
        return ThumbnailCache.getInstance().getFrame(target, time);
    }

    /**
     * 缓存清空 API
     */
    public static void clearAll(){

        ThumbnailCache.getInstance().release();
    }

    /**
     * 添加 clip
     */
    public static void addClip(ThumbnailTask clip){
        ThumbnailCache.getInstance().submitTask(clip);
    }

    public static void setLoader(ThumbnailListener loader){
        ThumbnailCache.getInstance().setLoader(loader);
    }

    /**
     * 取消 target
     */
    public void cancelTarget(ThumbnailTarget target){

        ThumbnailCache.getInstance().addClip(target);
    }

    /**
     * 释放缩略图资源
     */
    public void releaseTarget(ThumbnailTarget target, boolean isTargetVisible){
        ThumbnailCache.getInstance().removeClip(target, isTargetVisible);
    }


    public void loadThumbnails(TimeLineBeanData timeLineBeanData, ThumbnailCallback callback,  long pts){
        // The bitmap arrives later through callback.onThumbnailLoaded rather than as a return
        // value, and pts is passed through unchanged as the requested position.
        ThumbnailCache.getInstance().requestThumbnail(timeLineBeanData, callback, pts);
    }

}
