package com.selvanex.teldedex.sdk.project;

import com.selvanex.teldedex.sdk.slide.thumbnail.TodoJsonParser;

import org.json.JSONObject;

/** The template a todo opens the gallery for; 0 when none. */
public class TemplateIdParser {

    public static Long parseTemplateId(JSONObject json) {
        return TodoJsonParser.getTemplateId(json);
    }
}
