/*
 * Android service that lets remote clients register callbacks through its binder and sends events
 * to all of them. The constructor builds the lock, the callback list and the binder stub. onCreate
 * starts a dedicated HandlerThread, and dispatch posts each broadcast onto that thread so callers
 * never block on client calls. onDestroy quits the thread and clears the handler, so any later
 * dispatch is dropped. Intents delivered through onHandleIntent do nothing.
 */
package com.selvanex.teldedex.datacenter;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import com.selvanex.teldedex.event.EventDispatcher;

public class DataCenterService extends IntentService implements EventDispatcher {
    private HandlerThread handlerThread;
    private Handler handler;
    private Object lock;
    private RemoteCallbackList<DataCenterServiceCallback> callbacks;
    private DataCenterService2.Stub binder;

    public static Object getLock(DataCenterService s) {
        return s.lock;
    }

    @Override
    public void dispatch(final String event, final int id, final Bundle data) {
        Handler h = handler;
        // The handler is null before onCreate and after onDestroy, so events sent then are
        // discarded with no error.
        if (h == null) {
            return;
        }
        final DataCenterService s = this;
        // Callbacks are broadcast on the service's internal handler thread
        h.post(new Runnable() {
            public void run() {
                try {
                    // beginBroadcast takes a snapshot of the registered callbacks and must always
                    // be paired with finishBroadcast, hence the finally block.
                    int n = getCallbacks(s).beginBroadcast();
                    try {
                    for (int i=0;i<n;i++) {
                        try {
                            ((DataCenterServiceCallback) getCallbacks(s).getBroadcastItem(i)).onEvent(event, id, data);
                        } catch (RemoteException e) {
                            // A failing client, such as one whose process has died, is only
                            // logged, and the loop goes on to the remaining clients.
                            e.printStackTrace();
                        }
                    }
                    } finally {
                        getCallbacks(s).finishBroadcast();
                    }
                } catch (Exception e) {
                    // Any other exception is logged so that it does not escape into the handler
                    // thread's looper.
                    e.printStackTrace();
                }
            }
        });
    }

    /** The system creates the service through this constructor. */
    public DataCenterService() {
        this("DataCenterService");
    }

    public DataCenterService(String name) {
        super(name);
        handler = null;
        lock = new Object();
        callbacks = new RemoteCallbackList<>();
        final DataCenterService s = this;
        binder = new DataCenterService2.Stub() {
            @Override
            public void registerCallback(DataCenterServiceCallback data) {
                // Registration and removal are serialized on the shared lock, and null callbacks
                // are ignored.
                synchronized (getLock(s)) {
                    if (data != null) {
                        getCallbacks(s).register(data);
                    }
                }
            }

            @Override
            public void unregisterCallback(DataCenterServiceCallback data) {
                synchronized (getLock(s)) {
                    if (data != null) {
                        getCallbacks(s).unregister(data);
                    }
                }
            }
        };

    }

    public static RemoteCallbackList getCallbacks(DataCenterService s) {
        return s.callbacks;
    }

    @Override
    public void attachBaseContext(Context c) {
        super.attachBaseContext(c);
    }
    @Override
    public IBinder onBind(Intent i) {
        return binder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        SocialProvider.init(this);
        // The null checks stop a repeated onCreate from starting a second thread.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(getClass().getSimpleName()+".ServiceInternalCB", 10);
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
    }
    @Override
    public void onDestroy() {
        if (handlerThread != null) {
            // quit drops any broadcasts still queued and not yet run.
            handlerThread.quit();
            handlerThread = null;
        }
        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }
    @Override
    public void onHandleIntent(Intent i) {
    }
}
