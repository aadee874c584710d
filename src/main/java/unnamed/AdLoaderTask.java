/*
 * Loader whose only working method is execute, which hands a stored Runnable to a remote service
 * from a background executor; the view, video and media getters return null, the ad type is 0, and
 * destroy and populateView do nothing. The Runnable is wrapped once before the executor runs, and
 * that same wrapped instance is either posted remotely or run in place.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzyx;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class AdLoaderTask extends AbstractAdLoader {
    public final Executor executor;
    public final RemoteService remoteService;
    public final Runnable task;

    public AdLoaderTask(LoaderConfig loaderConfig, RemoteService remoteService, Runnable runnable, Executor executor2) {
        super(loaderConfig);
        this.remoteService = remoteService;
        this.task = runnable;
        this.executor = executor2;
    }

    @Override
    public final int getAdType() {
        return 0;
    }

    @Override
    public final View getAdView() {
        return null;
    }

    @Override
    public final IVideoController getMediaContent() {
        return null;
    }

    @Override
    public final VideoController getPrimaryVideoController() {
        return null;
    }

    @Override
    public final VideoController getVideoController() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void populateView(ViewGroup viewGroup, zzyx adConfig) {
    }

    @Override
    public final void execute() {
        AtomicReference atomicReference = new AtomicReference(this.task);
        Runnable runnable = new ReferenceRunnable(atomicReference);
        this.executor.execute(() -> {
            try {
                // A false return and a RemoteException both fall back to running the wrapped
                // runnable directly on the executor's thread.
                if (!this.remoteService.postRunnable(ObjectWrapper.wrap(runnable))) {
                    runnable.run();
                }
            } catch (RemoteException ex) {
                runnable.run();
            }
        });
    }
}
