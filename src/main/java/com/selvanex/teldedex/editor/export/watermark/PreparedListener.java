/*
 * Prepared listener for the preview video that passes the activity, play image and player to
 * WatermarkVideoActivity.onVideoPrepared, which hides the image and sizes the VideoView from the
 * video's dimensions.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.media.MediaPlayer;
import android.widget.ImageView;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    private final WatermarkVideoActivity activity;
    private final ImageView coverView;

    public PreparedListener(WatermarkVideoActivity activity, ImageView coverView) {
        this.activity = activity;
        this.coverView = coverView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        WatermarkVideoActivity.onVideoPrepared(activity, coverView, mp);
    }
}
