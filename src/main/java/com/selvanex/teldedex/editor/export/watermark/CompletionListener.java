/*
 * Completion listener for the preview video that hands the play image to
 * WatermarkVideoActivity.onVideoCompletion, which makes it visible again when playback ends.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.media.MediaPlayer;
import android.widget.ImageView;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    private final ImageView coverView;

    public CompletionListener(ImageView coverView) {
        this.coverView = coverView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        WatermarkVideoActivity.onVideoCompletion(coverView, mp);
    }
}
