package com.selvanex.teldedex.explorer.music.event;

import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

/**
 * A stored track changed: 1 = added (downloaded), 2 = removed.
 */
public class MusicUpdateEvent {

    private final int type;
    private final DBTemplateAudioInfo audioInfo;

    public MusicUpdateEvent(int type, DBTemplateAudioInfo audioInfo) {
        this.type = type;
        this.audioInfo = audioInfo;
    }

    public int getType() {
        return type;
    }

    public DBTemplateAudioInfo getAudioInfo() {
        return audioInfo;
    }
}
