package com.movisvideo.videomaker.videoeffect.pro;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The host's part, as a device's media reader does it: a sound or video file that it is not told
 * about yet (one the app downloaded or wrote) is read from the file when it is first opened (see
 * AppStart.DeviceMedia). Registered for the start; the rest is Robolectric's shadow.
 */
@Implements(MediaMetadataRetriever.class)
public class DeviceMediaReader extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        if (super.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) == null && AppStart.DeviceMedia.read(path)) {
            super.setDataSource(path);
        }
    }
}
