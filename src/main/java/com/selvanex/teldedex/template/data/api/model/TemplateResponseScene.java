package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The scenes (groups) the template server sorts the templates of a category into.
 */
public class TemplateResponseScene {
    @SerializedName(value = "scenelist")
    public List<Scene> sceneList;

    /** One scene; index is its scene code. */
    public static class Scene {
        @SerializedName(value = "scenecode")
        public String index;
        @SerializedName(value = "scenename")
        public String name;
    }
}
