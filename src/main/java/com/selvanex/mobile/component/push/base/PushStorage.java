/*
 * Lazily opens the "vms_push" preference store once init has supplied a context; until then
 * getStorage returns null, and after the first open the same store is always returned.
 */
package com.selvanex.mobile.component.push.base;

import android.content.Context;

import unnamed.PrefsStore;
import unnamed.PrefsHelper;

public class PushStorage {
    private static String fileName = "vms_push";
    private static PrefsStore storage;
    private static Context appContext;
    public static final String SRC_PUSH_MESSAGE_LIST = "key_push_message_list";
    /**
     * In seconds, giving 259200, the age beyond which isDuplicateMessage prunes stored message
     * ids.
     */
    public static final long PUSH_MESSAGE_MAX_AGE = 60 * 60 * 24 * 3; //3 days

    public static PrefsStore getStorage() {
        if (storage == null) {
            if (appContext != null) {
                storage = PrefsHelper.getStore(appContext, fileName);
                return storage;
            }
        }
        return storage;
    }

    public static void init(Context context){
        appContext = context;
    }
}
