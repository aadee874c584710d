/*
 * Static helpers turn login, export, upload and in-app purchase outcomes into MonitorEvent objects
 * and pass each one to report, which hands it to the private dispatchEvent. Each nested class tags
 * its events with its own MonitorCategory. Success events use LogLevel.Info with code 0. Cancel
 * events use LogLevel.Waring with code -5 and the message "Cancel". Error events use
 * LogLevel.Error with the caller's code and message. A KV listener can be registered through
 * setKVEventListener, which also marks the reporter as initialized.
 */
package com.selvanex.mobile.core.monitor.events;

import android.text.TextUtils;

import com.selvanex.mobile.core.monitor.LogLevel;
import com.selvanex.mobile.core.monitor.MonitorCategory;
import com.selvanex.mobile.core.monitor.MonitorEvent;
import com.selvanex.mobile.core.monitor.ResultStatus;

import java.util.HashMap;

public class EventReporter {


    /**
     * Holds the listener from setKVEventListener and stays null until that method is called.
     */
    private static KVEventListener kvListener = null;
    /**
     * Becomes true on any setKVEventListener call, even one that passes null.
     */
    private static boolean initialized = false;


    public static void setKVEventListener(KVEventListener listener) {
        kvListener = listener;
        initialized = true;
    }

    private static void dispatchEvent(MonitorEvent vidconSdkEvent) {

    }

    /**
     * Every nested helper below routes its event through this method.
     */
    public static void report(MonitorEvent event) {
        dispatchEvent(event);
    }

    public static class UserLoginEvents {

        //push success log event
        public static void reportLoginSuccess() {

            EventReporter.report(new MonitorEvent(MonitorCategory.UserLogin,
                    LogLevel.Info, ResultStatus.Success, 0L));
        }

        //cancel login event
        public static void reportLoginCancel() {
            // -5 is the fixed code for cancel events, the same value the export cancel uses.
            MonitorEvent event = new MonitorEvent(MonitorCategory.UserLogin,
                    LogLevel.Waring, ResultStatus.Cancel, -5L);
            event.setMessage("Cancel");

            EventReporter.report(event);

        }

        public static void reportLoginError(int errCode, String errMsg) {


            // The int code is widened to long, so a code such as -1 stays -1. The message is set
            // even when it is null or empty.
            MonitorEvent event = new MonitorEvent(MonitorCategory.UserLogin,
                        LogLevel.Error, ResultStatus.Fail, (long) errCode);
                event.setMessage(errMsg);

                EventReporter.report(event);

        }
    }

    public static class ExportEvents {

        //push success log event
        public static void reportExportSuccess() {

            EventReporter.report(new MonitorEvent(MonitorCategory.Export,
                    LogLevel.Info, ResultStatus.Success, 0L));
        }

        //cancel export event
        public static void reportExportCancel() {
            MonitorEvent event = new MonitorEvent(MonitorCategory.Export,
                    LogLevel.Waring, ResultStatus.Cancel, -5L);
            event.setMessage("Cancel");

            EventReporter.report(event);

        }

        public static void reportExportError(int errCode, String msg) {

            MonitorEvent event = new MonitorEvent(MonitorCategory.Export,
                    LogLevel.Error, ResultStatus.Fail, (long) errCode);
            event.setMessage(msg);

            EventReporter.report(event);

        }
    }

    public static class UploadEvents {
        public static void reportUploadSuccess() {
            EventReporter.report(new MonitorEvent(MonitorCategory.Upload,
                    LogLevel.Info, ResultStatus.Success, 0L));
        }

        /**
         * Unlike the other error helpers, this one takes a long code, so it needs no widening
         * cast.
         */
        public static void reportUploadError(long errCode, String msg) {
            MonitorEvent evt = new MonitorEvent(MonitorCategory.Upload,
                    LogLevel.Error, ResultStatus.Fail, errCode);
            evt.setMessage(msg);
            EventReporter.report(evt);
        }


    }

    public static class IapEvents {
        public static void reportIapSuccess() {
            EventReporter.report(new MonitorEvent(MonitorCategory.IAP,
                    LogLevel.Info, ResultStatus.Success, 0L));
        }

        public static void reportIapError(int errCode, String msg) {
            MonitorEvent evt = new MonitorEvent(MonitorCategory.IAP,
                    LogLevel.Error, ResultStatus.Fail, (long) errCode);
            // TextUtils.isEmpty treats null and "" alike, so in either case the event keeps the
            // message MonitorEvent gives it by default.
            if (!TextUtils.isEmpty(msg)) {
                evt.setMessage(msg);
            }
            EventReporter.report(evt);
        }
    }



    /**
     * Callback that receives an event id and a map of string extras.
     */
    public interface KVEventListener {
        void onKVEvent(String eventId, HashMap<String, String> extInfo);
    }

}
