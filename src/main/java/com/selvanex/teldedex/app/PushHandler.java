package com.selvanex.teldedex.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the todo a push or app link carries into a TODOParamModel and runs it. A todo travels as
 * JSON with its code under "a" and its parameter JSON under "b" (as AppLinkHandler writes a pending
 * one).
 */
public final class PushHandler {

    private PushHandler() {
    }

    /** The todo of the JSON, or null when there is none or it is not valid. */
    public static TODOParamModel parse(String todoJson) {
        if (TextUtils.isEmpty(todoJson)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(todoJson);
            TODOParamModel model = new TODOParamModel();
            model.mTODOCode = json.optInt("a", 0);
            model.mJsonParam = json.optString("b", "");
            return model;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The todo carried by a push's "event" extra. */
    public static TODOParamModel parseEvent(String event) {
        return parse(event);
    }

    /** Runs the todo of an opened push with the push's extras. */
    public static void handlePush(Activity activity, Bundle extras, TODOParamModel todo) {
        executeTodo(activity, extras, todo);
    }

    /** Runs the todo in the activity; a missing todo or code 0 does nothing. */
    public static void executeTodo(Activity activity, Bundle extras, TODOParamModel todo) {
        if (activity == null || todo == null || todo.mTODOCode <= 0) {
            return;
        }
        BizAppTodoActionManager.getInstance().executeTodo(activity, todo, extras == null ? new Bundle() : extras);
    }
}
