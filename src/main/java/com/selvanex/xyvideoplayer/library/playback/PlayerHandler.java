/*
 * Android Handler that passes every message it receives to one optional listener and drops
 * messages while none is set; the no-argument constructor binds to the calling thread's Looper.
 */
package com.selvanex.xyvideoplayer.library.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlayerHandler extends Handler {

    private MessageListener listener;

    public interface MessageListener {
        void onMessage(Message message);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public PlayerHandler(Looper looper) {
        super(looper);
    }

    public PlayerHandler() {
    }

    @Override
    public void handleMessage(Message message) {
        if (this.listener != null) {
            this.listener.onMessage(message);
        }
    }
}
