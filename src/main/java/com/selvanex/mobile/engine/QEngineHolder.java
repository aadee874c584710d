/*
 * Lazily creates and configures the single QEngine. On first use, getEngine calls initEngine under
 * the holder's lock. If that fails, it releases the partly built engine and returns null, so
 * callers must handle null. initEngine creates the engine from a license asset and sets up
 * QMonitor logging that forwards engine log lines to the optional EngineLogListener. It then sets
 * numbered engine properties, some of them read from EngineRuntime, which must therefore already
 * be initialized.
 */
package com.selvanex.mobile.engine;

import teldedex.engine.QEngine;
import teldedex.engine.base.IQFilePathModifier;
import teldedex.engine.base.IQHWCodecQuery;
import teldedex.engine.base.IQTemplateAdapter;
import teldedex.engine.base.IQTextTransformer;
import teldedex.engine.base.monitor.IQMonitorListener;
import teldedex.engine.base.monitor.QMonitor;
import teldedex.utils.LogUtils;
import teldedex.utils.QPoint;

import com.selvanex.mobile.engine.adapter.HWCodecQueryAdapter;
import com.selvanex.mobile.engine.adapter.TemplateAdapter;
import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.config.EngineLogListener;

class QEngineHolder {
    private static volatile QEngineHolder instance;
    private EngineLogListener logSink;
    /**
     * volatile, so setTextTransformer, which is not synchronized, sees the engine published by
     * getEngine.
     */
    private volatile QEngine engine;
    private IQTemplateAdapter templateAdapter = new TemplateAdapter();
    private IQHWCodecQuery hwCodecQuery = new HWCodecQueryAdapter();


    /**
     * Used by the anonymous monitor listener on every log line, so a sink set after the engine was
     * created still receives lines.
     */
    public static EngineLogListener getLogSink(QEngineHolder holder) {
        return holder.logSink;
    }

    /**
     * The transformer is not stored: if the engine has not been built yet, the call is dropped.
     */
    public void setTextTransformer(IQTextTransformer transformer) {
        if (engine != null) {
            engine.setProperty(34, transformer);
        }
    }


    public void setLogSink(EngineLogListener sink) {
        this.logSink = sink;
    }

    private QEngineHolder() {

    }


    public static synchronized QEngineHolder getInstance() {
        if (instance == null) {
            instance = new QEngineHolder();
        }
        return instance;
    }


    /**
     * Returns 0 if the engine already exists or was set up, 1 if construction or create threw, and
     * 3 if create returned non-zero. For example, create returning 5 gives 3, and getEngine then
     * releases the engine and returns null.
     */
    private int initEngine() {
        if (null != engine) {
            return 0;
        }
        int retCode;
        try {
            engine = new QEngine();
            retCode = engine.create("assets_android://engine/ini/license.txt");
        } catch (Throwable e) {
            return 1;
        }
        if (retCode != 0) {
            return 3;
        }

        // Monitor setup is optional: any throwable here is logged and the configuration below
        // still runs.
        try {
            QMonitor monitor = QMonitor.createInstance();
            int iSetPropLog = monitor.setProp(1, 4);
            final QEngineHolder QEnginePointer = this;
            monitor.setProp(3, Boolean.TRUE);

            // bit mask of the monitored engine modules
            long level1 = -4611686018426863617L;

            monitor.setProp(4, level1);
            LogUtils.e("EngineLog", "iSetPropLog:" + iSetPropLog);
            LogUtils.e("EngineLog", "setExternalRes:" + monitor.setProp(2,
                    new IQMonitorListener() {
                        @Override
                        public void printLog(String s) {
                            LogUtils.e("EngineLog", s);
                            // The null check is needed because setLogSink may never have been
                            // called.
                            if (getLogSink(QEnginePointer) != null) {
                                getLogSink(QEnginePointer).onEngineLog(s);
                            }
                        }

                        @Override
                        public void traceLog(String s) {
                            LogUtils.e("EngineLog", "traceLog:" + s);
                            if (getLogSink(QEnginePointer) != null) {
                                getLogSink(QEnginePointer).onEngineLog(s);
                            }
                        }
                    }));
        } catch (Throwable th) {
            LogUtils.e("RouterEngineMetaInfo", "Exception" + th);
        }
        engine.setProperty(7, Boolean.FALSE);
        engine.setProperty(6, 100);
        engine.setProperty(2, 2);
        engine.setProperty(3, 4);
        engine.setProperty(4, 2);
        engine.setProperty(5, 65537);
        // This runs outside any try. If EngineRuntime is not initialized, QENoInitException
        // escapes getEngine, and because result is still 1, the finally block has already released
        // the engine.
        engine.setProperty(1, EngineRuntime.getInstance().getResourceRoot());
        QPoint qPoint = new QPoint(4096, 2160);
        engine.setProperty(9, qPoint);
        engine.setProperty(19, Integer.valueOf(30000));
        engine.setProperty(25, templateAdapter);
        engine.setProperty(31, hwCodecQuery);
        IQFilePathModifier modifier = EngineRuntime.getInstance().getPathModifier();
        // Property 28 is set only when a path modifier is configured.
        if (modifier != null) {
            engine.setProperty(28, modifier);
        }

        engine.setProperty(20, 0);
        engine.setProperty(30, TemplateAdapter.templatePlugin);

        // Both asset paths are the files directory followed by a relative path under engine/ini.
        String defaultImage = EngineAssetPaths.getFilesDirPath() + "engine/ini/videox_default_corrupt_image.png";
        engine.setProperty(35, defaultImage);


        String hwQueryPath = EngineAssetPaths.getFilesDirPath() + "engine/ini/hw_codec_cap.xml";
        engine.setProperty(38, hwQueryPath);


        return 0;


    }

    private void releaseEngine() {
        try {
            if (null != engine) {
                engine.destory();
                engine = null;
            }
        } catch (Throwable ex) {

        }
    }

    /**
     * synchronized, so concurrent first callers create only one engine.
     */
    public synchronized QEngine getEngine() {
        if (engine == null) {
            int result = 1;
            try {
                result = initEngine();
            } finally {
                if (result != 0) {
                    releaseEngine();
                }
            }
            if (result != 0) {
                return null;
            }
        }
        return engine;
    }


}
