/*
 * Binder interface for controlling video playback across a process boundary: play, pause and stop,
 * mute state, a playback listener, and queries for state, aspect ratio, duration, current time and
 * video content. Every call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVideoController extends IInterface {
    void setPlaybackListener(VideoPlaybackListener playbackListener) throws RemoteException;

    VideoPlaybackListener getPlaybackListener() throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void setMuted(boolean isMuted) throws RemoteException;

    boolean isMuted() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    float getDuration() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    boolean hasVideoContent() throws RemoteException;

    void stop() throws RemoteException;
}
