/*
 * Starts the preview screen's background video once the player is ready. It plays muted with
 * scaling mode 1 and holds no state, so one shared instance serves every player.
 */
package com.selvanex.mobile.component.videoring.ui;

import android.media.MediaPlayer;

import com.selvanex.mobile.component.videoring.util.Logger;

final class PreparedListener
  implements MediaPlayer.OnPreparedListener
{
  public static final PreparedListener instance = new PreparedListener();

  public PreparedListener() {}

  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    Logger.d(QRingPreviewActivity.companion.getTAG(), "----->mBGVideoView prepare");
    // Zero on both channels mutes the video, so it plays silently behind the page.
    paramMediaPlayer.setVolume(0.0F, 0.0F);
    paramMediaPlayer.setVideoScalingMode(1);
    // Playback can only begin after preparation, which is why the start comes here and not when
    // the URI is set.
    paramMediaPlayer.start();
  }
}
