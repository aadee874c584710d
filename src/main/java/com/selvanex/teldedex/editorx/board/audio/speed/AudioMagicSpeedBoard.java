/*
 * Shows the audio speed panel as an editor board. The constructor hides the title bar and builds
 * the view that createView returns. When the view reports a confirmed speed, the board logs it and
 * closes itself through commandHub, and release shows the title bar again. The other board
 * callbacks do nothing.
 */
package com.selvanex.teldedex.editorx.board.audio.speed;

import android.content.Intent;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import java.util.HashMap;

public class AudioMagicSpeedBoard extends BaseBoard {
    private AudioMagicSpeedView speedView;

    private static final String TAG = "a";

    public AudioMagicSpeedBoard(HashMap<Class, Object> argument) {
        super(argument);
        titleController.setVisible(false);
        speedView = new AudioMagicSpeedView(context);

        speedView.setCallback(new AudioMagicSpeedView.SpeedChangeListener() {
            @Override
            public void onSpeedChanged(boolean isKeepTone, float speed) {
                AppLog.log(TAG + " : isKeepTone = " + isKeepTone + " , speed = " + speed);
                // The board closes on every confirm, whatever tone flag and speed are chosen.
                commandHub.close(BoardType.AUDIO_MAGIC_SPEED);
            }
        });
    }

    @Override
    public View createView() {
        return speedView;
    }

    @Override
    public void onDataChanged(Object data) {

    }

    @Override
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void release() {
        // This undoes the hide from the constructor, so the title bar returns once the board is
        // released.
        titleController.setVisible(true);
    }
}
