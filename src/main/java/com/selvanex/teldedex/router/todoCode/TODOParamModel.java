package com.selvanex.teldedex.router.todoCode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A "todo" action: a numeric code saying what to open and a JSON string with its parameters.
 */
public class TODOParamModel implements Serializable, Parcelable {
    public int mTODOCode;
    public String mJsonParam;

    public static final Creator<TODOParamModel> CREATOR = new Creator<TODOParamModel>() {
        @Override
        public TODOParamModel createFromParcel(Parcel in) {
            TODOParamModel model = new TODOParamModel();
            model.mTODOCode = in.readInt();
            model.mJsonParam = in.readString();
            return model;
        }

        @Override
        public TODOParamModel[] newArray(int size) {
            return new TODOParamModel[size];
        }
    };

    public TODOParamModel() {
    }

    /**
     * The parameters as JSON; null when there are none or they do not parse.
     */
    public JSONObject getJsonObj() {
        if (TextUtils.isEmpty(mJsonParam)) {
            return null;
        }
        try {
            return new JSONObject(mJsonParam);
        } catch (JSONException e) {
            return null;
        }
    }

    private String optString(String key) {
        JSONObject json = getJsonObj();
        return json == null ? "" : json.optString(key, "");
    }

    /** The template (or item) id the action opens: param "id". */
    public String getId() {
        return optString("id");
    }

    /** Its title: param "name". */
    public String getName() {
        return optString("name");
    }

    /** The share hashtag that goes with it: param "hashtag". */
    public String getHashTag() {
        return optString("hashtag");
    }

    /** The campaign (activity) the action belongs to; 0 for none: param "activityFlag". */
    public int getActivityFlag() {
        JSONObject json = getJsonObj();
        return json == null ? 0 : json.optInt("activityFlag", 0);
    }

    /** Whether picking media goes on to the preview: param "enterPreview". */
    public boolean isEnterPreview() {
        JSONObject json = getJsonObj();
        return json != null && json.optBoolean("enterPreview", false);
    }

    /** Where the action was started from: param "pageFrom"; 0 when not given. */
    public int getPageFromParam() {
        JSONObject json = getJsonObj();
        return json == null ? 0 : json.optInt("pageFrom", 0);
    }

    /** Whether the screen that ran the action closes once it is done: param "autoClose". */
    public boolean getAutoCloseParam() {
        JSONObject json = getJsonObj();
        return json != null && json.optBoolean("autoClose", false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTODOCode);
        dest.writeString(mJsonParam);
    }

    @Override
    public String toString() {
        return "TODOParamModel{code=" + mTODOCode + ", param=" + mJsonParam + "}";
    }
}
