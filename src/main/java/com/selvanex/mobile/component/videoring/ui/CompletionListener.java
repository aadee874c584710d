/*
 * Keeps the preview screen's background video playing in a loop. It holds no state, so the single
 * shared instance can be registered on any player.
 */
package com.selvanex.mobile.component.videoring.ui;

import android.media.MediaPlayer;

import com.selvanex.mobile.component.videoring.util.Logger;

final class CompletionListener
  implements MediaPlayer.OnCompletionListener
{
  public static final CompletionListener instance = new CompletionListener();

  public CompletionListener() {}

  // Restarts the background video so it loops
  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    Logger.d(QRingPreviewActivity.companion.getTAG(), "----->mBGVideoView complete");
    // Calling start on a player that has finished plays it again from the beginning.
    paramMediaPlayer.start();
  }
}
