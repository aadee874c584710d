/*
 * Play button handler: it calls play, which pauses a playing video or starts or defers playback,
 * then reports a "click" event.
 */
package com.selvanex.teldedex.app.school.creator;

import android.view.View;
import android.view.View.OnClickListener;

final class PlayClickListener implements OnClickListener {

    final TemplateVideoHolder player;

    public PlayClickListener(TemplateVideoHolder player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        player.play();
        player.sendPlayerEvent("click");
    }
}
