/*
 * Holds a total count and a list of feature items, each keeping its obj payload as an untyped Gson
 * JsonObject for callers to read.
 */
package com.selvanex.teldedex.app.api.model;

import java.util.List;

import com.google.gson.JsonObject;

public class FeatureRequestResult {
    public int total;
    public List<FeatureItem> list;

    public static class FeatureItem {
        public int id;
        public int type;
        public JsonObject obj;
        public String parentmodelcode;
        public String title;
        public int viewtype;
        public int orderno;
    }
}
