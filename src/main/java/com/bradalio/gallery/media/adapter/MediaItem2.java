package com.bradalio.gallery.media.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a media grid: a header (type 1) with a title such as the day, a media item (type 2)
 * with its data, or the footer (type 3).
 */
public class MediaItem2<T> implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_MEDIA = 2;
    public static final int TYPE_FOOTER = 3;

    private final int itemType;
    private final T data;
    private final String title;

    public MediaItem2(int itemType, T data, String title) {
        this.itemType = itemType;
        this.data = data;
        this.title = title;
    }

    public static <T> MediaItem2<T> header(String title) {
        return new MediaItem2<>(TYPE_HEADER, null, title);
    }

    public static <T> MediaItem2<T> media(T data) {
        return new MediaItem2<>(TYPE_MEDIA, data, null);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }
}
