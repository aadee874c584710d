/*
 * Holds one lookup table per enum, indexed by a constant's ordinal and giving the case number the
 * board controller's switch statements use for that constant. A static initializer fills the
 * tables once, when the class loads. Each slot not listed below keeps its default of 0.
 */
package com.selvanex.teldedex.editorx.controller;

import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.view.TimelineView;

/**
 * Lookup tables mapping enum ordinals to switch case indices.
 */
 class BoardControllerSwitchMaps {
    /**
     * Sized to EditMode.values(), so every ordinal is a valid index; Music, Music_Record, Clip and
     * Sticker get 1 to 4, and any other mode reads 0.
     */
    static final  int[] editModeOrdinals = new int[TimelineView.EditMode.values().length];
    /**
     * ClipType slots: MUSIC 1, THEME_MUSIC 2, RECORD 3, EFFECT 4; any other type reads 0.
     */
    static final  int[] clipTypeOrdinals = new int[MusicTimelineItem.ClipType.values().length];
    /**
     * ItemType slots: Pic_pip 1 up to Mosaic 9, in the order assigned below; the rest read 0.
     */
    static final  int[] itemTypeOrdinals = new int[TimelineItem.ItemType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and the others are still filled. Whatever ordinal Clip
        // has, for instance, that slot ends up holding 3.
        try {
            editModeOrdinals[TimelineView.EditMode.Music.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            editModeOrdinals[TimelineView.EditMode.Music_Record.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            editModeOrdinals[TimelineView.EditMode.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            editModeOrdinals[TimelineView.EditMode.Sticker.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[MusicTimelineItem.ClipType.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[MusicTimelineItem.ClipType.THEME_MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[MusicTimelineItem.ClipType.RECORD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            clipTypeOrdinals[MusicTimelineItem.ClipType.EFFECT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Pic_pip.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Video_pip.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Gif_pip.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Giltch.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Subtitle.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Sticker.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Gif.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.SpecialSticker.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            itemTypeOrdinals[TimelineItem.ItemType.Mosaic.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
