/*
 * Handles playback errors of the preview screen's background video. It holds the video view and
 * the activity, and reaches the activity's image through getBgImageView.
 */
package com.selvanex.mobile.component.videoring.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.selvanex.mobile.component.videoring.util.Logger;
import com.selvanex.mobile.component.videoring.util.RingVideoView;

public final class VideoErrorListener
  implements MediaPlayer.OnErrorListener
{
  final RingVideoView videoView;
  final QRingPreviewActivity activity;

  public VideoErrorListener(RingVideoView paramRingVideoView, QRingPreviewActivity paramActivity)
  {
    videoView = paramRingVideoView;
    activity = paramActivity;
  }
  
  // Falls back to the background image when the video cannot play
  public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    videoView.setVisibility(View.GONE);
    ImageView localImageView = QRingPreviewActivity.getBgImageView(activity);
    if (localImageView != null) {
      localImageView.setVisibility(View.VISIBLE);
    }
    Logger.d(QRingPreviewActivity.companion.getTAG(), "------>what=" + paramInt1 + ",extra=" + paramInt2);
    // Returning true marks the error as handled, so the player does not go on to call the
    // completion listener, which would restart the failed video.
    return true;
  }
}
